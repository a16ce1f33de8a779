/*
 * Function object that copies a backup state with new total and estimated byte counts, adding
 * transferredBegun to the bytes already transferred instead of replacing that count.
 */
package eu.kanade.tachiyomi.data.cloud.backup

internal class ColoredChapterBackupManagerProgressUpdate(
    private val totalBytes: Long,
    private val estimatedBytes: Long,
    private val transferredBegun: Long,
) : (ColoredChapterBackupManager.BackupState) -> ColoredChapterBackupManager.BackupState {
    override fun invoke(state: ColoredChapterBackupManager.BackupState) = state.copy(
        total = totalBytes,
        estimatedTotal = estimatedBytes,
        transferredBytes = state.transferredBytes + transferredBegun,
    )
}
