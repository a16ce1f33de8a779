/*
 * Mirrors the active colorization jobs in the database into the queue's in-memory state.
 */
package eu.kanade.tachiyomi.data.colorization

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ColorizationJobQueue.observeJobs() {
    // Each emission replaces the whole map, and for duplicate chapter IDs the last job wins.
    repository.observeJobs().collectLatest { jobs ->
        _jobs.value = jobs.associateBy { it.chapterId }
    }
}
