package tachiyomi.data

import kotlin.jvm.functions.Function4

/**
 * Passes four Long columns, in order, to LibraryUpdateError's constructor; never null.
 */
internal class GetAllErrorsRowMapper : Function4<Long, Long, Long, Long, LibraryUpdateError?> {
    override fun invoke(
        p1: Long,
        p2: Long,
        p3: Long,
        p4: Long,
    ): LibraryUpdateError? = LibraryUpdateError(p1, p2, p3, p4)
}
