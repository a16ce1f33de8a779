package tachiyomi.domain.colorizedChapter.model

/** A registered colorized copy of a chapter: its pages and the size of its file. */
data class ColorizedChapter(
    val chapterId: Long,
    val mangaId: Long,
    val sourceId: Long,
    val pageCount: Long,
    val fileSize: Long,
    val registeredAt: Long,
)
