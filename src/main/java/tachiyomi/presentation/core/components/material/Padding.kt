/*
 * Defines spacing steps in dp, from 4 up to 32, and a top-only PaddingValues built from the small
 * step.
 */
package tachiyomi.presentation.core.components.material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * The app's spacing steps.
 */
class Padding {
    val extraLarge = 32.dp
    val large = 24.dp
    val medium = 16.dp
    val small = 8.dp
    val extraSmall = 4.dp
}

val topSmallPaddingValues = PaddingValues(top = Padding().small)
