/*
 * Runs colorization for every chapter with pending work as parallel child coroutines inside one
 * coroutine scope, polling the repository until nothing is left. Each pass collects finished
 * pipelines, launches new ones for chapters not already running or marked for retry, then checks
 * whether it can stop. Pipelines for the same chapter share a mutex from the queue's chapterLocks
 * map, so work on one chapter never overlaps. The results of finished pipelines are folded into
 * one WaitingForImage, Processed or Empty result for the caller.
 */
package eu.kanade.tachiyomi.data.colorization

import exh.log.xLogE
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Dispatches one pipeline per chapter with processable work via [ColorizationJobQueue.process], each guarded by a
 * per-chapter lock and never for a cancelled chapter. Finished pipelines are reaped and the repository is polled
 * again every 500 ms.
 * Returns once no pipeline is still running *and* the repository has no queued or downloading job left.
 */
internal suspend fun ColorizationJobQueue.processAvailableLoop(
    onUpdate: suspend (ColorizationJob) -> Unit,
    capability: ColorizationConnectionService.HealthInfo?,
): ColorizationJobQueue.ProcessResult = coroutineScope {
    var sawWork = false
    var needsRetry = false
    val inFlight = mutableMapOf<Long, Deferred<ColorizationJobQueue.ProcessResult>>()
    // Chapters whose pipeline returned WaitingForImage during this call; they are not dispatched again until the next call.
    val retryDeferred = mutableSetOf<Long>()
    var outcome: ColorizationJobQueue.ProcessResult? = null
    while (outcome == null) {
        // Reap pipelines that have finished since the last poll.
        for ((chapterId, deferred) in inFlight.filterValues { it.isCompleted }.toList()) {
            val result = deferred.await()
            inFlight.remove(chapterId)
            // Set only when a pipeline is collected; the loop cannot exit while any is in flight,
            // so every dispatched pipeline is counted before returning.
            sawWork = true
            if (result == ColorizationJobQueue.ProcessResult.WaitingForImage) {
                needsRetry = true
                retryDeferred += chapterId
            }
        }

        // This snapshot can be stale by the time a pipeline acquires its lock, which is why the
        // job is re-read under the mutex.
        val unfinished = repository.unfinished()
        // Run one pipeline per distinct, not-yet-in-flight, not-deferred chapter that still has work left.
        unfinished
            .filter { job ->
                job.state in ColorizationJobQueue.PROCESSABLE_STATES &&
                    job.chapterId !in inFlight &&
                    job.chapterId !in retryDeferred
            }
            // At most maximum_remote_colorization_jobs pipelines run at once.
            .take((maxRemoteJobs() - inFlight.size).coerceAtLeast(0))
            .forEach { job ->
                inFlight[job.chapterId] = async {
                    val chapterId = job.chapterId
                    // Skip chapters that were cancelled before this pipeline started.
                    if (chapterId in cancelled) return@async ColorizationJobQueue.ProcessResult.Processed
                    try {
                        // Per-chapter lock: serializes all work on the same chapter.
                        val mutex = chapterLocks.getOrPut(chapterId) { Mutex() }
                        mutex.withLock {
                            // Re-read inside the lock: the job may have changed or left a processable state since
                            // the snapshot above.
                            val current = repository.get(job.chapterId)
                                ?.takeIf { it.state in ColorizationJobQueue.PROCESSABLE_STATES }
                                ?: return@withLock ColorizationJobQueue.ProcessResult.Processed
                            // Observers get the freshly read job before processing starts, not the
                            // stale snapshot.
                            onUpdate(current)
                            process(current, onUpdate, capability)
                        }
                    } catch (e: CancellationException) {
                        // Rethrown so cancelling the scope stops the loop instead of being
                        // recorded as a chapter failure.
                        throw e
                    } catch (e: Throwable) {
                        xLogE("Unexpected colorization pipeline failure for chapter $chapterId", e)
                        val message = e.message ?: "Unexpected colorization pipeline failure"
                        // Any other error becomes this chapter's result through terminalFailure,
                        // so one failing chapter does not cancel the other pipelines.
                        terminalFailure(job, message)
                    }
                }
            }

        // Uses a fresh read; once nothing is in flight, only QUEUED or DOWNLOADING_ORIGINAL jobs
        // keep the loop polling.
        if (inFlight.isEmpty() &&
            repository.unfinished().none { job ->
                job.state == ColorizationJob.State.QUEUED || job.state == ColorizationJob.State.DOWNLOADING_ORIGINAL
            }
        ) {
            // WaitingForImage wins over Processed: one chapter of each in a call yields WaitingForImage,
            // and a call that collected nothing yields Empty.
            outcome = when {
                needsRetry -> ColorizationJobQueue.ProcessResult.WaitingForImage
                sawWork -> ColorizationJobQueue.ProcessResult.Processed
                else -> ColorizationJobQueue.ProcessResult.Empty
            }
        }

        if (outcome == null) {
            delay(500L)
        }
    }
    outcome
}
