/*
 * Builds a Colorized_chapters from six positional Longs. p1 through p6 go in order to chapter_id,
 * manga_id, source_id, page_count, file_size and registered_at.
 */
package tachiyomi.data

/**
 * Maps the six columns of a row to a [Colorized_chapters].
 */
internal class GetByChapterIdRowMapper : Function6<Long, Long, Long, Long, Long, Long, Colorized_chapters> {
    override fun invoke(
        p1: Long,
        p2: Long,
        p3: Long,
        p4: Long,
        p5: Long,
        p6: Long,
    ): Colorized_chapters = Colorized_chapters(
        p1,
        p2,
        p3,
        p4,
        p5,
        p6,
    )
}
