/*
 * Holds object metadata with a nullable size and custom key-value pairs kept in insertion order.
 */
package eu.kanade.tachiyomi.data.cloud

data class CloudObjectMetadata(
    val key: String,
    val size: Long?,
    val contentType: String?,
    val lastModified: String?,
    val etag: String?,
    val customMetadata: LinkedHashMap<String, String>,
)
