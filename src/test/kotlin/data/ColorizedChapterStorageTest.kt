/*
 * Covers ColorizedChapterStorage with archives built in the cache folder for one fixed chapter of
 * manga 1 on stub source 10. A colored archive is registered only after validation, which records
 * its page count in the repository and makes it available from disk. The cases check where
 * registration stores the file, the update of the availability cache, that a failed validation
 * keeps the previous copy, and that a file changed on disk stops being available while its row
 * remains.
 */
package data

import com.hippo.unifile.UniFile
import eu.kanade.tachiyomi.data.colorizedChapter.ColorizedChapterStorage
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import eu.kanade.tachiyomi.data.colorizedChapter.ColorizedChapterCache
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tachiyomi.domain.colorizedChapter.repository.ColorizedChapterRepository
import tachiyomi.domain.source.service.StubSource
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

@RunWith(RobolectricTestRunner::class)
class ColorizedChapterStorageTest {
    private val storage: ColorizedChapterStorage = Injekt.get()
    private val repository: ColorizedChapterRepository = Injekt.get()
    /**
     * Source id 10 is the id that the stored path and getRegisteredChapterIds refer to.
     */
    private val source = StubSource(10)
    /**
     * The same bytes are used for every page that is meant to pass validation.
     */
    private val png = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A, 0, 0)

    private fun cbz(name: String, vararg pages: Pair<String, ByteArray>): UniFile {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        // putNextEntry closes the previous entry, so no closeEntry call is needed between pages.
        ZipOutputStream(file.outputStream()).use { zip ->
            pages.forEach { (page, bytes) -> zip.putNextEntry(ZipEntry(page)); zip.write(bytes) }
        }
        return UniFile.fromFile(file)!!
    }

    /**
     * Every call registers for the same manga, chapter 5, chapter name and URL, so a later
     * registration takes the place of an earlier one.
     */
    private suspend fun register(file: UniFile) =
        storage.registerValidatedResult(source, 1, "Berserk", 5, "Ch 1", "/c1", file)

    private suspend fun available() = storage.getAvailableColorizedCbz(source, 1, "Berserk", 5, "Ch 1", "/c1")

    @Test
    fun registerFindAndRemove() = runBlocking {
        // The recorded page count is the number of archive entries, 2 here.
        assertEquals(2L, register(cbz("a.cbz", "1.png" to png, "2.png" to png)).getOrThrow().pageCount)
        val file = available()!!
        // The registered archive is kept under storage/colorized, then the source id, then the
        // manga title.
        assertTrue(file.filePath!!.contains("/storage/colorized/10/Berserk/"))
        assertEquals(setOf(5L), storage.getRegisteredChapterIds(1, 10))

        // Removal returns true and deletes both the repository row and the available file.
        assertTrue(storage.removeColorizedResult(source, 1, "Berserk", 5, "Ch 1", "/c1"))
        assertNull(repository.get(5))
        assertNull(available())
    }

    @Test
    fun cacheFollowsRegistrationAndRemoval() = runBlocking {
        val cache = Injekt.get<ColorizedChapterCache>()
        register(cbz("a.cbz", "1.png" to png))
        // The cache is first loaded for this manga with chapter 5 in its lookup list, which makes
        // the registered chapter available.
        cache.ensureMangaInitialized(1, 10, "Berserk", arrayListOf(ColorizedChapterStorage.ChapterLookup(5, "Ch 1", "/c1")))
        assertTrue(cache.isAvailable(5, 1, 10))
        storage.removeColorizedResult(source, 1, "Berserk", 5, "Ch 1", "/c1")
        // The cache drops chapter 5 from its availability flow after the removal. Because this may
        // happen later, it is awaited for up to 5 seconds.
        withTimeout(5000) { cache.availability.first { 5L !in it } }
        // The trailing Unit keeps runBlocking's result Unit, because a JUnit test method has to
        // return void.
        Unit
    }

    @Test
    fun invalidArchiveIsRefusedAndTheOldCopyKept() = runBlocking {
        register(cbz("a.cbz", "1.png" to png))
        // One page holds text bytes instead of an image, so validation refuses the whole archive.
        val result = register(cbz("b.cbz", "1.png" to png, "2.png" to "not an image".toByteArray()))
        assertTrue(result.isFailure)
        // The page count of 1 comes from the first archive, so the stored row was not replaced.
        assertEquals(1L, repository.get(5)!!.pageCount)
        assertNotNull(available())
    }

    @Test
    fun sizeMismatchMakesTheCopyUnavailable() = runBlocking {
        register(cbz("a.cbz", "1.png" to png))
        // Appends one byte to the stored file. The changed size is enough to make it unavailable,
        // while its repository row is kept.
        available()!!.openOutputStream(true).use { it.write(1) }
        assertNull(available())
        assertNotNull(repository.get(5))
    }
}
