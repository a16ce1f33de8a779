/*
 * Sets up what the colorization tests share: a colorization server on loopback with a fixed token,
 * the app's own queue, repository and preferences taken from Injekt, and chapter archives written
 * where the app looks for downloads. A test calls connect when it needs the server settings,
 * downloadChapter before enqueue so the worker finds a CBZ, and await to poll the repository until
 * a job reaches a state. Because the fields come from the app's Injekt graph, the fixture and the
 * app work on the same queue and database rows. close stops only the server, and colorizationTest
 * wraps one fixture in use so that close always runs.
 */
package colorization

import androidx.work.WorkManager
import com.hippo.unifile.UniFile
import eu.kanade.domain.connections.service.ConnectionsPreferences
import eu.kanade.tachiyomi.App
import eu.kanade.tachiyomi.data.colorization.ColorizationJob
import eu.kanade.tachiyomi.data.colorization.ColorizationJobQueue
import eu.kanade.tachiyomi.data.colorization.ColorizationRepository
import eu.kanade.tachiyomi.data.download.DownloadProvider
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import server.colorization.ColorizationServer
import tachiyomi.domain.source.service.SourceManager
import tachiyomi.domain.storage.service.StorageManager
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/** A colorization server on loopback, its URL and token saved, and a downloaded chapter CBZ. */
class ColorizationFixture(pageDelayMs: Long = 0) : AutoCloseable {
    /**
     * pageDelayMs slows the server on each page, so tests can catch a job while it is still
     * running.
     */
    val server = ColorizationServer("token", pageDelayMs = pageDelayMs)
    /**
     * These are the app's own instances, so anything set or read here is what the app's workers
     * see.
     */
    val preferences = Injekt.get<ConnectionsPreferences>()
    val queue = Injekt.get<ColorizationJobQueue>()
    val repository = Injekt.get<ColorizationRepository>()

    init {
        // Stops work an earlier test's app left queued, whose workers would take this app's queue
        WorkManager.getInstance(Injekt.get<App>())
    }

    /**
     * Saves the fixture server's URL and the token it accepts. Until this runs, jobs have no
     * server and wait for a connection.
     */
    fun connect() {
        preferences.colorizationServerUrl().set(server.url)
        preferences.colorizationApiToken().set("token")
    }

    /** Writes chapter [chapterId]'s CBZ (gray pages of these sizes) into the downloads folder. */
    fun downloadChapter(chapterId: Long, pages: List<Pair<Int, Int>> = listOf(40 to 60, 60 to 40)) {
        // The directory and file names come from the app's DownloadProvider, so the app finds the
        // archive exactly where it looks for the chapter.
        val provider = Injekt.get<DownloadProvider>()
        // The path is downloads/source folder/manga folder. Each !! fails the test at once if
        // storage or a folder cannot be created.
        val dir = Injekt.get<StorageManager>().getDownloadsDirectory()!!
            .createDirectory(provider.getSourceDirName(Injekt.get<SourceManager>().getOrStub(SOURCE)))!!
            .createDirectory(provider.getMangaDirName(MANGA))!!
        // The chapter name, the null scanlator and the URL /c/id have to match what enqueue and
        // the tests pass later, or the app will not find the archive.
        val cbz = dir.createFile(provider.getChapterDirName("Chapter $chapterId", null, "/c/$chapterId") + ".cbz")!!
        ZipOutputStream(cbz.openOutputStream()).use { zip ->
            if (pages.isEmpty()) zip.putNextEntry(ZipEntry("notes.txt"))
            pages.forEachIndexed { index, (w, h) ->
                val image = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
                // Makes a gray ramp: (x * 4) & 0xFF times 0x010101 copies one byte into red, green
                // and blue. For example, x = 10 gives 40, which is 0x282828, and the value wraps
                // after x = 63.
                for (x in 0 until w) for (y in 0 until h) image.setRGB(x, y, ((x * 4) and 0xFF) * 0x010101)
                // Entries are named 01.jpg, 02.jpg and so on, the names the tests expect back in
                // the colored archive.
                zip.putNextEntry(ZipEntry("%02d.jpg".format(index + 1)))
                zip.write(ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray())
                zip.closeEntry()
            }
        }
    }

    /**
     * Blocks on the suspending enqueue and uses the same chapter title and URL as downloadChapter.
     */
    fun enqueue(chapterId: Long) = runBlocking {
        queue.enqueue(MANGA_ID, SOURCE, MANGA, chapterId, "Chapter $chapterId", "/c/$chapterId", null)
    }

    /**
     * Reads the job for chapterId straight from the repository, and returns null when none has
     * been stored.
     */
    fun job(chapterId: Long): ColorizationJob? = runBlocking { repository.get(chapterId) }

    /** Waits until chapter [chapterId]'s job is in [state]. */
    fun await(chapterId: Long, state: ColorizationJob.State, timeoutMs: Long = 30_000): ColorizationJob {
        // Polls every 50 ms. A job that settles in some other state, such as FAILED while
        // COMPLETED is awaited, keeps the loop going until the timeout.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            job(chapterId)?.takeIf { it.state == state }?.let { return it }
            Thread.sleep(50)
        }
        // On timeout the message includes the job's current row, or null, which shows what state
        // it was stuck in.
        error("Job $chapterId not $state: ${job(chapterId)}")
    }

    /**
     * Only the server is closed. The saved preferences and the repository rows stay in place.
     */
    override fun close() = server.close()

    companion object {
        const val SOURCE = 7L
        const val MANGA_ID = 1L
        const val MANGA = "Manga"
    }
}
/** Runs [block] with a fresh fixture, closing its server afterwards. */
fun colorizationTest(pageDelayMs: Long = 0, block: (ColorizationFixture) -> Unit) = ColorizationFixture(pageDelayMs).use(block)
