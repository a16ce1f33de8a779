/*
 * Reads one manga's chapters through the DatabaseHandler and maps each row with mapChapter. await
 * returns a single list, while subscribe hands the same query to the handler's subscribeToList and
 * returns its Flow.
 */
package tachiyomi.domain.chapter.interactor

import kotlinx.coroutines.flow.Flow
import tachiyomi.data.DatabaseHandler
import tachiyomi.data.chapter.mapChapter
import tachiyomi.domain.chapter.model.Chapter

class GetChaptersByMangaId(
    private val handler: DatabaseHandler,
) {
    suspend fun await(mangaId: Long): List<Chapter> =
        handler.awaitList { chaptersQueries.getChaptersByMangaId(mangaId, ::mapChapter) }

    fun subscribe(mangaId: Long): Flow<List<Chapter>> =
        handler.subscribeToList { chaptersQueries.getChaptersByMangaId(mangaId, ::mapChapter) }
}
