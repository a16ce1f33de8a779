/*
 * Applies one failure to an immutable backup or restore state, with the kind choosing how. Kind 0
 * appends a backup Failure. Kind 1 appends a RestoreFailure. Any other kind fails a whole list of
 * restore requests at once and marks the restore completed. Because target and detail are untyped
 * and cast in each branch, the constructor arguments must match the kind, or the cast throws
 * ClassCastException.
 */
package eu.kanade.tachiyomi.data.cloud.backup

import java.io.Serializable

internal class ColoredChapterBackupManagerFailureUpdate(
    private val target: Any,
    private val detail: Serializable,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(currentState: Any?): Any? {
        when (this.kind) {
            0 -> {
                val state = currentState as ColoredChapterBackupManager.BackupState
                val failed = state.failed + ColoredChapterBackupManager.Failure(
                    this.target as ColoredChapterBackupManager.Candidate,
                    (this.detail as ColoredChapterBackupManager.BackupFailure).reason
                )
                return state.copy(
                    failed = failed
                )
            }

            1 -> {
                val state = currentState as ColoredChapterBackupManager.RestoreState
                val failed = state.failed + ColoredChapterBackupManager.RestoreFailure(
                    this.target as ColoredChapterBackupManager.RestoreRequest,
                    (this.detail as ColoredChapterBackupManager.RestoreFailureException).reason
                )
                return state.copy(
                    failed = failed
                )
            }

            else -> {
                val requests = this.target as List<ColoredChapterBackupManager.RestoreRequest>
                val state = currentState as ColoredChapterBackupManager.RestoreState
                val reason = this.detail as ColoredChapterBackupManager.RestoreFailureReason
                // The new failures go before the ones already recorded, unlike the single-failure
                // branches, which append. For example, two requests and one earlier failure give
                // [req1, req2, earlier], and every request shares the same reason.
                val failed = requests.map {
                    ColoredChapterBackupManager.RestoreFailure(it, reason)
                } + state.failed
                // The restore ends as COMPLETED here even though every listed request failed.
                return state.copy(
                    status = ColoredChapterBackupManager.Status.COMPLETED,
                    failed = failed
                )
            }
        }
    }
}
