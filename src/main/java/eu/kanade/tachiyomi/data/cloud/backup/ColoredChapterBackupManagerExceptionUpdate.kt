/*
 * Applies the outcome of a thrown exception or a finished job, with the kind choosing how. Kind 0
 * records a backup failure whose reason is mapped from the exception. Kind 1 removes a manga's job
 * from the manager's refreshJobs map and returns Unit. Other kinds record a restore failure using
 * the manager's toRestoreFailureReason mapping. Fields are untyped and cast in each branch, so the
 * arguments given at construction must fit the kind.
 */
package eu.kanade.tachiyomi.data.cloud.backup

import eu.kanade.tachiyomi.data.cloud.CloudStorageException
import java.io.IOException
import kotlinx.coroutines.Job

internal class ColoredChapterBackupManagerExceptionUpdate(
    private val target: Any,
    private val manager: ColoredChapterBackupManager,
    private val cause: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * Secondary constructor for kind 1 that makes the manga key the target and the job the cause,
     * matching the casts in that branch.
     */
    constructor(manager: ColoredChapterBackupManager, mangaKey: String, job: Job) : this(mangaKey, manager, job, 1)

    override fun invoke(currentState: Any?): Any? {
        when (this.kind) {
            0 -> {
                val state = currentState as ColoredChapterBackupManager.BackupState
                // Maps the thrown exception to the reason shown for the failed chapter
                val reason = when (val e = this.cause as Exception) {
                    is ColoredChapterBackupManager.BackupFailure -> e.reason
                    is CloudStorageException.NotConfigured -> ColoredChapterBackupManager.FailureReason.NOT_CONFIGURED
                    is CloudStorageException.InvalidCredentials,
                    is CloudStorageException.Authentication -> ColoredChapterBackupManager.FailureReason.AUTHENTICATION
                    is CloudStorageException.AccessDenied -> ColoredChapterBackupManager.FailureReason.ACCESS_DENIED
                    is CloudStorageException.QuotaExceeded -> ColoredChapterBackupManager.FailureReason.QUOTA
                    is CloudStorageException.Timeout -> ColoredChapterBackupManager.FailureReason.TIMEOUT
                    is CloudStorageException.Network -> ColoredChapterBackupManager.FailureReason.NETWORK
                    is CloudStorageException.Http -> {
                        // A 429 and every 5xx code count as server busy, so 503 maps to
                        // SERVER_BUSY while 404 falls through to UNKNOWN.
                        if (e.code == 429 || e.code in 500 until 600) {
                            ColoredChapterBackupManager.FailureReason.SERVER_BUSY
                        } else {
                            ColoredChapterBackupManager.FailureReason.UNKNOWN
                        }
                    }
                    is CloudStorageException.Conflict -> ColoredChapterBackupManager.FailureReason.CONFLICT
                    is IOException -> ColoredChapterBackupManager.FailureReason.LOCAL_MISSING
                    else -> ColoredChapterBackupManager.FailureReason.UNKNOWN
                }
                val failed = state.failed + ColoredChapterBackupManager.Failure(
                    this.target as ColoredChapterBackupManager.Candidate,
                    reason
                )
                return state.copy(
                    failed = failed
                )
            }

            1 -> {
                // The two-argument remove drops the entry only while the key still maps to this
                // same job, so a newer job registered for the manga is left in place.
                manager.refreshJobs.remove(this.target as String, this.cause as Job)
                return Unit
            }

            else -> {
                val state = currentState as ColoredChapterBackupManager.RestoreState
                val failed = state.failed + ColoredChapterBackupManager.RestoreFailure(
                    this.target as ColoredChapterBackupManager.RestoreRequest,
                    ColoredChapterBackupManager.toRestoreFailureReason(this.cause as Exception)
                )
                return state.copy(
                    failed = failed
                )
            }
        }
    }
}
