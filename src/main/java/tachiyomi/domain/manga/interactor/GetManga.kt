/*
 * Looks up a single manga by id through the DatabaseHandler and maps the row with mapManga. await
 * returns it once, and subscribe returns the handler's Flow of it.
 */
package tachiyomi.domain.manga.interactor

import kotlinx.coroutines.flow.Flow
import tachiyomi.data.DatabaseHandler
import tachiyomi.data.manga.mapManga
import tachiyomi.domain.manga.model.Manga

class GetManga(
    private val handler: DatabaseHandler,
) {
    /** Null when no manga has this id. */
    suspend fun await(id: Long): Manga? = handler.awaitOneOrNull { mangasQueries.getMangaById(id, ::mapManga) }

    fun subscribe(id: Long): Flow<Manga?> = handler.subscribeToOneOrNull { mangasQueries.getMangaById(id, ::mapManga) }
}
