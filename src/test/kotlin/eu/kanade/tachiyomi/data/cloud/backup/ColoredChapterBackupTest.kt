/*
 * Backs up both fixture chapters to the Blomp server, removes chapter 1's local copy and restores
 * it, then expects it to be registered again. After every stored CBZ is reversed on the server,
 * the same restore must fail for CHECKSUM and leave the chapter unregistered.
 */
package eu.kanade.tachiyomi.data.cloud.backup

import blomp.BlompServer
import eu.kanade.tachiyomi.data.cloud.CloudFixture
import eu.kanade.tachiyomi.data.cloud.CloudFixture.chapters
import eu.kanade.tachiyomi.data.cloud.CloudFixture.manga
import eu.kanade.tachiyomi.data.cloud.backup.ColoredChapterBackupManager.RestoreFailureReason
import eu.kanade.tachiyomi.data.cloud.backup.ColoredChapterBackupManager.Status
import eu.kanade.tachiyomi.data.cloud.blomp.BlompAccountService
import eu.kanade.tachiyomi.data.colorizedChapter.ColorizedChapterStorage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tachiyomi.domain.source.service.SourceManager
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

@RunWith(RobolectricTestRunner::class)
class ColoredChapterBackupTest {
    @Test
    fun backUpRestoreAndRefuseACorruptDownload() = runBlocking {
        CloudFixture.colorizeChapters()
        Injekt.get<BlompAccountService>().connect("reader", "secret")
        val storage = Injekt.get<ColorizedChapterStorage>()
        val manager = Injekt.get<ColoredChapterBackupManager>()

        manager.startBackup(manga.id, manager.candidates(manga, chapters))
        // Waits up to 30 seconds for manga 1's entry to leave RUNNING. A FAILED backup also ends
        // the wait, so it fails the next assertion instead of timing out.
        val backup = withTimeout(30_000) { manager.states.first { it[1L]?.status.let { s -> s != null && s != Status.RUNNING } } }
        assertEquals(Status.COMPLETED, backup.getValue(1L).status)
        // Two archives, two version records and the manifest
        val stored = CloudFixture.container.keys.filter { it.startsWith("iroha/colored-chapters/") }
        assertEquals(listOf("cbz", "cbz", "json", "json", "json"), stored.map { it.substringAfterLast('.') }.sorted())

        // Removes chapter 1's local result, finds the single chapter not colored locally and
        // restores its first listed version by SHA-256. It returns the restore state of manga 1
        // once that state is COMPLETED, which happens even when chapters failed, as the second
        // call shows.
        suspend fun deleteAndRestore(): ColoredChapterBackupManager.RestoreState {
            val source = Injekt.get<SourceManager>().getOrStub(manga.source)
            storage.removeColorizedResult(source, 1L, manga.title, 1L, "Chapter 1", "/c/1")
            val missing = manager.discoverRestore(manga, chapters).chapters.single { !it.locallyColored }
            manager.startRestore(manga, listOf(missing.chapter.id to missing.versions.first().sha256))
            return withTimeout(30_000) { manager.restoreStates.first { it[1L]?.status == Status.COMPLETED } }.getValue(1L)
        }
        assertEquals(0, deleteAndRestore().failed.size)
        assertTrue(1L in storage.getRegisteredChapterIds(1L, 0L))

        // A download whose bytes differ from the recorded SHA-256 is not installed
        CloudFixture.container.replaceAll { name, stored ->
            if (!name.endsWith(".cbz")) return@replaceAll stored
            // Reversing keeps the size but changes the bytes, so only the checksum can reject the
            // download.
            BlompServer.StoredObject(stored.bytes.reversedArray(), stored.contentType, stored.metadata, stored.etag, stored.lastModified)
        }
        assertEquals(RestoreFailureReason.CHECKSUM, deleteAndRestore().failed.single().reason)
        assertTrue(1L !in storage.getRegisteredChapterIds(1L, 0L))
    }
}
