/*
 * Pushes a progress value into the queue as an updated copy of the job.
 */
package eu.kanade.tachiyomi.data.colorization

/**
 * Writes the download progress of the original chapter into the colorization job.
 */
internal class ProgressUpdate(
    private val queue: ColorizationJobQueue,
    private val downloading: ColorizationJob,
) {
    suspend operator fun invoke(progress: Int) {
        // Progress 42 becomes 42 of 100.
        queue.update(downloading.copy(progressCurrent = progress.toLong(), progressTotal = 100L))
    }
}
