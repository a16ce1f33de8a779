package eu.kanade.presentation.util

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The app's screens: a Voyager screen drawn by its Content.
 */
abstract class Screen : cafe.adriel.voyager.core.screen.Screen

/**
 * The back action of the host showing a screen, for screens drawn outside a navigator's back
 * handling.
 */
val LocalBackPress: ProvidableCompositionLocal<(() -> Unit)?> = staticCompositionLocalOf { null }
