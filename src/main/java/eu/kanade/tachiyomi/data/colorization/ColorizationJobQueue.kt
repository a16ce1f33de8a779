/*
 * The colorization queue: jobs live in the colorization_jobs table and are mirrored into [jobs].
 * A job is QUEUED when asked for, READY once its original chapter CBZ is in the downloads folder
 * (or DOWNLOADING_ORIGINAL while a download for it runs), then the worker's processAvailable runs
 * the pipeline [process]: UPLOADING → COLORIZING (server progress) → DOWNLOADING_RESULT → SAVING
 * (reconstruction in OPTIMIZED mode, registration through ColorizedChapterStorage) → COMPLETED,
 * writing one benchmark row per attempt. Transient server errors put the job back to READY with a
 * retry count (the worker retries with backoff) until MAX_RETRIES; other errors end in FAILED.
 * Without a reachable server, processable jobs wait in WAITING_FOR_CONNECTION until resumed.
 */
package eu.kanade.tachiyomi.data.colorization

import com.hippo.unifile.RawFile
import com.hippo.unifile.UniFile
import eu.kanade.domain.connections.service.ConnectionsPreferences
import eu.kanade.tachiyomi.App
import eu.kanade.tachiyomi.data.colorizedChapter.ColorizedChapterStorage
import eu.kanade.tachiyomi.data.download.DownloadManager
import eu.kanade.tachiyomi.data.download.DownloadProvider
import eu.kanade.tachiyomi.data.download.model.Download
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import tachiyomi.domain.source.service.SourceManager
import tachiyomi.domain.storage.service.StorageManager

/**
 * Building the queue starts observeJobs in its own scope, so the job mirror begins filling as soon
 * as the instance exists.
 */
class ColorizationJobQueue internal constructor(
    private val context: App,
    internal val repository: ColorizationRepository,
    internal val connectionService: ColorizationConnectionService,
    private val archive: OptimizedColorizationArchive,
    private val storage: ColorizedChapterStorage,
    private val storageManager: StorageManager,
    private val downloadProvider: DownloadProvider,
    private val downloadManager: DownloadManager,
    private val sourceManager: SourceManager,
    private val preferences: ConnectionsPreferences,
) {
    /**
     * Map from chapter id to job; jobs exposes it read-only.
     */
    internal val _jobs = MutableStateFlow<Map<Long, ColorizationJob>>(emptyMap())
    val jobs: StateFlow<Map<Long, ColorizationJob>> = _jobs.asStateFlow()

    /** Chapters cancelled by the user; a running pipeline stops at its next check. */
    internal val cancelled: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    /**
     * One Mutex per chapter id.
     */
    internal val chapterLocks = ConcurrentHashMap<Long, Mutex>()
    /**
     * SupervisorJob keeps a failure in one launched task, such as a download watcher or a
     * background server cancel, from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * process returns Processed when the job ended or was cancelled, and WaitingForImage when it
     * went back to READY for a retry. processAvailable returns Empty when the server could not be
     * reached.
     */
    enum class ProcessResult { Empty, Processed, WaitingForImage }

    /**
     * Thrown by update and checkCancelled; process turns it into a CANCELLED benchmark row.
     */
    private class ChapterCancelledException : Exception("Cancelled by user")

    init {
        scope.launch { observeJobs() }
    }

    /** Queues a chapter for colorization; its modes come from the colorization settings. */
    suspend fun enqueue(mangaId: Long, sourceId: Long, mangaTitle: String, chapterId: Long, chapterTitle: String, chapterUrl: String, scanlator: String?) {
        val now = System.currentTimeMillis()
        val store = preferences.preferenceStore
        // A chapter cancelled before has to leave the cancelled set first, or update would refuse
        // every new state for it.
        cancelled -= chapterId
        enqueueJob(
            ColorizationJob(
                chapterId = chapterId, mangaId = mangaId, sourceId = sourceId, mangaTitle = mangaTitle,
                chapterTitle = chapterTitle, chapterUrl = chapterUrl, chapterScanlator = scanlator,
                state = ColorizationJob.State.QUEUED, createdAt = now, updatedAt = now,
                mode = if (store.getBoolean("optimized_colorization", false).get()) ColorizationJob.Mode.OPTIMIZED else ColorizationJob.Mode.STANDARD,
                standardOutputOptimization = store.getBoolean("standard_output_optimization", false).get(),
            ),
        )
    }

    /**
     * A chapter indicator's action: a waiting job resumes, a queued or running one is cancelled, a
     * colored copy is deleted, a failed job is retried, and any other chapter is queued.
     */
    suspend fun onIndicatorAction(
        mangaId: Long,
        sourceId: Long,
        mangaTitle: String,
        chapterId: Long,
        chapterTitle: String,
        chapterUrl: String,
        scanlator: String?,
    ) {
        val job = repository.get(chapterId)
        val source = sourceManager.getOrStub(sourceId)
        // The first matching branch wins. WAITING_FOR_CONNECTION is tested before the not-finished
        // branch, because it would otherwise be cancelled rather than resumed. A FAILED job whose
        // colored copy still exists gets the copy deleted, not a retry.
        when {
            job?.state == ColorizationJob.State.WAITING_FOR_CONNECTION -> resumeWaiting(chapterId)
            job != null && job.state !in FINISHED_STATES -> cancel(chapterId)
            storage.getAvailableColorizedCbz(source, mangaId, mangaTitle, chapterId, chapterTitle, chapterUrl) != null ->
                storage.removeColorizedResult(source, mangaId, mangaTitle, chapterId, chapterTitle, chapterUrl)
            job?.state == ColorizationJob.State.FAILED -> {
                cancelled -= chapterId
                // A retry starts over: no error, no server job and a retry count of 0, so it gets
                // the full MAX_RETRIES again.
                retryJob(job.copy(state = ColorizationJob.State.QUEUED, error = null, retryCount = 0, serverJobId = null))
            }
            else -> enqueue(mangaId, sourceId, mangaTitle, chapterId, chapterTitle, chapterUrl, scanlator)
        }
    }

    /** Asks the server for its health, then runs the pipelines of all processable jobs. */
    suspend fun processAvailable(onUpdate: suspend (ColorizationJob) -> Unit): ProcessResult {
        val capability = try {
            connectionService.health()
        } catch (e: ColorizationConnectionService.ServiceException) {
            // When the server can't be reached, every READY job is parked with the exception's
            // message as its error, and no pipeline runs.
            repository.unfinished()
                .filter { it.state in PROCESSABLE_STATES }
                .forEach { update(it.copy(state = ColorizationJob.State.WAITING_FOR_CONNECTION, error = e.message)) }
            return ProcessResult.Empty
        }
        // The health reply is handed on so each benchmark row can record the GPU name and backend
        // version.
        return processAvailableLoop(onUpdate, capability)
    }

    /** The pipeline of one READY job, run under its chapter lock. */
    internal suspend fun process(
        job: ColorizationJob,
        onUpdate: suspend (ColorizationJob) -> Unit,
        capability: ColorizationConnectionService.HealthInfo?,
    ): ProcessResult {
        // startedAt becomes processingStartedAt, the start of the benchmark's totalMs, and the end
        // of its queue wait.
        val startedAt = System.currentTimeMillis()
        // current is shared with ProgressWriter and ProgressRecorder, so every writer stores over
        // the latest copy of the job instead of a stale one.
        val current = Ref.ObjectRef<ColorizationJob>()
        val benchmark = BenchmarkBuilder(job, capability, startedAt)
        // The work directory is per chapter and is removed in the finally block, whatever the
        // outcome.
        val workDir = File(context.cacheDir, "colorization/${job.chapterId}").apply { mkdirs() }
        val progress = ProgressWriter(current, onUpdate)
        suspend fun advance(state: ColorizationJob.State, change: (ColorizationJob) -> ColorizationJob = { it }) {
            // The state is set and the progress cleared before change runs, so change can override
            // them. update throws ChapterCancelledException if the chapter was cancelled, which
            // ends the pipeline at the next state change.
            current.element = update(change(current.element.copy(state = state, progressCurrent = null, progressTotal = null)))
            onUpdate(current.element)
        }
        current.element = job
        try {
            // No benchmark builder is passed here, so terminalFailure builds its own, timed from
            // the job's processingStartedAt or updatedAt.
            val original = findOriginal(job) ?: return terminalFailure(job, "The original chapter CBZ is no longer in the downloads folder")
            benchmark.originalBytes = original.length()
            advance(ColorizationJob.State.UPLOADING) { it.copy(processingStartedAt = startedAt, error = null) }
            val upload = File(workDir, "upload.zip")
            benchmark.uploadPreprocessingMs = timed {
                if (job.mode == ColorizationJob.Mode.OPTIMIZED) {
                    // The OPTIMIZED path records the page count returned by
                    // createInferenceArchive; the STANDARD path copies the CBZ byte for byte.
                    benchmark.pageCount = archive.createInferenceArchive(original, RawFile(upload)).toLong()
                } else {
                    original.openInputStream().use { input -> upload.outputStream().use { input.copyTo(it) } }
                }
            }
            benchmark.uploadBytes = upload.length()
            // timed is inline, so the lambda can assign this lateinit local; if submit throws, it
            // is never read.
            lateinit var submission: ColorizationConnectionService.Submission
            benchmark.uploadMs = timed {
                submission = connectionService.submit(job.mode, job.standardOutputOptimization, upload) { sent, total ->
                    transferProgress(current.element, progress, sent, total)
                }
            }
            benchmark.serverJobId = submission.jobId
            // The server job id is stored before polling, so recover can cancel the remote job if
            // the app stops mid-pipeline.
            advance(ColorizationJob.State.COLORIZING) { it.copy(serverJobId = submission.jobId, backendJobIdentity = submission.identity) }
            val recorder = ProgressRecorder(this, current, progress)
            var status: ColorizationConnectionService.JobStatus
            // Polling waits 250 ms before each status request, including the first, and checks for
            // cancellation between requests. Unknown states keep the loop going with no time
            // limit.
            while (true) {
                delay(POLL_INTERVAL_MS)
                checkCancelled(job.chapterId)
                status = connectionService.status(submission.jobId)
                when (status.state) {
                    "completed" -> break
                    "failed" -> return terminalFailure(current.element, "Colorization server failed: ${status.error ?: "unknown error"}", benchmark)
                    "cancelled" -> throw ChapterCancelledException()
                }
                if (status.pagesTotal > 0) recorder(status.pagesDone, status.pagesTotal)
            }
            // status here is the "completed" reply. Its pagesTotal replaces the page count taken
            // from the inference archive.
            benchmark.serverQueueMs = status.queueMs
            benchmark.gpuMs = status.gpuMs
            benchmark.pageCount = status.pagesTotal
            advance(ColorizationJob.State.DOWNLOADING_RESULT)
            val result = File(workDir, "result.zip")
            benchmark.resultDownloadMs = timed {
                result.outputStream().use { output ->
                    benchmark.resultArchiveBytes = connectionService.downloadResult(submission.jobId, output) { received, total ->
                        transferProgress(current.element, progress, received, total)
                    }
                }
            }
            advance(ColorizationJob.State.SAVING)
            // In STANDARD mode the downloaded result is already the colored CBZ and is registered
            // as is.
            val colored = if (job.mode == ColorizationJob.Mode.OPTIMIZED) {
                File(workDir, "colored.cbz").also { file ->
                    benchmark.reconstructionMs = timed { archive.reconstruct(original, UniFile(result), RawFile(file)) }
                }
            } else {
                result
            }
            benchmark.coloredBytes = colored.length()
            // Cancellation is checked once more before the result is registered.
            checkCancelled(job.chapterId)
            // getOrThrow rethrows a failed registration. Only ServiceException and
            // ChapterCancelledException are caught below; any other exception leaves process after
            // the finally block has run.
            benchmark.storageMs = timed {
                storage.registerValidatedResult(
                    source = sourceManager.getOrStub(job.sourceId),
                    mangaId = job.mangaId,
                    mangaTitle = job.mangaTitle,
                    chapterId = job.chapterId,
                    chapterName = job.chapterTitle,
                    chapterUrl = job.chapterUrl,
                    validatedFile = UniFile(colored),
                ).getOrThrow()
            }
            // The original is deleted only after a successful registration, and only if the
            // setting is on; it defaults to off.
            if (preferences.preferenceStore.getBoolean("auto_delete_original_after_colorization", false).get()) {
                original.delete()
            }
            advance(ColorizationJob.State.COMPLETED) {
                it.copy(
                    error = null,
                    colorizedPages = status.colorizedPages,
                    reducedRetryPages = status.reducedRetryPages,
                    fallbackPages = status.fallbackPages,
                    fallbackPageNames = status.fallbackPageNames,
                    partial = status.partial,
                )
            }
            repository.insertBenchmark(benchmark.build(current.element, "COMPLETED", null))
            return ProcessResult.Processed
        } catch (e: ChapterCancelledException) {
            // Only the benchmark row is written here; process leaves the job's state as it is.
            repository.insertBenchmark(benchmark.build(current.element, "CANCELLED", e.message))
            return ProcessResult.Processed
        } catch (e: ColorizationConnectionService.ServiceException) {
            // Network, Timeout and ServerError are retried. Unauthorized, InvalidResponse and the
            // URL errors fail at once.
            val transient = e.reason == ColorizationConnectionService.FailureReason.Network ||
                e.reason == ColorizationConnectionService.FailureReason.Timeout ||
                e.reason == ColorizationConnectionService.FailureReason.ServerError
            // With MAX_RETRIES 3, retryCount 0 and 1 go back to READY as 1 and 2, and retryCount 2
            // gives 3 >= 3 and fails, so a job gets at most three attempts.
            if (!transient || job.retryCount + 1 >= MAX_RETRIES) {
                return terminalFailure(current.element, e.message ?: e.reason.name, benchmark)
            }
            repository.insertBenchmark(benchmark.build(current.element, "RETRY", e.message))
            // The retry is built from the job as it was at the start, not from current, so
            // progress and the other fields written during the attempt are dropped; the server job
            // id is cleared.
            update(job.copy(state = ColorizationJob.State.READY, retryCount = job.retryCount + 1, error = e.message, serverJobId = null))
            return ProcessResult.WaitingForImage
        } finally {
            workDir.deleteRecursively()
        }
    }

    /** Marks the job FAILED with [message] and records the failed attempt. */
    internal suspend fun terminalFailure(job: ColorizationJob, message: String, benchmark: BenchmarkBuilder? = null): ProcessResult {
        // A cancelled chapter is never marked FAILED, and no benchmark is written for it here.
        if (job.chapterId in cancelled) return ProcessResult.Processed
        val failed = update(job.copy(state = ColorizationJob.State.FAILED, error = message, progressCurrent = null, progressTotal = null))
        // Without a builder, the row's totalMs runs from processingStartedAt, or from updatedAt
        // when that is null.
        repository.insertBenchmark((benchmark ?: BenchmarkBuilder(job, null, job.processingStartedAt ?: job.updatedAt)).build(failed, "FAILED", message))
        return ProcessResult.Processed
    }

    /**
     * Defaults to 6 when the setting is unset.
     */
    internal fun maxRemoteJobs(): Int = preferences.preferenceStore.getInt("maximum_remote_colorization_jobs", 6).get()

    internal fun checkCancelled(chapterId: Long) {
        if (chapterId in cancelled) throw ChapterCancelledException()
    }

    /**
     * READY when the chapter's CBZ is in the downloads folder; DOWNLOADING_ORIGINAL while a
     * download of it runs (checked again once it ends); FAILED when no original can come.
     */
    internal suspend fun prepareOriginal(job: ColorizationJob, firstAttempt: Boolean) {
        if (findOriginal(job) != null) {
            // The completion time is recorded whenever the CBZ is found, even if no download ran.
            update(job.copy(state = ColorizationJob.State.READY, originalDownloadCompletedAt = System.currentTimeMillis(), error = null))
            ColorizationWorker.enqueue(context)
            return
        }
        val download = downloadManager.getQueuedDownloadOrNull(job.chapterId)
        // The first attempt counts as 0; each recheck adds one to the stored count. With
        // MAX_RETRIES 3, a job whose prerequisiteRetryCount is already 3 reaches 4 and fails.
        val attempts = if (firstAttempt) 0 else job.prerequisiteRetryCount + 1
        // The job fails when there is no queued download, when the download already reached a
        // status in READY_DOWNLOAD_STATES without producing the CBZ, or when it is out of
        // attempts.
        if (download == null || download.status in READY_DOWNLOAD_STATES || attempts > MAX_RETRIES) {
            terminalFailure(job, "The original chapter is not downloaded: download it, then colorize it again")
            return
        }
        val downloading = update(
            job.copy(
                state = ColorizationJob.State.DOWNLOADING_ORIGINAL,
                originalDownloadStartedAt = job.originalDownloadStartedAt ?: System.currentTimeMillis(),
                prerequisiteRetryCount = attempts,
            ),
        )
        // The watcher runs in the queue's scope, not the caller's. It outlives this call and stops
        // collecting progress once the download reaches a status in READY_DOWNLOAD_STATES.
        scope.launch {
            val collector = launch { ProgressCollector(this@ColorizationJobQueue, download, downloading).collect() }
            download.statusFlow.first { it in READY_DOWNLOAD_STATES }
            collector.cancel()
            // If the job was cancelled or changed state while downloading, nothing more is done.
            val waiting = repository.get(job.chapterId)?.takeIf { it.state == ColorizationJob.State.DOWNLOADING_ORIGINAL } ?: return@launch
            // The job is set back to QUEUED before the recheck is scheduled.
            retryOriginalDownloadAfter(0, update(waiting.copy(state = ColorizationJob.State.QUEUED)))
        }
    }

    /** Stores [job] with a new update time; a cancelled chapter only takes CANCELLED. */
    internal suspend fun update(job: ColorizationJob): ColorizationJob {
        // update is the single store path for jobs, so this check is what makes cancel stop a
        // pipeline at its next write.
        if (job.chapterId in cancelled && job.state != ColorizationJob.State.CANCELLED) throw ChapterCancelledException()
        // updatedAt is always replaced with the current time, whatever the caller set.
        return job.copy(updatedAt = System.currentTimeMillis()).also { repository.upsert(it) }
    }

    suspend fun cancel(chapterId: Long) {
        // The chapter is marked first, so a pipeline still running can no longer store a
        // non-cancelled state while cancelChapter runs.
        cancelled += chapterId
        cancelChapter(chapterId)
    }

    /** A job waiting for a server goes back to READY and the worker starts; false otherwise. */
    suspend fun resumeWaiting(chapterId: Long): Boolean {
        // Only a job in WAITING_FOR_CONNECTION is resumed; any other state returns false without
        // changes.
        val job = repository.get(chapterId)?.takeIf { it.state == ColorizationJob.State.WAITING_FOR_CONNECTION } ?: return false
        update(job.copy(state = ColorizationJob.State.READY, error = null))
        ColorizationWorker.enqueue(context)
        return true
    }

    /**
     * At start: jobs interrupted mid-pipeline go back to READY (their server job is cancelled in
     * the background),
     * queued ones prepare their original again, and the worker starts when any is left.
     */
    internal suspend fun recover() {
        for (job in repository.unfinished()) {
            when (job.state) {
                // Both states are rechecked as later attempts, so each restart uses up one of the
                // original-download attempts.
                ColorizationJob.State.QUEUED, ColorizationJob.State.DOWNLOADING_ORIGINAL -> prepareOriginal(job, false)
                ColorizationJob.State.UPLOADING, ColorizationJob.State.COLORIZING,
                ColorizationJob.State.DOWNLOADING_RESULT, ColorizationJob.State.SAVING,
                -> {
                    // The remote cancel runs in the background, and its errors are dropped by
                    // runCatching.
                    job.serverJobId?.let { scope.launch { runCatching { connectionService.cancelJob(it) } } }
                    // retryCount is kept, so an interrupted attempt does not reset the retry
                    // budget.
                    update(job.copy(state = ColorizationJob.State.READY, serverJobId = null, progressCurrent = null, progressTotal = null))
                }
                else -> Unit
            }
        }
        // The list is read again, because the loop above may have moved jobs to READY or FAILED.
        if (repository.unfinished().any { it.state in PROCESSABLE_STATES }) ColorizationWorker.enqueue(context)
    }

    internal fun deleteTemporaryArtifacts(chapterId: Long) {
        // This is the same directory process uses as its work directory.
        File(context.cacheDir, "colorization/$chapterId").deleteRecursively()
    }

    /**
     * The path is downloads directory, then the source, manga and chapter directory names, with
     * ".cbz" after the last. A missing level gives null, and so does a match that is not a file.
     */
    private suspend fun findOriginal(job: ColorizationJob): UniFile? {
        val source = sourceManager.getOrStub(job.sourceId)
        return storageManager.getDownloadsDirectory()
            ?.findFile(downloadProvider.getSourceDirName(source))
            ?.findFile(downloadProvider.getMangaDirName(job.mangaTitle))
            ?.findFile(downloadProvider.getChapterDirName(job.chapterTitle, job.chapterScanlator, job.chapterUrl) + ".cbz")
            ?.takeIf { it.isFile }
    }

    /** Writes transfer or page progress into the current job. */
    inner class ProgressWriter(
        private val current: Ref.ObjectRef<ColorizationJob>,
        private val onUpdate: suspend (ColorizationJob) -> Unit,
    ) {
        /**
         * Starting at -1 makes the first record call always write.
         */
        private var lastStep = -1L

        suspend fun record(done: Long, total: Long?) {
            // With a known total the step is the whole percentage, so 5,000,000 of 20,000,000
            // bytes is step 25. Without one, it counts 256 KiB blocks, so 1,000,000 bytes is step
            // 3. The job is stored only when the step changes.
            val step = if (total != null && total > 0) done * 100 / total else done / (256 * 1024)
            if (step == lastStep) return
            lastStep = step
            // update may throw ChapterCancelledException here, which aborts the running transfer.
            current.element = update(current.element.copy(progressCurrent = done, progressTotal = total))
            onUpdate(current.element)
        }
    }

    /** The timings and sizes of one attempt, as the benchmark row records them. */
    internal class BenchmarkBuilder(
        private val job: ColorizationJob,
        private val capability: ColorizationConnectionService.HealthInfo?,
        private val startedAt: Long,
    ) {
        /**
         * Each field stays null when its step was not reached, or when that step threw before
         * timed returned.
         */
        var serverJobId: String? = null
        var originalBytes: Long? = null
        var uploadBytes: Long? = null
        var resultArchiveBytes: Long? = null
        var coloredBytes: Long? = null
        var pageCount: Long? = null
        var uploadPreprocessingMs: Long? = null
        var uploadMs: Long? = null
        var serverQueueMs: Long? = null
        var gpuMs: Long? = null
        var resultDownloadMs: Long? = null
        var reconstructionMs: Long? = null
        var storageMs: Long? = null

        /**
         * attempt is retryCount + 1 of the job as the attempt began. totalMs is measured at build
         * time. originalDownloadMs is only set when both download timestamps exist.
         */
        fun build(last: ColorizationJob, outcome: String, error: String?) = ColorizationBenchmark(
            timestamp = System.currentTimeMillis(),
            mangaTitle = job.mangaTitle,
            chapterTitle = job.chapterTitle,
            chapterId = job.chapterId,
            sourceId = job.sourceId,
            serverJobId = serverJobId ?: last.serverJobId,
            attempt = job.retryCount + 1,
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
            totalMs = System.currentTimeMillis() - startedAt,
            gpuName = capability?.gpuName,
            backendVersion = capability?.backendVersion,
            originalDownloadMs = job.originalDownloadCompletedAt?.let { end -> job.originalDownloadStartedAt?.let { end - it } },
            queueWaitMs = startedAt - job.createdAt,
            mode = job.mode,
            uploadPreprocessingMs = uploadPreprocessingMs,
            uploadBytes = uploadBytes,
            resultArchiveBytes = resultArchiveBytes,
            reconstructionMs = reconstructionMs,
            id = 0,
        )
    }

    /**
     * Wall-clock milliseconds. If block throws, nothing is returned and the caller's field keeps
     * its earlier value.
     */
    private inline fun timed(block: () -> Unit): Long {
        val start = System.currentTimeMillis()
        block()
        return System.currentTimeMillis() - start
    }

    companion object {
        /** States whose pipeline the worker runs (interrupted ones are set back to READY). */
        val PROCESSABLE_STATES = setOf(ColorizationJob.State.READY)
        /**
         * Jobs in these states count as finished for indicator actions, so a tap queues, retries
         * or deletes instead of cancelling.
         */
        val FINISHED_STATES = setOf(ColorizationJob.State.COMPLETED, ColorizationJob.State.FAILED, ColorizationJob.State.CANCELLED)
        /**
         * Bounds both the server-side retries of a job and its original-download attempts.
         */
        const val MAX_RETRIES = 3
        private const val POLL_INTERVAL_MS = 250L
    }
}
