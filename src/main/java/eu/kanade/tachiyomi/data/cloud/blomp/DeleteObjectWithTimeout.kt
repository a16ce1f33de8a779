/*
 * Cancels a deletion with TimeoutCancellationException after thirty seconds.
 */
package eu.kanade.tachiyomi.data.cloud.blomp

import kotlinx.coroutines.withTimeout

suspend fun BlompCloudStorageClient.deleteObjectWithTimeout(objectKey: String) = withTimeout(30_000L) { deleteObjectOnIo(objectKey) }
