/*
 * Upserts the job in the database, then prepares its original.
 */
package eu.kanade.tachiyomi.data.colorization

internal suspend fun ColorizationJobQueue.enqueueJob(job: ColorizationJob) {
    repository.handler.await(inTransaction = false) { colorization_jobsQueries.upsert(job) }
    prepareOriginal(job, true)
}
