package tachiyomi.domain.chapter.model

/** A chapter of a manga, as the chapters table holds it. */
data class Chapter(
    val id: Long,
    val mangaId: Long,
    val read: Boolean,
    val bookmark: Boolean,
    val lastPageRead: Long,
    val dateFetch: Long,
    val sourceOrder: Long,
    val url: String,
    val name: String,
    val dateUpload: Long,
    val chapterNumber: Double,
    val scanlator: String?,
) {
    /** A chapter number below 0 means none could be read from the chapter's name. */
    val isRecognizedNumber: Boolean
        get() = chapterNumber >= 0f
}
