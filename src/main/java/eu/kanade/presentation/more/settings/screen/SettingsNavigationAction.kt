/*
 * Pushes one fixed settings screen onto the navigator according to classId, which lets a single
 * class serve many click handlers. Most branches create a new screen object on every call.
 */
package eu.kanade.presentation.more.settings.screen

import cafe.adriel.voyager.navigator.Navigator
import eu.kanade.presentation.more.settings.screen.advanced.ClearDatabaseScreen
import eu.kanade.presentation.more.settings.screen.appearance.AppCustomThemeColorPickerScreen
import eu.kanade.presentation.more.settings.screen.appearance.AppLanguageScreen
import eu.kanade.presentation.more.settings.screen.browse.ExtensionStoresScreen
import eu.kanade.presentation.more.settings.screen.data.SyncSettingsSelector
import eu.kanade.presentation.more.settings.screen.data.SyncTriggerOptionsScreen
import eu.kanade.presentation.more.settings.screen.debug.DebugInfoScreen
import eu.kanade.tachiyomi.ui.category.CategoryScreen
import eu.kanade.tachiyomi.ui.category.biometric.BiometricTimesScreen
import eu.kanade.tachiyomi.ui.category.genre.SortTagScreen
import eu.kanade.tachiyomi.ui.category.sources.SourceCategoryScreen
import eu.kanade.tachiyomi.ui.more.OnboardingScreen
import eu.kanade.tachiyomi.ui.setting.connections.DiscordLoginScreen
import exh.debug.SettingsDebugScreen

// Pushes the settings sub-screen selected by classId.
class SettingsNavigationAction(private val navigator: Navigator, private val classId: Int) : () -> Unit {
    override fun invoke() {
        // Any id not listed, including negative ids and ids from 16 upward, falls through to the
        // else branch and opens BiometricTimesScreen. Ids 9 and 12 both open DiscordLoginScreen,
        // so editing one of them leaves the other route unchanged.
        when (classId) {
            0 -> navigator.push(SyncSettingsSelector())
            1 -> navigator.push(SettingsDebugScreen())
            2 -> navigator.push(ClearDatabaseScreen())
            3 -> navigator.push(DebugInfoScreen())
            4 -> navigator.push(OnboardingScreen())
            5 -> navigator.push(AppCustomThemeColorPickerScreen())
            6 -> navigator.push(AppLanguageScreen())
            7 -> navigator.push(SourceCategoryScreen())
            // ExtensionStoresScreen is constructed with null as its only argument.
            8 -> navigator.push(ExtensionStoresScreen(null))
            9 -> navigator.push(DiscordLoginScreen())
            // SettingsDiscordScreen is pushed as the same object on every call instead of a new
            // instance, and id 13 does the same with DiscordAccountsScreen.
            10 -> navigator.push(SettingsDiscordScreen)
            11 -> navigator.push(SyncTriggerOptionsScreen())
            12 -> navigator.push(DiscordLoginScreen())
            13 -> navigator.push(DiscordAccountsScreen)
            14 -> navigator.push(SortTagScreen())
            15 -> navigator.push(CategoryScreen())
            else -> navigator.push(BiometricTimesScreen())
        }
    }
}
