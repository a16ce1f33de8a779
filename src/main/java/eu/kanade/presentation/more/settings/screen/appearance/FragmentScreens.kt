/*
 * Settings sub-screens pushed by SettingsNavigationAction; their content is not in the tree (see
 * README, "Fragments").
 */
package eu.kanade.presentation.more.settings.screen.appearance

import androidx.compose.runtime.Composable
import eu.kanade.presentation.util.Screen

class AppCustomThemeColorPickerScreen : Screen() {
    @Composable
    override fun Content() = Unit
}

class AppLanguageScreen : Screen() {
    @Composable
    override fun Content() = Unit
}
