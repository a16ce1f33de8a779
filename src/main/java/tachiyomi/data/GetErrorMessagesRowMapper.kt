/*
 * Builds a LibraryUpdateErrorMessage from an id and message, so the nullable return is never null.
 */
package tachiyomi.data

import kotlin.jvm.functions.Function2

internal class GetErrorMessagesRowMapper : Function2<Long, String, LibraryUpdateErrorMessage?> {
    override fun invoke(
        id: Long,
        message: String,
    ): LibraryUpdateErrorMessage? = LibraryUpdateErrorMessage(id, message)
}
