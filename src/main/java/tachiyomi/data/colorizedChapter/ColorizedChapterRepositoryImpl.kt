/*
 * Stores colorized-chapter records through the database handler, turning each repository call into
 * one suspended query. Reads fetch a single record by chapter id or a list filtered by both manga
 * and source; writes insert-or-update or delete by chapter id.
 */
package tachiyomi.data.colorizedChapter

import tachiyomi.data.DatabaseHandler
import tachiyomi.domain.colorizedChapter.model.ColorizedChapter
import tachiyomi.domain.colorizedChapter.repository.ColorizedChapterRepository

class ColorizedChapterRepositoryImpl(
    private val handler: DatabaseHandler,
) : ColorizedChapterRepository {

    override suspend fun get(chapterId: Long): ColorizedChapter? {
        return handler.awaitOneOrNull {
            colorized_chaptersQueries.getByChapterId(chapterId, colorizedChapterMapper)
        }
    }

    /**
     * Both ids must match, so records for this manga under a different source are not returned.
     */
    override suspend fun getByMangaId(mangaId: Long, sourceId: Long): List<ColorizedChapter> {
        return handler.awaitList {
            colorized_chaptersQueries.getByMangaId(mangaId, sourceId, colorizedChapterMapper)
        }
    }

    override suspend fun upsert(colorizedChapter: ColorizedChapter) {
        handler.await {
            // Every field, including registeredAt, is copied from the model as given.
            colorized_chaptersQueries.insertOrUpdate(
                chapterId = colorizedChapter.chapterId,
                mangaId = colorizedChapter.mangaId,
                sourceId = colorizedChapter.sourceId,
                pageCount = colorizedChapter.pageCount,
                fileSize = colorizedChapter.fileSize,
                registeredAt = colorizedChapter.registeredAt,
            )
        }
    }

    override suspend fun delete(chapterId: Long) {
        handler.await {
            // Keyed by chapter id alone, the same key that get uses.
            colorized_chaptersQueries.deleteByChapterId(chapterId)
        }
    }
}
