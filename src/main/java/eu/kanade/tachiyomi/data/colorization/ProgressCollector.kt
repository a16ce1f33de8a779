/*
 * Mirrors a download's progress into its colorization job until the flow ends.
 */
package eu.kanade.tachiyomi.data.colorization

import eu.kanade.tachiyomi.data.download.model.Download

import kotlinx.coroutines.flow.collectLatest

internal class ProgressCollector(
    private val queue: ColorizationJobQueue,
    private val download: Download,
    private val downloading: ColorizationJob,
) {
    suspend fun collect() {
        // collectLatest cancels an unfinished queue update when a newer value arrives.
        download.progressFlow
            .collectLatest(ProgressUpdate(queue, downloading)::invoke)
    }
}
