/*
 * Deletes one object by its normalized key with a DELETE request, treating a missing object as
 * success.
 */
package eu.kanade.tachiyomi.data.cloud.blomp

class DeleteObjectRequest(
    private val client: BlompCloudStorageClient,
    private val objectKey: String,
) {
    suspend fun invokeSuspend() {
        val key = BlompCloudStorageClient.normalizeRequiredKey(objectKey)
        // use closes the response even when requireSuccess throws, so no connection is left open.
        client.executeStorageRequest(ObjectRequestFactory(client, key, 1)).use { response ->
            // An object that is already gone counts as deleted
            if (response.code != 404) {
                BlompCloudStorageClient.requireSuccess(response, false)
            }
        }
    }
}
