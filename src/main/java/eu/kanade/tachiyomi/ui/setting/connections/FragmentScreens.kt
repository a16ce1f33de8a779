/*
 * Settings sub-screens pushed by SettingsNavigationAction; their content is not in the tree (see
 * README, "Fragments").
 */
package eu.kanade.tachiyomi.ui.setting.connections

import androidx.compose.runtime.Composable
import eu.kanade.presentation.util.Screen

class DiscordLoginScreen : Screen() {
    @Composable
    override fun Content() = Unit
}
