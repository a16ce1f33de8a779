/*
 * Stores and reads colorization jobs and their benchmark records through the shared database
 * handler, converting between query rows and the app's job and benchmark objects. Writes go out
 * field by field to the generated queries. Reads come back through mapJob or mapBenchmark, passed
 * as function references. Enum fields are stored as their constant names and parsed back with
 * valueOf, so the write and read sides must agree on those names. Each read has two forms: a
 * one-time suspend call that returns a list, and a Flow subscription for callers that watch the
 * table.
 */
package eu.kanade.tachiyomi.data.colorization

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import tachiyomi.data.DatabaseHandler

/**
 * Holds no state of its own beyond the handler, so every call goes straight to the database and
 * callers share whatever the tables hold.
 */
class ColorizationRepository(private val handler: DatabaseHandler) {
    /**
     * Returns null when no job row exists for the chapter, so callers can tell a missing job apart
     * from one in any state.
     */
    suspend fun get(chapterId: Long): ColorizationJob? {
        return handler.awaitOneOrNull { colorization_jobsQueries.getByChapterId(chapterId, ::mapJob) }
    }

    /**
     * Runs the same query as observeJobs but only once, returning the list as it stood at the
     * moment of the call instead of a stream.
     */
    suspend fun all(): List<ColorizationJob> {
        return handler.awaitList { colorization_jobsQueries.observeAll(mapper = ::mapJob) }
    }

    /**
     * Returns the observeAll query as a Flow through the handler's subscription, for callers that
     * keep watching the job list.
     */
    fun observeJobs(): Flow<List<ColorizationJob>> {
        return handler.subscribeToList { colorization_jobsQueries.observeAll(mapper = ::mapJob) }
    }

    /**
     * Uses the getUnfinished query; which states count as unfinished is decided by that query, not
     * by this class.
     */
    suspend fun unfinished(): List<ColorizationJob> {
        return handler.awaitList { colorization_jobsQueries.getUnfinished(::mapJob) }
    }

    /**
     * Reads all benchmark rows once, each mapped through mapBenchmark.
     */
    suspend fun benchmarks(): List<ColorizationBenchmark> {
        return handler.awaitList { colorization_jobsQueries.getBenchmarks(::mapBenchmark) }
    }

    /**
     * Flow form of the benchmark list, built on the observeBenchmarks query.
     */
    fun observeBenchmarks(): Flow<List<ColorizationBenchmark>> {
        return handler.subscribeToList { colorization_jobsQueries.observeBenchmarks(::mapBenchmark) }
    }

    /**
     * Writes only the listed fields, so benchmark.id is never sent to the query. mode is stored by
     * its enum name, which mapBenchmark later reads back with valueOf.
     */
    suspend fun insertBenchmark(benchmark: ColorizationBenchmark) {
        handler.await {
            colorization_jobsQueries.insertBenchmark(
                timestamp = benchmark.timestamp,
                manga_title = benchmark.mangaTitle,
                chapter_title = benchmark.chapterTitle,
                chapter_id = benchmark.chapterId,
                source_id = benchmark.sourceId,
                server_job_id = benchmark.serverJobId,
                attempt = benchmark.attempt,
                outcome = benchmark.outcome,
                error = benchmark.error,
                original_bytes = benchmark.originalBytes,
                colored_bytes = benchmark.coloredBytes,
                page_count = benchmark.pageCount,
                upload_ms = benchmark.uploadMs,
                server_queue_ms = benchmark.serverQueueMs,
                gpu_ms = benchmark.gpuMs,
                result_download_ms = benchmark.resultDownloadMs,
                storage_ms = benchmark.storageMs,
                total_ms = benchmark.totalMs,
                gpu_name = benchmark.gpuName,
                backend_version = benchmark.backendVersion,
                original_download_ms = benchmark.originalDownloadMs,
                queue_wait_ms = benchmark.queueWaitMs,
                mode = benchmark.mode.name,
                upload_preprocessing_ms = benchmark.uploadPreprocessingMs,
                upload_bytes = benchmark.uploadBytes,
                result_archive_bytes = benchmark.resultArchiveBytes,
                reconstruction_ms = benchmark.reconstructionMs,
            )
        }
    }

    /**
     * Runs inside a transaction, so the deletion is applied as one unit.
     */
    suspend fun deleteAllBenchmarks() {
        handler.await(inTransaction = true) { colorization_jobsQueries.deleteAllBenchmarks() }
    }

    suspend fun deleteBenchmarks(ids: List<Long>) {
        // An empty list returns before any database call is made.
        if (ids.isEmpty()) return
        handler.await(inTransaction = true) { colorization_jobsQueries.deleteBenchmarksByIds(ids) }
    }

    /**
     * Writes the whole job through the upsert query. state and mode are stored as enum names, so
     * renaming a State or Mode constant would make mapJob fail on rows already stored under the
     * old name.
     */
    suspend fun upsert(job: ColorizationJob) {
        handler.await {
            colorization_jobsQueries.upsert(
                chapter_id = job.chapterId,
                manga_id = job.mangaId,
                source_id = job.sourceId,
                manga_title = job.mangaTitle,
                chapter_title = job.chapterTitle,
                chapter_url = job.chapterUrl,
                chapter_scanlator = job.chapterScanlator,
                state = job.state.name,
                error = job.error,
                retry_count = job.retryCount,
                progress_current = job.progressCurrent,
                progress_total = job.progressTotal,
                server_job_id = job.serverJobId,
                created_at = job.createdAt,
                updated_at = job.updatedAt,
                original_download_started_at = job.originalDownloadStartedAt,
                original_download_completed_at = job.originalDownloadCompletedAt,
                processing_started_at = job.processingStartedAt,
                mode = job.mode.name,
                prerequisite_retry_count = job.prerequisiteRetryCount,
                standard_output_optimization = job.standardOutputOptimization,
                backend_job_identity = job.backendJobIdentity,
                colorized_pages = job.colorizedPages,
                reduced_retry_pages = job.reducedRetryPages,
                fallback_pages = job.fallbackPages,
                // Stored as a JSON array; an empty list is stored as null
                fallback_page_names = job.fallbackPageNames.takeIf(List<String>::isNotEmpty)?.let {
                    // For example, the names a.png and b.png are stored as the text
                    // ["a.png","b.png"], and mapJob decodes that back into the same two-item list.
                    Json.encodeToString(ListSerializer(String.serializer()), it)
                },
                partial = job.partial,
            )
        }
    }

    /**
     * Removes the job row for this chapter only; benchmark rows for the same chapter are not
     * touched here.
     */
    suspend fun delete(chapterId: Long) {
        handler.await { colorization_jobsQueries.delete(chapterId) }
    }

    /**
     * Passed as a function reference, so its parameters must follow the column order and types of
     * the benchmark queries; adding a column means adding a parameter in the same place.
     * ColorizationJob.Mode.valueOf throws IllegalArgumentException when a stored mode name matches
     * no constant.
     */
    private fun mapBenchmark(
        id: Long,
        timestamp: Long,
        mangaTitle: String,
        chapterTitle: String,
        chapterId: Long,
        sourceId: Long,
        serverJobId: String?,
        attempt: Long,
        outcome: String,
        error: String?,
        originalBytes: Long?,
        coloredBytes: Long?,
        pageCount: Long?,
        uploadMs: Long?,
        serverQueueMs: Long?,
        gpuMs: Long?,
        resultDownloadMs: Long?,
        storageMs: Long?,
        totalMs: Long?,
        gpuName: String?,
        backendVersion: String?,
        originalDownloadMs: Long?,
        queueWaitMs: Long?,
        mode: String,
        uploadPreprocessingMs: Long?,
        uploadBytes: Long?,
        resultArchiveBytes: Long?,
        reconstructionMs: Long?,
    ) = ColorizationBenchmark(
        id = id,
        timestamp = timestamp,
        mangaTitle = mangaTitle,
        chapterTitle = chapterTitle,
        chapterId = chapterId,
        sourceId = sourceId,
        serverJobId = serverJobId,
        attempt = attempt,
        outcome = outcome,
        error = error,
        originalBytes = originalBytes,
        coloredBytes = coloredBytes,
        pageCount = pageCount,
        uploadMs = uploadMs,
        serverQueueMs = serverQueueMs,
        gpuMs = gpuMs,
        resultDownloadMs = resultDownloadMs,
        storageMs = storageMs,
        totalMs = totalMs,
        gpuName = gpuName,
        backendVersion = backendVersion,
        originalDownloadMs = originalDownloadMs,
        queueWaitMs = queueWaitMs,
        mode = ColorizationJob.Mode.valueOf(mode),
        uploadPreprocessingMs = uploadPreprocessingMs,
        uploadBytes = uploadBytes,
        resultArchiveBytes = resultArchiveBytes,
        reconstructionMs = reconstructionMs,
    )

    /**
     * Passed as a function reference to the job queries, so its parameter order must match their
     * columns. State.valueOf and Mode.valueOf throw on names they don't know. fallbackPageNames
     * always comes back as a list: a null column gives an empty list, and text that fails to
     * decode as a JSON string array also gives an empty list instead of an error, through
     * runCatching and getOrDefault. So a stored null and a corrupt value read back the same way,
     * and the empty-list-to-null rule in upsert round-trips to an empty list.
     */
    private fun mapJob(
        chapterId: Long,
        mangaId: Long,
        sourceId: Long,
        mangaTitle: String,
        chapterTitle: String,
        chapterUrl: String,
        chapterScanlator: String?,
        state: String,
        error: String?,
        retryCount: Long,
        progressCurrent: Long?,
        progressTotal: Long?,
        serverJobId: String?,
        createdAt: Long,
        updatedAt: Long,
        originalDownloadStartedAt: Long?,
        originalDownloadCompletedAt: Long?,
        processingStartedAt: Long?,
        mode: String,
        prerequisiteRetryCount: Long,
        standardOutputOptimization: Boolean,
        backendJobIdentity: String?,
        colorizedPages: Long?,
        reducedRetryPages: Long?,
        fallbackPages: Long?,
        fallbackPageNames: String?,
        partial: Boolean,
    ) = ColorizationJob(
        chapterId = chapterId,
        mangaId = mangaId,
        sourceId = sourceId,
        mangaTitle = mangaTitle,
        chapterTitle = chapterTitle,
        chapterUrl = chapterUrl,
        chapterScanlator = chapterScanlator,
        state = ColorizationJob.State.valueOf(state),
        error = error,
        retryCount = retryCount,
        progressCurrent = progressCurrent,
        progressTotal = progressTotal,
        serverJobId = serverJobId,
        createdAt = createdAt,
        updatedAt = updatedAt,
        originalDownloadStartedAt = originalDownloadStartedAt,
        originalDownloadCompletedAt = originalDownloadCompletedAt,
        processingStartedAt = processingStartedAt,
        mode = ColorizationJob.Mode.valueOf(mode),
        prerequisiteRetryCount = prerequisiteRetryCount,
        standardOutputOptimization = standardOutputOptimization,
        backendJobIdentity = backendJobIdentity,
        colorizedPages = colorizedPages,
        reducedRetryPages = reducedRetryPages,
        fallbackPages = fallbackPages,
        fallbackPageNames = fallbackPageNames
            ?.let { runCatching { Json.decodeFromString(ListSerializer(String.serializer()), it) }.getOrDefault(emptyList()) }
            .orEmpty(),
        partial = partial,
    )
}
