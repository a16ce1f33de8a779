package eu.kanade.tachiyomi.data.download

import eu.kanade.tachiyomi.source.Source

/** Names of the folders and files chapters are stored under. */
class DownloadProvider {

    fun getSourceDirName(source: Source): String = buildValidFilename(source.name)

    fun getMangaDirName(mangaTitle: String): String = buildValidFilename(mangaTitle)

    fun getChapterDirName(chapterName: String, chapterScanlator: String?, chapterUrl: String?): String =
        buildValidFilename(if (chapterScanlator.isNullOrBlank()) chapterName else "${chapterScanlator}_$chapterName")

    /** Replaces the characters a file system refuses, trims and bounds the length. */
    private fun buildValidFilename(name: String): String {
        val valid = name.map { if (it < ' ' || it in "\"*/:<>?\\|") '_' else it }.joinToString("").trim(' ', '.')
        return valid.take(MAX_NAME_LENGTH).ifEmpty { "(invalid)" }
    }

    private companion object {
        const val MAX_NAME_LENGTH = 240
    }
}
