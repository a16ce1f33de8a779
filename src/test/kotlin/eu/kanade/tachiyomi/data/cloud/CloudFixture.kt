package eu.kanade.tachiyomi.data.cloud

import blomp.BlompServer
import com.hippo.unifile.UniFile
import eu.kanade.tachiyomi.data.colorizedChapter.ColorizedChapterStorage
import java.io.File
import java.util.Base64
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import tachiyomi.domain.chapter.model.Chapter
import tachiyomi.domain.manga.model.Manga
import tachiyomi.domain.source.service.SourceManager
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/** The Blomp stand-in (account reader/secret) the app is pointed at, and a manga with two chapters. */
object CloudFixture {
    val server = BlompServer().start().apply {
        accounts["reader"] = "secret"
        systemProperties(File.createTempFile("blomp", ".pem")).forEach(System::setProperty)
    }
    val container get() = server.containers.getValue("reader/reader")

    val manga = Manga(id = 1L, source = 0L, url = "/manga/1", title = "Manga")
    val chapters = listOf(1L, 2L).map {
        Chapter(id = it, mangaId = 1L, url = "/c/$it", name = "Chapter $it", chapterNumber = it.toDouble(), sourceOrder = it)
    }
    private val png = Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==",
    )

    /** Registers a one-page colorized archive for each chapter, as a colorization does. */
    suspend fun colorizeChapters() {
        val storage = Injekt.get<ColorizedChapterStorage>()
        val source = Injekt.get<SourceManager>().getOrStub(manga.source)
        chapters.forEach { chapter ->
            val cbz = File.createTempFile(chapter.name, ".cbz")
            ZipOutputStream(cbz.outputStream()).use { zip ->
                zip.putNextEntry(ZipEntry("001.png"))
                zip.write(png)
                zip.putNextEntry(ZipEntry("${chapter.name}.txt"))
            }
            storage.registerValidatedResult(source, manga.id, manga.title, chapter.id, chapter.name, chapter.url, UniFile.fromFile(cbz)!!)
                .getOrThrow()
        }
    }
}
