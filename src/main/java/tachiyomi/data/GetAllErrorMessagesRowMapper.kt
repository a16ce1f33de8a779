/*
 * Builds a non-null LibraryUpdateErrorMessage from one row's id and message columns.
 */
package tachiyomi.data

import kotlin.jvm.functions.Function2

internal class GetAllErrorMessagesRowMapper : Function2<Long, String, LibraryUpdateErrorMessage?> {
    override fun invoke(
        id: Long,
        message: String,
    ): LibraryUpdateErrorMessage? = LibraryUpdateErrorMessage(id, message)
}
