/*
 * Computes colorization benchmark analytics in one pass. calculate narrows the records by date
 * window, manga title and outcome, and sorts them by the chosen order. It then derives counts,
 * timing statistics, transfer rates and per-stage averages, mostly from the successful records
 * alone. The private helpers decide which outcomes count as success, turn byte and millisecond
 * pairs into a rate, and build comparators that push records lacking the sort value to the end.
 * The object holds no state, and passing today and zone makes results reproducible.
 */
package eu.kanade.tachiyomi.data.colorization

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

object ColorizationAnalytics {

    /**
     * Applies the analytics [filters] to [allRecords] and returns the filtered, sorted records along
     * with the aggregated summary and the list of distinct manga titles present in the unfiltered
     * [allRecords].
     */
    fun calculate(
        allRecords: List<ColorizationBenchmark>,
        filters: ColorizationAnalyticsFilters,
        today: LocalDate = LocalDate.now(),
        zone: ZoneId = ZoneId.systemDefault(),
    ): ColorizationAnalyticsResult {
        // Preset windows include both ends, so LAST_7_DAYS with today on the 10th spans the 4th
        // through the 10th; a null bound from ALL or CUSTOM leaves that side open.
        val (fromDate, toDate) = when (filters.dateRange) {
            ColorizationDateRange.LAST_7_DAYS -> today.minusDays(6) to today
            ColorizationDateRange.LAST_30_DAYS -> today.minusDays(29) to today
            ColorizationDateRange.LAST_90_DAYS -> today.minusDays(89) to today
            ColorizationDateRange.ALL -> null to null
            ColorizationDateRange.CUSTOM -> filters.customFrom to filters.customTo
        }

        // Each timestamp is converted to a calendar date in zone before comparing, so a record
        // just after local midnight counts toward the new day.
        val filtered = allRecords
            .asSequence()
            .filter { benchmark ->
                val recordDate = Instant.ofEpochMilli(benchmark.timestamp).atZone(zone).toLocalDate()
                (fromDate == null || !recordDate.isBefore(fromDate)) &&
                    (toDate == null || !recordDate.isAfter(toDate))
            }
            .filter { benchmark -> filters.mangaTitle == null || benchmark.mangaTitle == filters.mangaTitle }
            .filter { benchmark ->
                when (filters.outcome) {
                    ColorizationOutcomeFilter.ALL -> true
                    ColorizationOutcomeFilter.SUCCESS -> isSuccessful(benchmark)
                    // Failures exclude CANCELLED, so SUCCESS, FAILED and CANCELLED never overlap;
                    // any other outcome string that is not a success lands in FAILED.
                    ColorizationOutcomeFilter.FAILED -> !isSuccessful(benchmark) && benchmark.outcome != "CANCELLED"
                    ColorizationOutcomeFilter.CANCELLED -> benchmark.outcome == "CANCELLED"
                }
            }
            .sortedWith(
                when (filters.sortOrder) {
                    ColorizationSortOrder.NEWEST -> compareByDescending { it.timestamp }
                    ColorizationSortOrder.OLDEST -> compareBy { it.timestamp }
                    ColorizationSortOrder.SLOWEST_FIRST ->
                        nullableComparator(descending = true) { it.totalMs }
                    // Metric orders go through nullableComparator so records missing the metric
                    // sort after every record that has it.
                    ColorizationSortOrder.LARGEST_UPLOAD_FIRST ->
                        nullableComparator(descending = true) { it.uploadMs }
                    ColorizationSortOrder.LARGEST_QUEUE_WAIT_FIRST ->
                        nullableComparator(descending = true) { it.serverQueueMs }
                    ColorizationSortOrder.LARGEST_GPU_TIME_FIRST ->
                        nullableComparator(descending = true) { it.gpuMs }
                },
            )
            .toList()

        // Every summary figure except the counts and success rate is computed from these
        // successful records only.
        val successRecords = filtered.filter(::isSuccessful)
        val durations = successRecords.mapNotNull { it.totalMs }.sorted()
        // Pairs page count with GPU milliseconds; the summary divides total GPU seconds by total
        // pages, e.g. 6000 ms across 3 pages gives 2.0 seconds per page.
        val gpuPages = successRecords.mapNotNull {
            // Records with no page count or zero pages are dropped so the per-page figure never
            // divides by zero.
            val pages = it.pageCount?.takeIf { count -> count > 0 } ?: return@mapNotNull null
            val gpuMs = it.gpuMs ?: return@mapNotNull null
            pages to gpuMs
        }
        val uploadRates = successRecords.mapNotNull {
            // Upload size prefers uploadBytes and falls back to originalBytes; missing or zero
            // upload times are skipped so no rate divides by zero.
            val bytes = it.uploadBytes ?: it.originalBytes ?: return@mapNotNull null
            val uploadMs = it.uploadMs?.takeIf { ms -> ms > 0 } ?: return@mapNotNull null
            bytes to uploadMs
        }
        val resultRates = successRecords.mapNotNull {
            // Result size follows the same scheme, using the archive size first and then
            // coloredBytes.
            val bytes = it.resultArchiveBytes ?: it.coloredBytes ?: return@mapNotNull null
            val downloadMs = it.resultDownloadMs?.takeIf { ms -> ms > 0 } ?: return@mapNotNull null
            bytes to downloadMs
        }
        // A stage with no value on any successful record is omitted rather than averaged as zero,
        // and each stage is averaged only over the records that carry it.
        val averageStageDurations = ColorizationStageMetric.Stage.entries.mapNotNull { stage ->
            val values = successRecords.mapNotNull { benchmark ->
                when (stage) {
                    ColorizationStageMetric.Stage.ORIGINAL_DOWNLOAD -> benchmark.originalDownloadMs?.toDouble()
                    ColorizationStageMetric.Stage.QUEUE_WAIT -> benchmark.queueWaitMs?.toDouble()
                    ColorizationStageMetric.Stage.UPLOAD_PREPROCESSING -> benchmark.uploadPreprocessingMs?.toDouble()
                    ColorizationStageMetric.Stage.UPLOAD -> benchmark.uploadMs?.toDouble()
                    ColorizationStageMetric.Stage.SERVER_QUEUE -> benchmark.serverQueueMs?.toDouble()
                    ColorizationStageMetric.Stage.GPU -> benchmark.gpuMs?.toDouble()
                    ColorizationStageMetric.Stage.RESULT_DOWNLOAD -> benchmark.resultDownloadMs?.toDouble()
                    ColorizationStageMetric.Stage.RECONSTRUCTION -> benchmark.reconstructionMs?.toDouble()
                    ColorizationStageMetric.Stage.STORAGE -> benchmark.storageMs?.toDouble()
                }
            }.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
            stage to values.average()
        }
        // The sum of stage averages is the denominator for each stage's share; because stages
        // average over different record subsets, it need not equal averageTotalMs.
        val totalStageMs = averageStageDurations.sumOf { it.second }

        val summary = ColorizationAnalyticsSummary(
            attempts = filtered.size,
            completed = successRecords.size,
            failed = filtered.count { !isSuccessful(it) && it.outcome != "CANCELLED" },
            cancelled = filtered.count { it.outcome == "CANCELLED" },
            successRate = if (filtered.isNotEmpty()) {
                // Yields a 0–100 value, or null for an empty selection instead of dividing by
                // zero.
                successRecords.size * 100.0 / filtered.size
            } else {
                null
            },
            averageTotalMs = durations.takeIf { it.isNotEmpty() }?.average(),
            medianTotalMs = if (durations.isEmpty()) {
                null
            } else if (durations.size % 2 == 1) {
                // An odd count takes the middle element, and an even count averages the two middle
                // ones: 100, 200, 300, 400 gives (300 + 200) / 2 = 250.
                durations[durations.size / 2].toDouble()
            } else {
                (durations[durations.size / 2] + durations[durations.size / 2 - 1]) / 2.0
            },
            fastest = successRecords.filter { it.totalMs != null }.minByOrNull { it.totalMs!! },
            slowest = successRecords.filter { it.totalMs != null }.maxByOrNull { it.totalMs!! },
            totalPages = successRecords.mapNotNull { it.pageCount }.takeIf { it.isNotEmpty() }?.sum(),
            averageGpuSecondsPerPage = gpuPages.takeIf { it.isNotEmpty() }?.let { pages ->
                (pages.sumOf { it.second } / 1000.0) / pages.sumOf { it.first }
            },
            totalOriginalBytes = successRecords.mapNotNull { it.originalBytes }.takeIf { it.isNotEmpty() }?.sum(),
            totalColoredBytes = successRecords.mapNotNull { it.coloredBytes }.takeIf { it.isNotEmpty() }?.sum(),
            averageUploadMbps = uploadRates.transferRate(),
            averageDownloadMbps = resultRates.transferRate(),
            stages = averageStageDurations.map { (stage, averageMs) ->
                ColorizationStageMetric(
                    stage = stage,
                    averageMs = averageMs,
                    percentage = if (totalStageMs > 0) (averageMs / totalStageMs) else 0.0,
                )
            },
        )

        // Titles come from every record rather than the filtered list, so the choices stay
        // available while a title filter is active; ordering ignores case.
        val availableMangaTitles = allRecords.map { it.mangaTitle }.distinct().sortedBy { it.lowercase() }
        return ColorizationAnalyticsResult(
            records = filtered,
            summary = summary,
            mangaTitles = availableMangaTitles,
        )
    }

    private fun isSuccessful(benchmark: ColorizationBenchmark): Boolean {
        // Both SUCCESS and COMPLETED count as success.
        return benchmark.outcome == "SUCCESS" || benchmark.outcome == "COMPLETED"
    }

    private fun List<Pair<Long, Long>>?.transferRate(): Double? {
        val safeRates = this?.takeIf { it.isNotEmpty() } ?: return null
        // Total bytes in 1,048,576-byte units are divided by total seconds, which weights the rate
        // by volume rather than averaging per-record rates: 2,097,152 bytes over 2000 ms gives
        // 1.0.
        return (safeRates.sumOf { it.first } / 1_048_576.0) / (safeRates.sumOf { it.second } / 1000.0)
    }

    /**
     * Orders by the selected value with missing values last; records missing the value on both sides
     * are ordered newest first.
     */
    private fun nullableComparator(
        descending: Boolean,
        selector: (ColorizationBenchmark) -> Long?,
    ): Comparator<ColorizationBenchmark> = Comparator { a, b ->
        val first = selector(a)
        val second = selector(b)
        when {
            // When both values are missing the newer record goes first, and a record missing its
            // value always sorts after one that has it, whatever the descending flag says.
            first == null && second == null -> b.timestamp.compareTo(a.timestamp)
            first == null -> 1
            second == null -> -1
            descending -> second.compareTo(first)
            else -> first.compareTo(second)
        }
    }
}
