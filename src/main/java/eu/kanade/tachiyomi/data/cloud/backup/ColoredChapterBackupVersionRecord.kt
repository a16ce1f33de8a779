/*
 * Serializable record tying one chapter backup entry to its manga's key, title, URL and source.
 */
package eu.kanade.tachiyomi.data.cloud.backup

import kotlinx.serialization.Serializable

/**
 * Both version numbers default to 1 when not supplied.
 */
@Serializable
internal data class ColoredChapterBackupVersionRecord(
    val schemaVersion: Int = 1,
    val backupFormatVersion: Int = 1,
    val portableMangaKey: String,
    val mangaTitle: String,
    val normalizedMangaTitle: String,
    val mangaUrl: String,
    val sourceId: String,
    val sourceName: String,
    val chapter: ColoredChapterBackupEntry,
)
