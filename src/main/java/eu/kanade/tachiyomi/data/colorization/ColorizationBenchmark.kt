/*
 * Holds one record of a chapter colorization attempt, pairing identifiers, a mode and an outcome
 * string with optional byte counts and millisecond timings.
 */
package eu.kanade.tachiyomi.data.colorization

/**
 * As a data class, equals, hashCode and copy cover every field, id included, so records differing
 * only in id are unequal; each nullable measurement can be null independently.
 */
data class ColorizationBenchmark(
    val timestamp: Long,
    val mangaTitle: String,
    val chapterTitle: String,
    val chapterId: Long,
    val sourceId: Long,
    val serverJobId: String?,
    val attempt: Long,
    val outcome: String,
    val error: String?,
    val originalBytes: Long?,
    val coloredBytes: Long?,
    val pageCount: Long?,
    val uploadMs: Long?,
    val serverQueueMs: Long?,
    val gpuMs: Long?,
    val resultDownloadMs: Long?,
    val storageMs: Long?,
    val totalMs: Long?,
    val gpuName: String?,
    val backendVersion: String?,
    val originalDownloadMs: Long?,
    val queueWaitMs: Long?,
    val mode: ColorizationJob.Mode,
    val uploadPreprocessingMs: Long?,
    val uploadBytes: Long?,
    val resultArchiveBytes: Long?,
    val reconstructionMs: Long?,
    val id: Long,
)
