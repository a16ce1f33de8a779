/*
 * Pairs an object's raw bytes with its metadata in one value.
 */
package eu.kanade.tachiyomi.data.cloud

data class CloudObjectContent(
    val bytes: ByteArray,
    val metadata: CloudObjectMetadata,
)
