/*
 * Holds executionMutex for the whole restore so that it never overlaps a backup or another
 * restore. On cancellation it sets the manga's restore state to CANCELLED and resets the
 * transferred bytes to zero.
 */
package eu.kanade.tachiyomi.data.cloud.backup

import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.withLock

internal suspend fun ColoredChapterBackupManager.runRestoreLocked(
    parentMangaId: Long,
    requests: List<ColoredChapterBackupManager.RestoreRequest>,
    generation: Long,
) {
    try {
        executionMutex.withLock { runRestore(parentMangaId, requests, generation) }
    } catch (_: CancellationException) {
        updateRestoreState(parentMangaId) { restoreState ->
            restoreState.copy(
                status = ColoredChapterBackupManager.Status.CANCELLED,
                transferredBytes = 0L,
            )
        }
    }
}
