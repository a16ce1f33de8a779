/*
 * Settings sub-screens pushed by SettingsNavigationAction; their content is not in the tree (see
 * README, "Fragments").
 */
package eu.kanade.presentation.more.settings.screen.advanced

import androidx.compose.runtime.Composable
import eu.kanade.presentation.util.Screen

class ClearDatabaseScreen : Screen() {
    @Composable
    override fun Content() = Unit
}
