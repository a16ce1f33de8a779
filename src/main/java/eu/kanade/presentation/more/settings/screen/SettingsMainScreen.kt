/*
 * Builds the top settings list. Each screen in the private list becomes a text row titled with
 * that screen's own title resource, and tapping the row pushes that screen onto the current
 * navigator. The list holds one screen, so one row is produced.
 */
package eu.kanade.presentation.more.settings.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import dev.icerock.moko.resources.StringResource
import eu.kanade.presentation.more.settings.Preference
import tachiyomi.i18n.MR
import tachiyomi.presentation.core.i18n.stringResource

/**
 * The settings list: one row per settings screen, opening it.
 */
object SettingsMainScreen : SearchableSettings {

    /**
     * The rows follow this list's order, so adding a screen here adds its row with no other
     * change.
     */
    private val screens = listOf<SearchableSettings>(SettingsColorizationScreen)

    @Composable
    @ReadOnlyComposable
    override fun getTitleRes(): StringResource = MR.strings.label_settings

    @Composable
    override fun getPreferences(): List<Preference> {
        // currentOrThrow throws when no navigator is provided, so this list must be drawn inside a
        // Voyager Navigator.
        val navigator = LocalNavigator.currentOrThrow
        return screens.map { screen ->
            Preference.PreferenceItem.TextPreference(
                title = stringResource(screen.getTitleRes()),
                onClick = { navigator.push(screen) },
            )
        }
    }
}
