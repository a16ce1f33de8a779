/*
 * Turns four Long columns (id, manga id, message id, last update), in that order, into one
 * LibraryUpdateError.
 */
package tachiyomi.data

import kotlin.jvm.functions.Function4

internal class GetAllErrorsRowMapper : Function4<Long, Long, Long, Long, LibraryUpdateError?> {
    override fun invoke(
        id: Long,
        mangaId: Long,
        messageId: Long,
        lastUpdate: Long,
    ): LibraryUpdateError? = LibraryUpdateError(id, mangaId, messageId, lastUpdate)
}
