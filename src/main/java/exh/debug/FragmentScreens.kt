/*
 * Settings sub-screens pushed by SettingsNavigationAction; their content is not in the tree (see
 * README, "Fragments").
 */
package exh.debug

import androidx.compose.runtime.Composable
import eu.kanade.presentation.util.Screen

class SettingsDebugScreen : Screen() {
    @Composable
    override fun Content() = Unit
}

/**
 * The functions the debug screen lists and calls by reflection; the list is not in the tree.
 */
object DebugFunctions
