/*
 * Builds a Colorized_chapters from six positional Longs, which go in order to chapter_id, manga_id,
 * source_id, page_count, file_size and registered_at.
 */
package tachiyomi.data

/**
 * Maps the six columns of a row to a [Colorized_chapters].
 */
internal class GetByChapterIdRowMapper : Function6<Long, Long, Long, Long, Long, Long, Colorized_chapters> {
    override fun invoke(
        chapterId: Long,
        mangaId: Long,
        sourceId: Long,
        pageCount: Long,
        fileSize: Long,
        registeredAt: Long,
    ): Colorized_chapters = Colorized_chapters(
        chapterId,
        mangaId,
        sourceId,
        pageCount,
        fileSize,
        registeredAt,
    )
}
