/*
 * Holds one colorized_chapters row, with all six columns as non-null Long.
 */
package tachiyomi.data

data class Colorized_chapters(
    val chapter_id: Long,
    val manga_id: Long,
    val source_id: Long,
    val page_count: Long,
    val file_size: Long,
    val registered_at: Long,
)
