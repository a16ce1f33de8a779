/*
 * Checks the upload and restore queue screens against ColoredChapterBackupManager's live state.
 * Each test forces a failure, shows the screen through a Navigator and waits for the failure text.
 * It then removes the cause and taps Retry until the screen reports an empty queue. The upload
 * fails because no account is connected; the restore fails because every non-json object on the
 * server is reversed.
 */
package eu.kanade.tachiyomi.ui.cloud

import androidx.compose.runtime.ComposeHost
import blomp.BlompServer
import cafe.adriel.voyager.navigator.Navigator
import eu.kanade.tachiyomi.data.cloud.CloudFixture
import eu.kanade.tachiyomi.data.cloud.CloudFixture.chapters
import eu.kanade.tachiyomi.data.cloud.CloudFixture.manga
import eu.kanade.tachiyomi.data.cloud.backup.ColoredChapterBackupManager
import eu.kanade.tachiyomi.data.cloud.backup.ColoredChapterBackupManager.Status
import eu.kanade.tachiyomi.data.cloud.blomp.BlompAccountService
import eu.kanade.tachiyomi.data.colorizedChapter.ColorizedChapterStorage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tachiyomi.domain.source.service.SourceManager
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

@RunWith(RobolectricTestRunner::class)
class CloudQueueScreensTest {
    private val host = ComposeHost(RuntimeEnvironment.getApplication())

    /**
     * Polls exists for up to 30 seconds, settling the host each round. On failure it puts the
     * whole tree dump in the message.
     */
    private fun ComposeHost.waitFor(text: String) {
        val end = System.currentTimeMillis() + 30_000
        while (!exists(text) && System.currentTimeMillis() < end) ComposeHost.settle()
        assertTrue(dump(), exists(text))
    }

    @Test
    fun uploadQueueListsAFailedBackupAndRetriesIt() = runBlocking {
        CloudFixture.colorizeChapters()
        val manager = Injekt.get<ColoredChapterBackupManager>()
        // No account yet: both chapters fail
        manager.startBackup(manga.id, manager.candidates(manga, chapters))
        // The screen is set only after the manager reports FAILED, so the failed row is present
        // from the first poll.
        withTimeout(30_000) { manager.states.first { it[manga.id]?.status == Status.FAILED } }
        host.setContent { Navigator(UploadQueueScreen) }
        host.waitFor("Cloud backup is not configured")

        // Connecting before the tap means the retried backup has an account and can complete.
        Injekt.get<BlompAccountService>().connect("reader", "secret")
        host.click("Retry")
        host.waitFor("No cloud backups running or failed")
    }

    @Test
    fun restoreQueueListsAFailedRestoreAndRetriesIt() = runBlocking {
        CloudFixture.colorizeChapters()
        Injekt.get<BlompAccountService>().connect("reader", "secret")
        val manager = Injekt.get<ColoredChapterBackupManager>()
        manager.startBackup(manga.id, manager.candidates(manga, chapters))
        withTimeout(30_000) { manager.states.first { it[manga.id]?.status == Status.COMPLETED } }
        val source = Injekt.get<SourceManager>().getOrStub(manga.source)
        Injekt.get<ColorizedChapterStorage>().removeColorizedResult(source, 1L, manga.title, 1L, "Chapter 1", "/c/1")
        // A copy of the intact objects, put back before Retry so that the retried restore finds
        // matching checksums.
        val original = CloudFixture.container.toMap()
        // The json manifest and version records stay readable, so discovery still lists the
        // version. Only the archives are corrupted.
        CloudFixture.container.replaceAll { name, it ->
            if (name.endsWith(".json")) it else BlompServer.StoredObject(it.bytes.reversedArray(), it.contentType, it.metadata, it.etag, it.lastModified)
        }
        val missing = manager.discoverRestore(manga, chapters).chapters.single { !it.locallyColored }
        manager.startRestore(manga, listOf(missing.chapter.id to missing.versions.first().sha256))
        host.setContent { Navigator(RestoreQueueScreen) }
        host.waitFor("Checksum mismatch")

        CloudFixture.container.putAll(original)
        // The row menu offers Retry for a finished restore with failures
        host.click("More about")
        host.click("Retry")
        host.waitFor("The restore queue is empty")
    }
}
