/*
 * Builds a Colorized_chapters from six positional Longs, in the same field order as the chapter-id
 * mapper, since both queries select identical columns.
 */
package tachiyomi.data

/**
 * Maps the six columns of a row to a [Colorized_chapters].
 */
internal class GetByMangaIdRowMapper : Function6<Long, Long, Long, Long, Long, Long, Colorized_chapters> {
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
