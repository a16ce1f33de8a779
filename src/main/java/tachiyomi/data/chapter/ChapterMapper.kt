package tachiyomi.data.chapter

import kotlinx.serialization.json.JsonObject
import tachiyomi.domain.chapter.model.Chapter

/** Maps a row of the chapters table (in column order) to a [Chapter]. */
fun mapChapter(
    id: Long,
    mangaId: Long,
    url: String,
    name: String,
    scanlator: String?,
    read: Boolean,
    bookmark: Boolean,
    lastPageRead: Long,
    chapterNumber: Double,
    sourceOrder: Long,
    dateFetch: Long,
    dateUpload: Long,
    @Suppress("UNUSED_PARAMETER") lastModifiedAt: Long,
    @Suppress("UNUSED_PARAMETER") version: Long,
    @Suppress("UNUSED_PARAMETER") isSyncing: Long,
    @Suppress("UNUSED_PARAMETER") memo: JsonObject,
): Chapter = Chapter(
    id = id,
    mangaId = mangaId,
    read = read,
    bookmark = bookmark,
    lastPageRead = lastPageRead,
    dateFetch = dateFetch,
    sourceOrder = sourceOrder,
    url = url,
    name = name,
    dateUpload = dateUpload,
    chapterNumber = chapterNumber,
    scanlator = scanlator,
)
