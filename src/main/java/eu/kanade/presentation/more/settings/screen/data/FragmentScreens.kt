/*
 * Settings sub-screens pushed by SettingsNavigationAction; their content is not in the tree (see
 * README, "Fragments").
 */
package eu.kanade.presentation.more.settings.screen.data

import androidx.compose.runtime.Composable
import eu.kanade.presentation.util.Screen

class SyncSettingsSelector : Screen() {
    @Composable
    override fun Content() = Unit
}

class SyncTriggerOptionsScreen : Screen() {
    @Composable
    override fun Content() = Unit
}
