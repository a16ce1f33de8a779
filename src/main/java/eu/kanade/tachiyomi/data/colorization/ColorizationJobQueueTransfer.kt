/*
 * Records download progress for a job, but only after checking whether the job has been cancelled.
 */
package eu.kanade.tachiyomi.data.colorization

// Reports download progress, aborting if the job was cancelled.
internal suspend fun ColorizationJobQueue.transferProgress(
    job: ColorizationJob,
    progress: ColorizationJobQueue.ProgressWriter,
    transmittedBytes: Long,
    totalBytes: Long?,
) {
    // Runs before recording, so progress is recorded only after this check.
    checkCancelled(job.chapterId)
    progress.record(transmittedBytes, totalBytes)
}
