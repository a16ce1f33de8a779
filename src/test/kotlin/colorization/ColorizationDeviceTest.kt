/*
 * Drives the app through its own screens as a user would. It seeds a manga and a chapter with SQL,
 * writes the chapter's CBZ and enters the server URL and token on the settings screens. It then
 * starts colorization from the manga screen, watches the job on the queue screen and ends on the
 * analytics screen. Screens are driven by text commands on a Phone, while the fixture polls the
 * job store between steps so that each screen is checked at a known job state.
 */
package colorization

import device.Phone
import eu.kanade.tachiyomi.data.colorization.ColorizationJob.State
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The whole use from the device: set the server, colorize a downloaded chapter, watch it, see analytics. */
@RunWith(RobolectricTestRunner::class)
class ColorizationDeviceTest {
    @Test
    fun userColorizesADownloadedChapterFromItsMangaScreen() = colorizationTest(pageDelayMs = 4_000) { f ->
        val phone = Phone()
        // favorite = 1 puts the manga in the library, where the tap by title later finds it, and
        // the source id matches the fixture's so the download folder names agree.
        phone.exec("sql INSERT INTO mangas(_id, source, url, title, favorite) VALUES (1, ${ColorizationFixture.SOURCE}, '/m/1', '${ColorizationFixture.MANGA}', 1)")
        phone.exec("sql INSERT INTO chapters(_id, manga_id, url, name) VALUES (80, 1, '/c/80', 'Chapter 80')")
        // The CBZ is written under the same chapter name and URL as the SQL row above, so the app
        // sees the chapter as downloaded.
        f.downloadChapter(80)
        for (line in listOf(
            "tap More", "tap Settings", "tap Colorization", "tap Configure server connection",
            "type Server URL = ${f.server.url}", "type API token = token", "tap Connect",
        )) phone.exec(line)
        // Gives the connection check time to answer before the screen is read.
        phone.idle(1_000)
        // The fixture server reports this colorizer name, so seeing it proves the connection
        // succeeded, and a failure prints the whole screen.
        assertTrue(phone.screen(), phone.screen().contains("Stand-in CPU colorizer"))
        for (line in listOf("back", "back", "back", "tap Library @ More", "tap ${ColorizationFixture.MANGA}", "tap Colorize: Not colorized")) {
            phone.exec(line)
        }
        // Waiting for COLORIZING before opening the queue screen means the chapter must still be
        // listed there.
        f.await(80, State.COLORIZING)
        for (line in listOf("back", "tap More", "tap Queues", "tap Colorization queue")) phone.exec(line)
        assertTrue(phone.screen(), phone.screen().contains("Chapter 80"))
        f.await(80, State.COMPLETED)
        // Lets the completed benchmark reach the analytics data before that screen opens.
        phone.idle(500)
        for (line in listOf("back", "back", "tap Settings", "tap Colorization", "tap View analytics")) phone.exec(line)
        // After one completed run the analytics screen shows the summary text "1 / 0 / 0".
        assertTrue(phone.screen(), phone.screen().contains("Text text=\"1 / 0 / 0\""))
    }
}
