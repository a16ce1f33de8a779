/*
 * Tests the colorization screens and screen models through Compose under Robolectric, against the
 * fixture server. The cases cover the connection screen, cancelling from the queue screen, the
 * chapter indicator, filtering and deleting analytics records, and the settings that write queue
 * preferences and export benchmarks as CSV. Labels are looked up from the app's string resources,
 * so the tests follow the shown text in the test locale. Background jobs and UI are waited on
 * through waitUntil, which keeps Compose settling while it polls.
 */
package colorization

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.ComposeHost
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.komikku.R
import cafe.adriel.voyager.navigator.Navigator
import eu.kanade.presentation.manga.components.ChapterColorizationIndicator
import eu.kanade.presentation.manga.components.ChapterColorizationState
import eu.kanade.presentation.manga.components.chapterColorizationState
import eu.kanade.presentation.more.settings.screen.SettingsCloudConnectionScreen
import eu.kanade.presentation.more.settings.screen.SettingsColorizationScreen
import eu.kanade.tachiyomi.data.colorization.ColorizationJob.State
import eu.kanade.tachiyomi.data.colorization.ColorizationOutcomeFilter
import eu.kanade.tachiyomi.ui.colorization.ColorizationAnalyticsScreenModel
import eu.kanade.tachiyomi.ui.colorization.ColorizationQueueScreenModel
import eu.kanade.tachiyomi.ui.more.QueueSummaryProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

@RunWith(RobolectricTestRunner::class)
class ColorizationScreensTest {
    private val context = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = context.getString(id)

    @Test
    fun connectionScreenConnectsAndReportsAWrongToken() = colorizationTest { f ->
        val host = ComposeHost(context)
        host.setContent { Navigator(SettingsCloudConnectionScreen) }
        // Fields and buttons are found by their resource labels, and the text is typed into them.
        host.type(text(R.string.pref_colorization_url), f.server.url)
        host.type(text(R.string.pref_colorization_api_token), "token")
        host.click(text(R.string.colorization_connect))
        // The connected status only appears after a round trip to the server, so it is polled
        // instead of read at once.
        waitUntil { host.exists(text(R.string.colorization_status_connected)) }
        assertTrue(host.exists("Stand-in CPU colorizer"))
        assertEquals(f.server.url, f.preferences.colorizationServerUrl().get())
        // The token is changed to one the server rejects. The next test connection reports the
        // backend as unavailable and shows the unauthorized message.
        host.type(text(R.string.pref_colorization_api_token), "wrong")
        host.click(text(R.string.colorization_test_connection))
        waitUntil { host.exists(text(R.string.colorization_status_backend_unavailable)) }
        assertTrue(host.dump().contains(text(R.string.colorization_error_unauthorized)))
    }

    @Test
    fun queueScreenCancelsARunningJobOnTheServerAndCountsIt() = colorizationTest(5_000) { f ->
        f.connect()
        f.downloadChapter(50)
        f.enqueue(50)
        val running = f.await(50, State.COLORIZING)
        val summary = Injekt.get<QueueSummaryProvider>().state
        // The More screen's queue count sees the running job before the model is built.
        waitUntil { summary.value.colorizationQueueCount == 1 }
        // The model is given a navigator with no screens. Here it is used only for its state and
        // for cancel.
        val model = ColorizationQueueScreenModel(Navigator(emptyList<cafe.adriel.voyager.core.screen.Screen>(), "queue", null))
        waitUntil { model.state.value.jobs.map { it.chapterId } == listOf(50L) }
        // running carries serverJobId, which the next waits use to check the server copy of the
        // job.
        model.cancel(running)
        waitUntil { f.job(50)!!.state == State.CANCELLED }
        // Cancelling also reaches the server: the server's record of the job ends in "cancelled".
        waitUntil { f.server.jobs.getValue(running.serverJobId!!).state == "cancelled" }
        // Once cancelled, the job leaves both the summary count and the model's list.
        waitUntil { summary.value.colorizationQueueCount == 0 && model.state.value.jobs.isEmpty() }
    }

    @Test
    fun indicatorShowsTheJobStateAndCompletedChaptersOfferDelete() {
        // Counts how many times the indicator hands its action to onClick.
        var clicked = 0
        var state by mutableStateOf(chapterColorizationState(null, hasColoredCopy = false))
        val host = ComposeHost(context)
        host.setContent { ChapterColorizationIndicator(state, enabled = true, onClick = { clicked++ }, onRetry = null) }
        // The indicator is the first node with a description prop. It is clicked and the UI
        // settled before the next assertion.
        fun tapIndicator() = host.root.all().first { it.props["description"] != null }.click().also { ComposeHost.settle() }
        // With no job and no colored copy, the state is NOT_COLORIZED.
        assertEquals(ChapterColorizationState.NOT_COLORIZED, state)
        tapIndicator()
        // On an uncolored chapter, a tap calls onClick straight away.
        assertEquals(1, clicked)
        state = chapterColorizationState(null, hasColoredCopy = true)
        ComposeHost.settle()
        // Once a colored copy exists, a tap does not call onClick (the count stays at 1) but
        // offers the delete action. Only choosing delete calls onClick, which raises the count to
        // 2.
        tapIndicator()
        assertEquals(1, clicked)
        host.click(text(R.string.chapter_colorization_delete_action))
        assertEquals(2, clicked)
    }

    @Test
    fun analyticsFiltersAndDeletesRecords() = colorizationTest { f ->
        f.connect()
        f.downloadChapter(60)
        f.enqueue(60)
        f.await(60, State.COMPLETED)
        // An archive with no pages makes chapter 61 fail, so there is one completed record and one
        // failed record.
        f.downloadChapter(61, pages = emptyList())
        f.enqueue(61)
        f.await(61, State.FAILED)
        val model = ColorizationAnalyticsScreenModel()
        // The model loads records asynchronously, so the total of 2 is polled for.
        waitUntil { model.state.value.totalRecordCount == 2 }
        // The FAILED filter leaves only chapter 61, and the summary counts one failure.
        model.updateFilters { it.copy(outcome = ColorizationOutcomeFilter.FAILED) }
        assertEquals(listOf(61L), model.state.value.analytics.records.map { it.chapterId })
        assertEquals(1, model.state.value.analytics.summary.failed)
        // Only the ids of the filtered records are deleted, so the completed record stays and the
        // total drops to 1.
        model.clearFiltered(model.state.value.analytics.records.map { it.id })
        waitUntil { model.state.value.totalRecordCount == 1 }
    }

    @Test
    fun settingsSetTheQueueKeysAndExportBenchmarksAsCsv() = colorizationTest { f ->
        f.connect()
        f.downloadChapter(70)
        f.enqueue(70)
        f.await(70, State.COMPLETED)
        val host = ComposeHost(context)
        host.setContent { Navigator(SettingsColorizationScreen) }
        // Tapping the optimized mode entry turns its stored flag on.
        host.click(text(R.string.colorization_optimized_mode))
        // Calls the single slider's change handler with 9 directly. The queue reads the new value
        // back as maxRemoteJobs.
        host.root.all().single { it.type == "Slider" }.onValueChange!!(9f)
        val store = f.preferences.preferenceStore
        assertEquals(true, store.getBoolean("optimized_colorization", false).get())
        assertEquals(9, f.queue.maxRemoteJobs())
        val csv = java.io.ByteArrayOutputStream()
        val uri = Uri.parse("content://downloads/benchmarks.csv")
        // Output written to this content URI goes into csv, so the export can be read back.
        shadowOf(context.contentResolver).registerOutputStream(uri, csv)
        host.click(text(R.string.colorization_export_benchmarks))
        // Answers the pending document picker with the registered URI, as if the user had picked a
        // file.
        ManagedActivityResultLauncher.pending!!.deliver(Activity.RESULT_OK, Intent().setData(uri))
        // lines() giving more than two entries means both the header and the data row have been
        // written through to their line break.
        waitUntil { csv.toString().lines().size > 2 }
        // Splits the header and the single benchmark row on commas, so columns are found by header
        // name.
        val (header, row) = csv.toString().lines().take(2).map { it.split(",") }
        // The export has 34 columns.
        assertEquals(34, header.size)
        assertEquals("70", row[header.indexOf("chapter_id")])
        assertEquals("COMPLETED", row[header.indexOf("outcome")])
        // In this run the two upload byte columns hold the same value.
        assertEquals(row[header.indexOf("upload_archive_bytes")], row[header.indexOf("actual_upload_bytes")])
        // The settings screen opens the connection screen, which shows its Connect button.
        host.click(text(R.string.colorization_configure_server_connection))
        assertTrue(host.exists(text(R.string.colorization_connect)))
    }

    /**
     * Polls condition and fails with "condition not met" once timeoutMs has passed. Each pass
     * calls ComposeHost.settle(50) instead of a bare sleep.
     */
    private fun waitUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met" }
            ComposeHost.settle(50)
        }
    }
}
