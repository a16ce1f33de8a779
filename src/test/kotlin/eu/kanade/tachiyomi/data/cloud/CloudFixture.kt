/*
 * Holds shared state for the cloud tests: a running BlompServer with one account, whose container
 * the tests read and alter, and a fixed manga with two chapters. colorizeChapters empties every
 * container, then writes a one-entry CBZ for each chapter and registers it in
 * ColorizedChapterStorage. Backup and restore tests therefore start from two locally colorized
 * chapters and an empty account.
 */
package eu.kanade.tachiyomi.data.cloud

import blomp.BlompServer
import com.hippo.unifile.UniFile
import eu.kanade.tachiyomi.data.colorizedChapter.ColorizedChapterStorage
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import eu.kanade.tachiyomi.source.model.UpdateStrategy
import tachiyomi.domain.chapter.model.Chapter
import tachiyomi.domain.manga.model.Manga
import tachiyomi.domain.source.service.SourceManager
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/** The Blomp stand-in (account reader/secret) the app is pointed at, and a manga with two chapters. */
object CloudFixture {
    val server = BlompServer().start().apply {
        accounts["reader"] = "secret"
        // Each property returned for the temp PEM file is set as a JVM system property.
        systemProperties(File.createTempFile("blomp", ".pem")).forEach(System::setProperty)
    }
    val container get() = server.containers.getValue("reader/reader")

    val manga = Manga(
        1L, 0L, true, 0L, 0L, 0L, 0L, 0L, "/manga/1", "Manga", null, null, null, null, 0L, null,
        UpdateStrategy.ALWAYS_UPDATE, true, "",
    )
    val chapters = listOf(1L, 2L).map { Chapter(it, 1L, false, false, 0L, 0L, it, "/c/$it", "Chapter $it", 0L, it.toDouble(), null) }
    private val png = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A, 0, 0)

    /** Empties the account, then registers a one-page colorized archive for each chapter. */
    suspend fun colorizeChapters() {
        server.containers.clear()
        val storage = Injekt.get<ColorizedChapterStorage>()
        val source = Injekt.get<SourceManager>().getOrStub(manga.source)
        chapters.forEach { chapter ->
            val cbz = File.createTempFile(chapter.name, ".cbz")
            ZipOutputStream(cbz.outputStream()).use { zip ->
                zip.putNextEntry(ZipEntry("001.png"))
                // Appending the chapter id makes the two archives differ, so chapters 1 and 2 get
                // different checksums.
                zip.write(png + chapter.id.toByte())
            }
            storage.registerValidatedResult(source, manga.id, manga.title, chapter.id, chapter.name, chapter.url, UniFile.fromFile(cbz)!!)
                .getOrThrow()
        }
    }
}
