/*
 * Describes one listed storage object: its key, byte size and optional headers.
 */
package eu.kanade.tachiyomi.data.cloud

data class CloudObject(
    val key: String,
    val size: Long,
    val contentType: String?,
    val lastModified: String?,
    val etag: String?,
)
