/*
 * A suspend wrapper that passes straight through to deleteObject.
 */
package eu.kanade.tachiyomi.data.cloud.blomp

// deleteObject switches to Dispatchers.IO itself
suspend fun BlompCloudStorageClient.deleteObjectOnIo(objectKey: String) {
    deleteObject(objectKey)
}
