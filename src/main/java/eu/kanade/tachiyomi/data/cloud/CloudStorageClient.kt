/*
 * Declares suspending operations on a key-addressed object store. They resolve the endpoint, list
 * objects by prefix, read metadata, and move byte arrays or whole files up and down.
 */
package eu.kanade.tachiyomi.data.cloud

import com.hippo.unifile.UniFile

interface CloudStorageClient {
    suspend fun transportEndpoint(): CloudTransportEndpoint

    suspend fun listObjects(prefix: String): List<CloudObject>

    suspend fun getObjectMetadata(key: String): CloudObjectMetadata?

    suspend fun readSmallObject(maxBytes: Long, key: String): ByteArray?

    suspend fun uploadSmallObject(
        key: String,
        bytes: ByteArray,
        metadata: Map<String, String>,
        condition: CloudWriteCondition,
    ): CloudObjectMetadata

    /**
     * Streams a file instead of a byte array, reports progress as two Long values, and returns the
     * stored metadata.
     */
    suspend fun uploadObject(
        key: String,
        file: UniFile,
        metadata: Map<String, String>,
        condition: CloudWriteCondition,
        onProgress: (Long, Long) -> Unit,
    ): CloudObjectMetadata

    suspend fun downloadObject(
        key: String,
        file: UniFile,
        onProgress: (Long, Long) -> Unit,
    )
}
