/*
 * Uploads a local file as an object with one PUT to the session's object URL, sending the file
 * through a request body that reports progress to the callback. Custom metadata and the optional
 * write condition are added as headers before the request is built. After a successful response,
 * the response becomes object metadata for the normalized key.
 */
package eu.kanade.tachiyomi.data.cloud.blomp

import com.hippo.unifile.UniFile

import eu.kanade.tachiyomi.data.cloud.CloudObjectMetadata
import eu.kanade.tachiyomi.data.cloud.CloudStorageException
import eu.kanade.tachiyomi.data.cloud.CloudWriteCondition

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request

private suspend fun BlompCloudStorageClient.uploadObject(
    file: UniFile,
    objectKey: String,
    onProgress: (Long, Long) -> Unit,
    metadata: Map<String, String>,
    condition: CloudWriteCondition?,
): CloudObjectMetadata {
    // Rejects anything that is not a readable regular file before the key is normalized or any
    // request is sent.
    if (!file.isFile || !file.canRead() || file.length() < 0L) {
        throw CloudStorageException.InvalidResponse()
    }
    val normalizedKey = BlompCloudStorageClient.normalizeRequiredKey(objectKey)
    val body = BlompCloudStorageClient.UniFileRequestBody(
        file = file,
        contentType = "application/vnd.comicbook+zip".toMediaType(),
        onProgress = onProgress,
    )
    return executeStorageRequest { session ->
        Request.Builder()
            .url(BlompCloudStorageClient.objectUrl(session, normalizedKey))
            .put(body)
            .apply {
                applyCloudHeaders(metadata, condition)
            }
            .build()
    }.use { response ->
        BlompCloudStorageClient.requireSuccess(response, false)
        // The size given here is the local file's length, read again after the upload.
        response.toMetadata(normalizedKey, file.length())
    }
}
