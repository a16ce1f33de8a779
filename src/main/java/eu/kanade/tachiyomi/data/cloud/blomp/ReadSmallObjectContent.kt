/*
 * Downloads one object fully into memory and fails with InvalidResponse if it is larger than
 * maximumBytes. The key is normalized and sent through executeStorageRequest, and requireSuccess
 * checks the response before the body is read. The result pairs the bytes with metadata from
 * toMetadata, built with the count of bytes actually read.
 */
package eu.kanade.tachiyomi.data.cloud.blomp

import eu.kanade.tachiyomi.data.cloud.CloudObjectContent
import eu.kanade.tachiyomi.data.cloud.CloudStorageException
import java.io.ByteArrayOutputStream

suspend fun BlompCloudStorageClient.readSmallObject(
    objectKey: String,
    maximumBytes: Long,
): CloudObjectContent {
    val normalizedKey =
        BlompCloudStorageClient.normalizeRequiredKey(
            objectKey,
        )
    return executeStorageRequest(
        ObjectRequestFactory(this, normalizedKey, 0),
    ).use { response ->
        BlompCloudStorageClient.requireSuccess(response, false)
        val body = response.body
        // An unknown length is reported as -1, so it passes this check, and the loop below still
        // enforces the limit.
        if (body.contentLength() > maximumBytes) {
            throw CloudStorageException.InvalidResponse(null)
        }
        val outputStream = ByteArrayOutputStream()
        body.byteStream().use { input ->
            val buffer = ByteArray(65536)
            var totalBytes = 0L
            // The declared length may be missing or wrong, so count while reading
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                totalBytes += read
                // The check comes before the write, so the buffered output never grows past
                // maximumBytes.
                if (totalBytes > maximumBytes) {
                    throw CloudStorageException.InvalidResponse(null)
                }
                outputStream.write(buffer, 0, read)
            }
        }
        CloudObjectContent(
            bytes = outputStream.toByteArray(),
            metadata =
                toMetadata(
                    response,
                    normalizedKey,
                    outputStream.size().toLong(),
                ),
        )
    }
}
