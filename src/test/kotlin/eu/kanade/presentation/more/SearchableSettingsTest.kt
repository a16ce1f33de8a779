/*
 * Builds a SearchableSettings screen inline with one group holding a switch and a text row, and
 * shows it through a Voyager Navigator. The switch is bound to a real AndroidPreferenceStore
 * boolean, and the row counts its taps. The test checks that the group renders and that tapping
 * the switch both writes the preference and redraws the Switch as checked. It then checks that
 * tapping the row runs its onClick exactly once.
 */
package eu.kanade.presentation.more

import android.app.Application
import androidx.compose.runtime.ComposeHost
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.Navigator
import dev.icerock.moko.resources.StringResource
import eu.kanade.presentation.more.settings.Preference
import eu.kanade.presentation.more.settings.screen.SearchableSettings
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tachiyomi.core.common.preference.AndroidPreferenceStore
import tachiyomi.i18n.MR

@RunWith(RobolectricTestRunner::class)
class SearchableSettingsTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * The preference defaults to false, so reading true afterwards shows that the tap wrote it.
     */
    private val pref = AndroidPreferenceStore(context).getBoolean("test_switch", false)
    private var clicked = 0

    private val screen = object : SearchableSettings {
        @Composable
        override fun getTitleRes(): StringResource = MR.strings.app_name

        @Composable
        override fun getPreferences(): List<Preference> = listOf(
            Preference.PreferenceGroup(
                title = "Group",
                preferenceItems = persistentListOf(
                    Preference.PreferenceItem.SwitchPreference(pref = pref, title = "Switch"),
                    Preference.PreferenceItem.TextPreference(title = "Row", onClick = { clicked++ }),
                ),
            ),
        )
    }

    @Test
    fun rendersGroupsAndRunsItems() {
        val host = ComposeHost(context)
        host.setContent { Navigator(screen) }
        assertTrue(host.exists("Group"))
        host.click("Switch")
        assertEquals(true, pref.get())
        // Reads the checked prop of the first Switch node in the rendered tree, which shows that
        // the UI followed the stored value and not just the preference.
        assertEquals(true, host.root.all().first { it.type == "Switch" }.props["checked"])
        host.click("Row")
        assertEquals(1, clicked)
    }
}
