/*
 * Checks ColorizationAnalytics.calculate on hand-built benchmark records. Records pass through the
 * date range, the manga title and the outcome filters. What remains is sorted, and a summary of
 * counts, success rate, median time and upload and GPU rates is computed from it. Every record is
 * pinned to a day relative to one fixed "today" in UTC, so the date window works out the same on
 * any machine.
 */
package colorization

import eu.kanade.tachiyomi.data.colorization.ColorizationAnalytics
import eu.kanade.tachiyomi.data.colorization.ColorizationAnalyticsFilters
import eu.kanade.tachiyomi.data.colorization.ColorizationBenchmark
import eu.kanade.tachiyomi.data.colorization.ColorizationDateRange
import eu.kanade.tachiyomi.data.colorization.ColorizationJob
import eu.kanade.tachiyomi.data.colorization.ColorizationOutcomeFilter
import eu.kanade.tachiyomi.data.colorization.ColorizationSortOrder
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Test

class ColorizationAnalyticsTest {
    /**
     * The fixed day that both the records and calculate measure "days ago" from.
     */
    private val today = LocalDate.of(2026, 5, 10)
    /**
     * The timestamp is the start of the UTC day daysAgo before today plus one second, so it falls
     * inside that day and never on a boundary. Every record uploads 2,097,152 bytes in 1000 ms and
     * spends 8000 GPU ms on 4 pages, which makes the rate averages predictable.
     */
    private fun record(id: Long, daysAgo: Long, outcome: String, totalMs: Long?, title: String = "A") = ColorizationBenchmark(
        timestamp = today.minusDays(daysAgo).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli() + 1000,
        mangaTitle = title, chapterTitle = "c$id", chapterId = id, sourceId = 1, serverJobId = null, attempt = 1,
        outcome = outcome, error = null, originalBytes = 2_097_152, coloredBytes = null, pageCount = 4, uploadMs = 1000,
        serverQueueMs = null, gpuMs = 8000, resultDownloadMs = null, storageMs = null, totalMs = totalMs, gpuName = null,
        backendVersion = null, originalDownloadMs = null, queueWaitMs = null, mode = ColorizationJob.Mode.STANDARD,
        uploadPreprocessingMs = null, uploadBytes = null, resultArchiveBytes = null, reconstructionMs = null, id = id,
    )

    @Test
    fun filtersSummarizesAndSortsSlowestFirst() {
        // Record 5 is 20 days old and record 6 belongs to title B, so the filters below drop both
        // and leave records 1 to 4.
        val records = listOf(
            record(1, 0, "COMPLETED", 100), record(2, 3, "SUCCESS", 300), record(3, 1, "FAILED", 50),
            record(4, 2, "CANCELLED", null), record(5, 20, "COMPLETED", 900), record(6, 0, "COMPLETED", 200, title = "B"),
        )
        val filters = ColorizationAnalyticsFilters(ColorizationDateRange.LAST_7_DAYS, mangaTitle = "A", sortOrder = ColorizationSortOrder.SLOWEST_FIRST)
        val result = ColorizationAnalytics.calculate(records, filters, today, ZoneOffset.UTC)
        // Slowest first by totalMs gives 300 (id 2), 100 (id 1) and 50 (id 3), and the record with
        // a null totalMs (id 4) comes last.
        assertEquals(listOf(2L, 1L, 3L, 4L), result.records.map { it.id })
        with(result.summary) {
            // SUCCESS counts as completed alongside COMPLETED, so 2 of the 4 attempts are
            // completed and the success rate is 50%.
            assertEquals(listOf(4, 2, 1, 1), listOf(attempts, completed, failed, cancelled))
            assertEquals(50.0, successRate!!, 0.0)
            // 200 is the midpoint of 100 and 300, the two completed runs, so the failed run's 50
            // and the cancelled run's null are not part of this median.
            assertEquals(200.0, medianTotalMs!!, 0.0)
            // 2,097,152 bytes is 2 × 1,048,576, sent in one second, which gives the expected 2.0.
            assertEquals(2.0, averageUploadMbps!!, 0.0)
            // 8000 GPU ms over 4 pages is 2 seconds per page.
            assertEquals(2.0, averageGpuSecondsPerPage!!, 0.0)
            assertEquals(300L, slowest!!.totalMs)
        }
        // B is still listed although the title filter keeps only A, so the title choices are not
        // narrowed by that filter.
        assertEquals(listOf("A", "B"), result.mangaTitles)
        // With the outcome filter set to FAILED, only record 3 is left out of the same date and
        // title selection.
        val failed = ColorizationAnalytics.calculate(records, filters.copy(outcome = ColorizationOutcomeFilter.FAILED), today, ZoneOffset.UTC)
        assertEquals(listOf(3L), failed.records.map { it.id })
    }
}
