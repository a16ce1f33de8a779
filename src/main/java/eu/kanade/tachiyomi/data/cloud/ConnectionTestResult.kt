/*
 * A connection test either succeeds or names the failing stage, its error, and any separate
 * cleanup error.
 */
package eu.kanade.tachiyomi.data.cloud

sealed interface ConnectionTestResult {
    data object Success : ConnectionTestResult

    data class Failure(
        val stage: ConnectionTestStage,
        val error: CloudStorageException,
        val cleanupError: CloudStorageException? = null,
    ) : ConnectionTestResult
}
