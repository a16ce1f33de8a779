package eu.kanade.tachiyomi.data.cloud.backup

import blomp.BlompServer
import eu.kanade.tachiyomi.data.cloud.backup.ColoredChapterBackupManager.RestoreFailureReason
import eu.kanade.tachiyomi.data.cloud.backup.ColoredChapterBackupManager.Status
import eu.kanade.tachiyomi.data.cloud.blomp.BlompAccountService
import eu.kanade.tachiyomi.data.colorizedChapter.ColorizedChapterStorage
import com.hippo.unifile.UniFile
import java.io.File
import java.util.Base64
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tachiyomi.domain.chapter.model.Chapter
import tachiyomi.domain.manga.model.Manga
import tachiyomi.domain.source.service.SourceManager
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

@RunWith(RobolectricTestRunner::class)
class ColoredChapterBackupTest {
    companion object {
        val server = BlompServer().start()

        @BeforeClass
        @JvmStatic
        fun pointAppAtStandIn() {
            server.accounts["reader"] = "secret"
            server.systemProperties(File.createTempFile("blomp", ".pem")).forEach(System::setProperty)
        }

        private val PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==",
        )
    }

    private val manga = Manga(id = 1L, source = 0L, url = "/manga/1", title = "Manga")
    private val chapters = listOf(1L, 2L).map {
        Chapter(id = it, mangaId = 1L, url = "/c/$it", name = "Chapter $it", chapterNumber = it.toDouble(), sourceOrder = it)
    }

    private fun cbz(name: String) = UniFile.fromFile(
        File.createTempFile(name, ".cbz").apply {
            ZipOutputStream(outputStream()).use { zip ->
                zip.putNextEntry(ZipEntry("001.png"))
                zip.write(PNG)
                zip.putNextEntry(ZipEntry("$name.txt"))
            }
        },
    )!!

    @Test
    fun backUpRestoreAndRefuseACorruptDownload() = runBlocking {
        Injekt.get<BlompAccountService>().connect("reader", "secret")
        val storage = Injekt.get<ColorizedChapterStorage>()
        val source = Injekt.get<SourceManager>().getOrStub(manga.source)
        chapters.forEach { storage.registerValidatedResult(source, 1L, manga.title, it.id, it.name, it.url, cbz(it.name)).getOrThrow() }
        val manager = Injekt.get<ColoredChapterBackupManager>()

        manager.startBackup(manga.id, manager.candidates(manga, chapters))
        val backup = withTimeout(30_000) { manager.states.first { it[1L]?.status.let { s -> s != null && s != Status.RUNNING } } }
        assertEquals(Status.COMPLETED, backup.getValue(1L).status)
        val container = server.containers.getValue("reader/reader")
        // Two archives, two version records and the manifest
        assertEquals(listOf("cbz", "cbz", "json", "json", "json"), container.keys.map { it.substringAfterLast('.') }.sorted())

        suspend fun deleteAndRestore(): ColoredChapterBackupManager.RestoreState {
            storage.removeColorizedResult(source, 1L, manga.title, 1L, "Chapter 1", "/c/1")
            val discovery = manager.discoverRestore(manga, chapters)
            val missing = discovery.chapters.single { !it.locallyColored }
            manager.startRestore(manga, listOf(missing.chapter.id to missing.versions.first().sha256))
            return withTimeout(30_000) { manager.restoreStates.first { it[1L]?.status == Status.COMPLETED } }.getValue(1L)
        }
        assertEquals(0, deleteAndRestore().failed.size)
        assertTrue(1L in storage.getRegisteredChapterIds(1L, 0L))

        // A download whose bytes differ from the recorded SHA-256 is not installed
        container.keys.filter { it.endsWith(".cbz") }.forEach { name ->
            val stored = container.getValue(name)
            container[name] = BlompServer.StoredObject(stored.bytes.reversedArray(), stored.contentType, stored.metadata, stored.etag, stored.lastModified)
        }
        assertEquals(RestoreFailureReason.CHECKSUM, deleteAndRestore().failed.single().reason)
        assertTrue(1L !in storage.getRegisteredChapterIds(1L, 0L))
    }
}
