/*
 * Drives the whole app through Phone with text commands (tap, back, sql, push) and asserts on its
 * text dump of the screen. The first test walks the bottom navigation from Library to More, into
 * the download queue and back, then into the colorization settings. The second seeds the database
 * and opens a favorite manga. It checks the colorization buttons, that a deletion updates the
 * screen while the storage's changes flow emits at most twice, and that an unconfigured cloud
 * backup answers with a toast.
 */
package eu.kanade.tachiyomi

import device.Phone
import eu.kanade.tachiyomi.data.colorizedChapter.ColorizedChapterStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/** The app started from its launcher entry, driven as the device stand-in drives it. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun homeOpensQueuesAndSettingsFromMore() {
        val phone = Phone()
        // The dump puts the selected item's label on the next, indented line, so the match must
        // include the newline and spacing. Library is the item selected at launch.
        assertTrue(phone.screen().contains("NavigationBarItem selected=true [click]\n        Text text=\"Library\""))
        phone.exec("tap More")
        assertTrue(phone.screen().contains("NavigationBarItem selected=true [click]\n        Text text=\"More\""))
        phone.exec("tap Queues")
        assertTrue(phone.screen(), phone.screen().contains("Download queue"))
        phone.exec("back")
        phone.exec("tap Settings")
        phone.exec("tap Colorization")
        assertTrue(phone.screen(), phone.screen().contains("Text text=\"Colorization\""))
    }

    @Test
    fun libraryMangaOpensWithItsChapters() {
        val phone = Phone()
        // Only manga 1 is a favorite, so manga 2 and its chapter "Other" must appear neither in
        // the library nor on manga 1's screen.
        phone.exec("sql INSERT INTO mangas(_id, source, url, title, favorite) VALUES (1, 0, '/m/1', 'Blue Sky', 1), (2, 0, '/m/2', 'Not Kept', 0)")
        phone.exec("sql INSERT INTO chapters(manga_id, url, name) VALUES (1, '/c/1', 'Chapter 1'), (1, '/c/2', 'Chapter 2'), (2, '/c/3', 'Other')")
        // Colored copies registered for both chapters, of which only the first one's file is there
        val copy = File.createTempFile("copy", ".cbz").apply { writeText("x") }
        phone.exec("push $copy files/storage/colorized/0/Blue Sky/Chapter 1 C.cbz")
        phone.exec("sql INSERT INTO colorized_chapters(chapter_id, manga_id, source_id, page_count, file_size, registered_at) VALUES (1, 1, 0, 1, 1, 0), (2, 1, 0, 1, 1, 0)")
        assertFalse(phone.screen().contains("Not Kept"))
        phone.exec("tap Blue Sky")
        val screen = phone.screen()
        assertTrue(screen, screen.contains("Text text=\"Blue Sky\"") && screen.contains("Chapter 1") && screen.contains("Chapter 2"))
        assertFalse(screen.contains("Other"))
        // Chapter 1 has its archive and shows Completed. Chapter 2 is registered but has no file,
        // so it still shows Not colorized.
        assertTrue(screen, screen.contains("Delete colorization: Completed") && screen.contains("Colorize: Not colorized"))
        // A deletion updates the rows at once, and their checks don't answer each other's Unavailable
        val changes = AtomicInteger()
        // Collects on Dispatchers.Default so every emission during the deletion is counted. The
        // job is cancelled only after the phone has idled for 500 ms.
        val counting = CoroutineScope(Dispatchers.Default).launch { Injekt.get<ColorizedChapterStorage>().changes.collect { changes.incrementAndGet() } }
        phone.exec("tap Delete colorization: Completed")
        phone.exec("tap Delete colorization")
        phone.idle(500)
        counting.cancel()
        assertFalse(phone.screen(), phone.screen().contains("Completed"))
        assertTrue("$changes changes", changes.get() <= 2)
        phone.exec("tap Select backup")
        assertTrue(phone.screen().startsWith("toast: Cloud backup is not configured"))
        phone.exec("back")
        assertTrue(phone.screen().contains("Text text=\"Library\""))
    }
}
