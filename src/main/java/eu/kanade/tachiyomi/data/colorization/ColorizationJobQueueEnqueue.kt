/*
 * Upserts the job in the database, then prepares its original.
 */
package eu.kanade.tachiyomi.data.colorization

internal suspend fun ColorizationJobQueue.enqueueJob(job: ColorizationJob) {
    repository.upsert(job)
    prepareOriginal(job, true)
}
