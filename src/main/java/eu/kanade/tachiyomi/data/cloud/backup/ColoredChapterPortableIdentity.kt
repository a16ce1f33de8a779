/*
 * Derives identity keys for manga and chapters as lowercase hex SHA-256 digests of trimmed,
 * NFC-normalized fields; a chapter key embeds its manga's key, so mangaKey runs first.
 */
package eu.kanade.tachiyomi.data.cloud.backup

import java.security.MessageDigest
import java.text.Normalizer
import java.util.Locale
import tachiyomi.domain.chapter.model.Chapter
import tachiyomi.domain.manga.model.Manga

internal object ColoredChapterPortableIdentity {
    /**
     * The key depends only on source id and URL, so a title change keeps the same key.
     */
    fun mangaKey(manga: Manga): String = sha256("source:${manga.source}\nmanga:${stableUrl(manga.url)}")

    fun chapterKey(mangaKey: String, chapter: Chapter): String {
        // Unrecognized chapter numbers contribute an empty value to the key
        val chapterNumber = chapter.chapterNumber.takeIf { chapter.isRecognizedNumber }?.toString() ?: ""
        return sha256(
            "manga:$mangaKey\nurl:${stableUrl(chapter.url)}\nnumber:$chapterNumber\nname:${normalizeTitle(chapter.name)}",
        )
    }

    /**
     * Collapses every whitespace run to one space and lowercases, so "  Ch. 1\tEnd " becomes "ch.
     * 1 end".
     */
    fun normalizeTitle(value: String): String =
        Normalizer.normalize(value, Normalizer.Form.NFC)
            .trim()
            .replace(WHITESPACE, " ")
            .lowercase(Locale.ROOT)

    fun stableUrl(value: String): String = Normalizer.normalize(value.trim(), Normalizer.Form.NFC)

    fun sha256(value: String): String = MessageDigest.getInstance("SHA-256")
        .digest(value.toByteArray())
        .joinToString("") { "%02x".format(it) }

    val WHITESPACE = Regex("\\s+")
}
