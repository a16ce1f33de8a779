/*
 * Builds a Colorized_chapters from six positional Longs, using the same p1-to-p6 field order as
 * the chapter-id mapper, since both queries select identical columns.
 */
package tachiyomi.data

/**
 * Maps the six columns of a row to a [Colorized_chapters].
 */
internal class GetByMangaIdRowMapper : Function6<Long, Long, Long, Long, Long, Long, Colorized_chapters> {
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
