/*
 * Declares suspend reads and writes for ColorizedChapter records: get and delete take a chapter
 * id, and getByMangaId lists one manga's records from one source.
 */
package tachiyomi.domain.colorizedChapter.repository

import tachiyomi.domain.colorizedChapter.model.ColorizedChapter

interface ColorizedChapterRepository {
    suspend fun get(chapterId: Long): ColorizedChapter?

    suspend fun getByMangaId(mangaId: Long, sourceId: Long): List<ColorizedChapter>

    suspend fun upsert(colorizedChapter: ColorizedChapter)

    suspend fun delete(chapterId: Long)
}
