/*
 * Fetches one object's metadata with a HEAD request, checking the status and closing the response
 * before returning.
 */
package eu.kanade.tachiyomi.data.cloud.blomp

import eu.kanade.tachiyomi.data.cloud.CloudObjectMetadata

class GetObjectMetadataRequest(
    private val client: BlompCloudStorageClient,
    private val objectKey: String,
) {
    suspend fun invokeSuspend(): CloudObjectMetadata {
        val key = BlompCloudStorageClient.normalizeRequiredKey(objectKey)
        client.executeStorageRequest(ObjectRequestFactory(client, key, 3)).use { response ->
            BlompCloudStorageClient.requireSuccess(response, false)
            // No body is read, so the size is passed as null and left to toMetadata.
            return client.toMetadata(response, key, null)
        }
    }
}
