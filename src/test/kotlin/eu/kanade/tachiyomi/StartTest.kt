package eu.kanade.tachiyomi

import device.Phone
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app started from its launcher entry, driven as the device stand-in drives it. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun homeOpensQueuesAndSettingsFromMore() {
        val phone = Phone()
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
        phone.exec("sql INSERT INTO mangas(_id, source, url, title, favorite) VALUES (1, 0, '/m/1', 'Blue Sky', 1), (2, 0, '/m/2', 'Not Kept', 0)")
        phone.exec("sql INSERT INTO chapters(manga_id, url, name) VALUES (1, '/c/1', 'Chapter 1'), (1, '/c/2', 'Chapter 2'), (2, '/c/3', 'Other')")
        assertFalse(phone.screen().contains("Not Kept"))
        phone.exec("tap Blue Sky")
        val screen = phone.screen()
        assertTrue(screen, screen.contains("Text text=\"Blue Sky\"") && screen.contains("Chapter 1") && screen.contains("Chapter 2"))
        assertFalse(screen.contains("Other"))
        phone.exec("back")
        assertTrue(phone.screen().contains("Text text=\"Library\""))
    }
}
