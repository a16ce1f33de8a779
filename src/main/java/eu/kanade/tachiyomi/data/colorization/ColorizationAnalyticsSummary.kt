/*
 * Aggregates colorization attempts into outcome counts, success rate, timing, page, byte and
 * throughput figures, plus fastest and slowest benchmarks and per-stage stats.
 */
package eu.kanade.tachiyomi.data.colorization

data class ColorizationAnalyticsSummary(
    val attempts: Int,
    val completed: Int,
    val failed: Int,
    val cancelled: Int,
    val successRate: Double?,
    val averageTotalMs: Double?,
    val medianTotalMs: Double?,
    val fastest: ColorizationBenchmark?,
    val slowest: ColorizationBenchmark?,
    val totalPages: Long?,
    val averageGpuSecondsPerPage: Double?,
    val totalOriginalBytes: Long?,
    val totalColoredBytes: Long?,
    val averageUploadMbps: Double?,
    val averageDownloadMbps: Double?,
    val stages: List<ColorizationStageMetric>,
)
