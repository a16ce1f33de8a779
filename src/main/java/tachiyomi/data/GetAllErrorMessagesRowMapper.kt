package tachiyomi.data

import kotlin.jvm.functions.Function2

/**
 * Builds LibraryUpdateErrorMessage from (Long, String); the nullable result is never null.
 */
internal class GetAllErrorMessagesRowMapper : Function2<Long, String, LibraryUpdateErrorMessage?> {
    override fun invoke(
        p1: Long,
        p2: String,
    ): LibraryUpdateErrorMessage? = LibraryUpdateErrorMessage(p1, p2)
}
