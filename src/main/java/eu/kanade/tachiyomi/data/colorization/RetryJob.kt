/*
 * Saves the job, then prepares its original again with the flag set to true.
 */
package eu.kanade.tachiyomi.data.colorization

internal suspend fun ColorizationJobQueue.retryJob(job: ColorizationJob) {
    repository.upsert(job)
    prepareOriginal(job, true)
}
