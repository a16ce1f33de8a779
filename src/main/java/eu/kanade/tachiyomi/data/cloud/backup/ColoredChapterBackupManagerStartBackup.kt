/*
 * Runs a backup under executionMutex, which the restore runner shares, so only one backup or
 * restore executes at a time. On cancellation it marks the manga's backup state CANCELLED and
 * resets the transferred bytes to zero.
 */
package eu.kanade.tachiyomi.data.cloud.backup

import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.withLock

internal suspend fun ColoredChapterBackupManager.runBackupLocked(
    parentMangaId: Long,
    candidates: List<ColoredChapterBackupManager.Candidate>,
    generation: Long,
) {
    try {
        executionMutex.withLock { runBackup(parentMangaId, candidates, generation) }
    } catch (_: CancellationException) {
        updateState(parentMangaId) { backupState ->
            backupState.copy(
                status = ColoredChapterBackupManager.Status.CANCELLED,
                transferredBytes = 0L,
            )
        }
    }
}
