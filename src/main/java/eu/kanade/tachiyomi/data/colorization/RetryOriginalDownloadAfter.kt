/*
 * Waits the given delay, then prepares the job's original with the flag set to false, but only if
 * the job is still worth retrying.
 */
package eu.kanade.tachiyomi.data.colorization

import kotlinx.coroutines.delay

internal suspend fun ColorizationJobQueue.retryOriginalDownloadAfter(
    delayMillis: Long,
    job: ColorizationJob,
) {
    delay(delayMillis)
    // Re-reads the stored job because it may have changed during the delay; a missing, non-queued
    // or cancelled job is dropped.
    val current = repository.get(job.chapterId)
    if (current?.state != ColorizationJob.State.QUEUED ||
        current.chapterId in cancelled
    ) {
        return
    }
    prepareOriginal(current, false)
}
