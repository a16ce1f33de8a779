/*
 * Streams one object from Blomp into a local RawFile in 64 KiB chunks, reporting progress and
 * returning the object's metadata. The GET comes from class 2 of ObjectRequestFactory, and the
 * status is checked before anything is written. The copy aborts with CancellationException if the
 * client's accountGeneration changes while it streams.
 */
package eu.kanade.tachiyomi.data.cloud.blomp

import com.hippo.unifile.UniFile
import eu.kanade.tachiyomi.data.cloud.CloudObjectMetadata
import java.util.concurrent.CancellationException

class DownloadObjectRequest(
    private val client: BlompCloudStorageClient,
    private val objectKey: String,
    private val onProgress: (Long, Long) -> Unit?,
    private val destination: UniFile,
) {
    suspend fun invokeSuspend(): CloudObjectMetadata {
        val key = BlompCloudStorageClient.normalizeRequiredKey(objectKey)
        client.executeStorageRequest(ObjectRequestFactory(client, key, 2)).use { response ->
            BlompCloudStorageClient.requireSuccess(response, false)
            // The snapshot is taken after the status check, and comparing it before each read
            // stops the copy once another account is in use.
            val generation = client.accountGeneration
            // OkHttp gives -1 when the length is unknown, and that value reaches onProgress
            // unchanged as the total.
            val total = response.body.contentLength()
            var downloaded = 0L
            response.body.byteStream().use { input ->
                destination.openOutputStream().buffered(64 * 1024).use { output ->
                    val buffer = ByteArray(64 * 1024)
                    while (true) {
                        // Stop once the signed-in account has been switched
                        if (generation != client.accountGeneration) throw CancellationException("Blomp account changed")
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        downloaded += read.toLong()
                        onProgress(downloaded, total)
                    }
                    output.flush()
                }
            }
            // Reports once more after the streams close, so an empty body still yields a (0,
            // total) call.
            onProgress(downloaded, total)
            // The size is read back from the written file rather than taken from the byte counter.
            val size = destination.length()
            return client.toMetadata(response, key, size)
        }
    }
}
