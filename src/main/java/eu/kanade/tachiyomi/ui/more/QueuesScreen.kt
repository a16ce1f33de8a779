/*
 * Renders a screen listing four queues, each row showing a live summary and opening that queue's
 * screen when tapped. The summary comes from a provider looked up through Injekt and collected as
 * Compose state, so every row's subtitle refreshes whenever the provider publishes a new
 * QueueSummary. The download row builds its own subtitle from the download state, while the three
 * count-based rows share one helper that hides the subtitle when nothing is queued. Back
 * navigation pops this screen off the Voyager navigator.
 */
package eu.kanade.tachiyomi.ui.more

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CloudDownload
import androidx.compose.material.icons.outlined.CloudUpload
import androidx.compose.material.icons.outlined.GetApp
import androidx.compose.material.icons.outlined.Palette
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import eu.kanade.presentation.components.AppBar
import eu.kanade.presentation.more.settings.widget.TextPreferenceWidget
import eu.kanade.presentation.util.Screen
import eu.kanade.tachiyomi.ui.cloud.RestoreQueueScreen
import eu.kanade.tachiyomi.ui.cloud.UploadQueueScreen
import eu.kanade.tachiyomi.ui.colorization.ColorizationQueueScreen
import eu.kanade.tachiyomi.ui.download.DownloadQueueScreen
import tachiyomi.i18n.MR
import tachiyomi.i18n.kmk.KMR
import tachiyomi.presentation.core.components.ScrollbarLazyColumn
import tachiyomi.presentation.core.components.material.Scaffold
import tachiyomi.presentation.core.i18n.pluralStringResource
import tachiyomi.presentation.core.i18n.stringResource
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * Declared as an object, so every push reuses the same single screen instance with no arguments.
 */
object QueuesScreen : Screen() {

    @Composable
    @Suppress("CyclomaticComplexMethod")
    override fun Content() {
        // currentOrThrow fails when no Voyager navigator is provided above this screen, so it must
        // be shown inside one.
        val navigator = LocalNavigator.currentOrThrow
        // remember keeps the provider lookup from running again on every recomposition.
        val queueSummaryProvider = remember { Injekt.get<QueueSummaryProvider>() }
        // Delegated state means any change in the provider's summary recomposes this content and
        // recomputes all four subtitles.
        val state by queueSummaryProvider.state.collectAsState()

        Scaffold(
            topBar = { scrollBehavior ->
                AppBar(
                    title = stringResource(KMR.strings.queues_section_title),
                    navigateUp = navigator::pop,
                    scrollBehavior = scrollBehavior,
                )
            },
        ) { contentPadding ->
            ScrollbarLazyColumn(contentPadding = contentPadding) {
                item {
                    TextPreferenceWidget(
                        title = stringResource(MR.strings.label_download_queue),
                        subtitle = when (val downloadQueueState = state.downloadQueueState) {
                            // A stopped queue shows no subtitle at all, only the title.
                            DownloadQueueState.Stopped -> null
                            is DownloadQueueState.Paused -> {
                                // With nothing pending only the paused label appears; otherwise
                                // the count is appended, so three pending gives the paused label,
                                // a bullet, then the plural summary formatted for 3.
                                if (downloadQueueState.pendingCount == 0) {
                                    stringResource(MR.strings.paused)
                                } else {
                                    "${stringResource(MR.strings.paused)} • " +
                                        pluralStringResource(
                                            MR.plurals.download_queue_summary,
                                            count = downloadQueueState.pendingCount,
                                            downloadQueueState.pendingCount,
                                        )
                                }
                            }
                            is DownloadQueueState.Downloading ->
                                pluralStringResource(
                                    MR.plurals.download_queue_summary,
                                    count = downloadQueueState.pendingCount,
                                    downloadQueueState.pendingCount,
                                )
                        },
                        icon = Icons.Outlined.GetApp,
                        onPreferenceClick = { navigator.push(DownloadQueueScreen) },
                    )
                }
                // The three rows below differ only in title, icon, count and target screen; their
                // subtitles all come from queueJobCountSubtitle.
                item {
                    TextPreferenceWidget(
                        title = stringResource(KMR.strings.colorization_queue_title),
                        subtitle = queueJobCountSubtitle(state.colorizationQueueCount),
                        icon = Icons.Outlined.Palette,
                        onPreferenceClick = { navigator.push(ColorizationQueueScreen) },
                    )
                }
                item {
                    TextPreferenceWidget(
                        title = stringResource(KMR.strings.cloud_upload_queue_title),
                        subtitle = queueJobCountSubtitle(state.uploadQueueCount),
                        icon = Icons.Outlined.CloudUpload,
                        onPreferenceClick = { navigator.push(UploadQueueScreen) },
                    )
                }
                item {
                    TextPreferenceWidget(
                        title = stringResource(KMR.strings.cloud_restore_queue_title),
                        subtitle = queueJobCountSubtitle(state.restoreQueueCount),
                        icon = Icons.Outlined.CloudDownload,
                        onPreferenceClick = { navigator.push(RestoreQueueScreen) },
                    )
                }
            }
        }
    }
}

/**
 * Returns null for zero or negative counts so the row shows no subtitle, otherwise a pluralized
 * job count.
 */
@Composable
private fun queueJobCountSubtitle(count: Int): String? {
    if (count <= 0) return null
    // count is passed twice, once to pick the plural form and once as the format argument, so 5
    // selects the plural form and inserts 5.
    return pluralStringResource(KMR.plurals.queue_job_count, count, count)
}
