/*
 * Declares screen arguments; SingleSourceManga carries one manga id and source id.
 */
package exh.recs

class RecommendsScreen {

    sealed interface Args {

        data class SingleSourceManga(
            val mangaId: Long,
            val sourceId: Long,
        ) : Args
    }
}
