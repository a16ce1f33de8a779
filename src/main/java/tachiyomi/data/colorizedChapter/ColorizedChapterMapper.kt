package tachiyomi.data.colorizedChapter

import tachiyomi.domain.colorizedChapter.model.ColorizedChapter

val colorizedChapterMapper: (Long, Long, Long, Long, Long, Long) -> ColorizedChapter =
    { chapterId, mangaId, sourceId, pageCount, fileSize, registeredAt ->
        ColorizedChapter(
            chapterId = chapterId,
            mangaId = mangaId,
            sourceId = sourceId,
            pageCount = pageCount,
            fileSize = fileSize,
            registeredAt = registeredAt,
        )
    }
