/*
 * A tab whose screen lists two rows, each pushing another screen onto the enclosing navigator: one
 * row opens the queues screen and the other opens the main settings screen.
 */
package eu.kanade.tachiyomi.ui.more

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.GetApp
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.navigator.tab.TabOptions
import eu.kanade.presentation.components.AppBar
import eu.kanade.presentation.more.settings.screen.SettingsMainScreen
import eu.kanade.presentation.more.settings.widget.TextPreferenceWidget
import eu.kanade.presentation.util.Tab
import tachiyomi.i18n.MR
import tachiyomi.i18n.kmk.KMR
import tachiyomi.presentation.core.components.ScrollbarLazyColumn
import tachiyomi.presentation.core.components.material.Scaffold
import tachiyomi.presentation.core.i18n.stringResource

/**
 * More: the queues (in the download queue's place) and the settings.
 */
object MoreTab : Tab {

    /**
     * A getter, so the options are rebuilt on every read. The index is 1u, and the title is the
     * same string that the app bar shows.
     */
    override val options: TabOptions
        @Composable get() = TabOptions(index = 1u, title = stringResource(MR.strings.label_more))

    @Composable
    override fun Content() {
        // Throws if no Voyager navigator is provided around the tab. Both rows push onto this
        // navigator, so going back returns to this list.
        val navigator = LocalNavigator.currentOrThrow
        Scaffold(
            topBar = { AppBar(title = stringResource(MR.strings.label_more), scrollBehavior = it) },
        ) { contentPadding ->
            ScrollbarLazyColumn(contentPadding = contentPadding) {
                item {
                    TextPreferenceWidget(
                        title = stringResource(KMR.strings.queues_section_title),
                        icon = Icons.Outlined.GetApp,
                        onPreferenceClick = { navigator.push(QueuesScreen) },
                    )
                }
                // Unlike the queues row, this row passes no icon.
                item {
                    TextPreferenceWidget(
                        title = stringResource(MR.strings.label_settings),
                        onPreferenceClick = { navigator.push(SettingsMainScreen) },
                    )
                }
            }
        }
    }
}
