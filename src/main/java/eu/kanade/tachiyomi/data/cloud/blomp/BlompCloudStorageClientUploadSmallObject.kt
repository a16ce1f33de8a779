/*
 * Uploads an in-memory byte array as a JSON object with a single PUT to the session's object URL,
 * adding metadata and write-condition headers. After a successful response, it returns metadata
 * built from the response and the normalized key.
 */
package eu.kanade.tachiyomi.data.cloud.blomp

import eu.kanade.tachiyomi.data.cloud.CloudObjectMetadata
import eu.kanade.tachiyomi.data.cloud.CloudWriteCondition

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

private suspend fun BlompCloudStorageClient.uploadSmallObject(
    objectKey: String,
    content: ByteArray,
    metadata: Map<String, String>,
    condition: CloudWriteCondition?,
): CloudObjectMetadata {
    val normalizedKey = BlompCloudStorageClient.normalizeRequiredKey(objectKey)
    return executeStorageRequest { session ->
        Request.Builder()
            .url(BlompCloudStorageClient.objectUrl(session, normalizedKey))
            .put(content.toRequestBody("application/json".toMediaType()))
            .apply {
                applyCloudHeaders(metadata, condition)
            }
            .build()
    }.use { response ->
        BlompCloudStorageClient.requireSuccess(response, false)
        // The size comes from the byte array, so an empty array records a size of zero.
        response.toMetadata(normalizedKey, content.size.toLong())
    }
}
