/*
 * Exposes queue job recovery as an extension that calls recover.
 */
package eu.kanade.tachiyomi.data.colorization

internal suspend fun ColorizationJobQueue.recoverJobs() {
    recover()
}
