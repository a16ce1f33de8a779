/*
 * Runs an end-to-end check against Blomp storage. It authenticates, makes sure the container
 * exists, then uploads, lists, downloads and compares a uniquely keyed test object before deleting
 * it. Each step's CloudStorageException is mapped to a ConnectionTestStage inside a Failure. A
 * cancellation during the upload-to-compare steps is held until the test object has been deleted,
 * then rethrown. A cleanup error is attached to an earlier failure, or becomes its own DELETE
 * failure when nothing else failed.
 */
package eu.kanade.tachiyomi.data.cloud.blomp

import android.os.SystemClock
import eu.kanade.tachiyomi.data.cloud.CloudStorageException
import eu.kanade.tachiyomi.data.cloud.ConnectionTestResult
import eu.kanade.tachiyomi.data.cloud.ConnectionTestStage
import eu.kanade.tachiyomi.data.cloud.blomp.BlompCloudStorageClient.TestStepException
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext

internal suspend fun BlompCloudStorageClient.testConnectionBody(): ConnectionTestResult {
    val session = try {
        authenticatedSession()
    } catch (error: CancellationException) {
        throw error
    } catch (error: CloudStorageException) {
        return ConnectionTestResult.Failure(ConnectionTestStage.AUTHENTICATION, error)
    }
    try {
        ensureContainer(session)
    } catch (error: CancellationException) {
        throw error
    } catch (error: CloudStorageException) {
        return ConnectionTestResult.Failure(ConnectionTestStage.CONTAINER_ACCESS, error)
    }

    // A random UUID gives each run its own key, so concurrent tests never collide on one object.
    val testKey = "connection-tests/${UUID.randomUUID()}.txt"
    val testPayload = "Iroha Blomp connection test ${SystemClock.elapsedRealtime()}".toByteArray()
    var failure: ConnectionTestResult.Failure? = null
    var pendingCancellation: CancellationException? = null
    try {
        uploadBytes(testKey, testPayload)
        val remoteKeys = try {
            listObjects("connection-tests/").map { it.key }
        } catch (error: CloudStorageException) {
            throw TestStepException(ConnectionTestStage.LIST, error)
        }
        // A listing that succeeds but lacks the new key is reported as an invalid response at the
        // LIST stage.
        if (testKey !in remoteKeys) {
            throw TestStepException(
                ConnectionTestStage.LIST,
                CloudStorageException.InvalidResponse(),
            )
        }
        val downloadedPayload = try {
            downloadBytes(testKey)
        } catch (error: CloudStorageException) {
            throw TestStepException(ConnectionTestStage.DOWNLOAD, error)
        }
        if (!downloadedPayload.contentEquals(testPayload)) {
            throw TestStepException(
                ConnectionTestStage.DOWNLOAD,
                CloudStorageException.InvalidResponse(),
            )
        }
    } catch (error: CancellationException) {
        pendingCancellation = error
    } catch (error: TestStepException) {
        failure = ConnectionTestResult.Failure(error.stage, error.cloudError)
    } catch (error: CloudStorageException) {
        // Only uploadBytes is left unwrapped, so a bare CloudStorageException reaching here is
        // attributed to UPLOAD.
        failure = ConnectionTestResult.Failure(ConnectionTestStage.UPLOAD, error)
    }

    // The test object is removed even when the steps above were cancelled.
    var cleanupError: CloudStorageException? = null
    // Cleanup is skipped when accountGeneration no longer matches the generation the session was
    // created under.
    if (session.generation == accountGeneration) {
        try {
            // NonCancellable lets the delete run even if the caller's job is already cancelled; a
            // timeout is kept as a cleanup error rather than propagated.
            withContext(NonCancellable) { deleteObject(testKey) }
        } catch (error: CancellationException) {
            if (error is TimeoutCancellationException) {
                cleanupError = CloudStorageException.Timeout(error)
            } else {
                throw error
            }
        } catch (error: CloudStorageException) {
            cleanupError = error
        }
    }
    // The held cancellation is rethrown only after cleanup, so the caller still observes it.
    if (pendingCancellation != null) {
        throw pendingCancellation
    }
    return when {
        failure != null -> ConnectionTestResult.Failure(
            failure.stage,
            failure.error,
            cleanupError = cleanupError,
        )
        cleanupError != null -> ConnectionTestResult.Failure(
            ConnectionTestStage.DELETE,
            cleanupError,
        )
        else -> ConnectionTestResult.Success
    }
}
