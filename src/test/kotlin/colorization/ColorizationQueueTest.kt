/*
 * Runs whole colorization jobs against the loopback server and inspects the stored jobs,
 * benchmarks and colored archives afterwards. The cases cover enqueueing in standard and optimized
 * mode, waiting while no server is set, retries while the server is down, and the recovery of a
 * job left mid-pipeline. One case stores READY jobs and calls process by hand, so each step's
 * result and retry count can be checked without the background workers.
 */
package colorization

import eu.kanade.tachiyomi.data.colorization.ColorizationJob
import eu.kanade.tachiyomi.data.colorization.ColorizationJob.Mode
import eu.kanade.tachiyomi.data.colorization.ColorizationJob.State
import eu.kanade.tachiyomi.data.colorization.ColorizationJobQueue
import eu.kanade.tachiyomi.data.colorization.recoverJobs
import eu.kanade.tachiyomi.data.colorizedChapter.ColorizedChapterStorage
import java.util.zip.ZipInputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tachiyomi.domain.source.service.SourceManager
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

@RunWith(RobolectricTestRunner::class)
class ColorizationQueueTest {

    @Test
    fun enqueuedChapterIsColorizedInBothModes() = colorizationTest { f ->
        f.connect()
        f.downloadChapter(10)
        f.downloadChapter(11)
        f.enqueue(10)
        f.await(10, State.COMPLETED)
        // Switching the optimized flag only after chapter 10 has completed leaves that job in
        // STANDARD mode, while chapter 11 picks up OPTIMIZED.
        f.preferences.preferenceStore.getBoolean("optimized_colorization", false).set(true)
        f.enqueue(11)
        val optimized = f.await(11, State.COMPLETED)
        assertEquals(Mode.OPTIMIZED, optimized.mode)
        runBlocking {
            val storage = Injekt.get<ColorizedChapterStorage>()
            val source = Injekt.get<SourceManager>().getOrStub(ColorizationFixture.SOURCE)
            for (id in listOf(10L, 11L)) {
                val cbz = storage.getAvailableColorizedCbz(source, ColorizationFixture.MANGA_ID, ColorizationFixture.MANGA, id, "Chapter $id", "/c/$id")
                // Reads the entry names of the colored archive, which must keep the two page names
                // that downloadChapter wrote.
                val names = ZipInputStream(cbz!!.openInputStream()).use { zip -> generateSequence { zip.nextEntry?.name }.toList() }
                assertEquals(listOf("01.jpg", "02.jpg"), names)
            }
            val benchmarks = f.repository.benchmarks().associateBy { it.chapterId }
            assertEquals("COMPLETED", benchmarks.getValue(10).outcome)
            assertEquals(Mode.STANDARD, benchmarks.getValue(10).mode)
            // Two pages, the default size list in downloadChapter.
            assertEquals(2L, benchmarks.getValue(11).pageCount)
            // gpuName is filled in from what the fixture server reports about itself.
            assertEquals("Stand-in CPU colorizer", benchmarks.getValue(11).gpuName)
            // The indicator's action on a colored chapter deletes its colored copy.
            f.queue.onIndicatorAction(ColorizationFixture.MANGA_ID, ColorizationFixture.SOURCE, ColorizationFixture.MANGA, 10, "Chapter 10", "/c/10", null)
            // With its colored copy removed, the chapter has no colorized archive available any
            // more.
            assertEquals(null, storage.getAvailableColorizedCbz(source, ColorizationFixture.MANGA_ID, ColorizationFixture.MANGA, 10, "Chapter 10", "/c/10"))
        }
    }

    @Test
    fun waitsForConnectionWithoutServerThenResumes() = colorizationTest { f ->
        f.downloadChapter(20)
        f.enqueue(20)
        // With no server URL saved, the job parks in WAITING_FOR_CONNECTION and records an error
        // message instead of failing.
        assertTrue(f.await(20, State.WAITING_FOR_CONNECTION).error!!.isNotEmpty())
        f.connect()
        // resumeWaiting returns true here because job 20 was waiting. After connect, it runs on to
        // completion.
        assertTrue(runBlocking { f.queue.resumeWaiting(20) })
        f.await(20, State.COMPLETED)
    }

    @Test
    fun transientErrorsRetryUpToTheLimitThenFail() = colorizationTest { f ->
        f.connect()
        f.downloadChapter(30)
        // Closing the server makes every request fail, which is how the retry path is reached.
        f.server.close()
        runBlocking {
            // The job is stored as READY directly, so process can be called step by step below.
            f.repository.upsert(readyJob(30))
            repeat(ColorizationJobQueue.MAX_RETRIES - 1) { attempt ->
                assertEquals(ColorizationJobQueue.ProcessResult.WaitingForImage, f.queue.process(f.job(30)!!, {}, null))
                assertEquals(State.READY to attempt + 1L, f.job(30)!!.let { it.state to it.retryCount })
            }
            // This pass reaches MAX_RETRIES, so the job moves to FAILED instead of going back to
            // READY.
            f.queue.process(f.job(30)!!, {}, null)
            assertEquals(State.FAILED, f.job(30)!!.state)
            // The list expects one RETRY benchmark per loop pass and a final FAILED, which lines
            // up when MAX_RETRIES - 1 is two.
            assertEquals(listOf("RETRY", "RETRY", "FAILED"), f.repository.benchmarks().sortedBy { it.id }.map { it.outcome })
        }
    }

    @Test
    fun serverFailureEndsInFailedAndInterruptedJobsRecover() = colorizationTest { f ->
        f.connect()
        f.downloadChapter(40)
        runBlocking {
            // A job left mid-pipeline by an earlier run is set back and finished at start.
            f.repository.upsert(readyJob(40).copy(state = State.COLORIZING, serverJobId = "gone"))
        }
        // recoverJobs takes up the COLORIZING job whose server id the server does not know, and it
        // still ends COMPLETED.
        runBlocking { f.queue.recoverJobs() }
        f.await(40, State.COMPLETED)
        // A chapter whose CBZ holds no page fails on the server, with its message.
        f.downloadChapter(41, pages = emptyList())
        f.enqueue(41)
        val failed = f.await(41, State.FAILED)
        // The server's error text about the empty archive is kept on the failed job. A failure
        // prints that text.
        assertTrue(failed.error, failed.error!!.contains("no pages"))
    }

    /**
     * Builds a READY job in STANDARD mode with both timestamps set to the same instant, using the
     * fixture's manga and the same chapter naming as downloadChapter.
     */
    private fun readyJob(chapterId: Long) = System.currentTimeMillis().let { now ->
        ColorizationJob(
            chapterId = chapterId, mangaId = ColorizationFixture.MANGA_ID, sourceId = ColorizationFixture.SOURCE,
            mangaTitle = ColorizationFixture.MANGA, chapterTitle = "Chapter $chapterId", chapterUrl = "/c/$chapterId",
            chapterScanlator = null, state = State.READY, createdAt = now, updatedAt = now, mode = Mode.STANDARD,
        )
    }
}
