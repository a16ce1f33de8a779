/*
 * Serializable manifest for one manga's colored-chapter backup, holding title, source and key
 * identifiers, its chapter entries and an update timestamp.
 */
package eu.kanade.tachiyomi.data.cloud.backup

import kotlinx.serialization.Serializable

/**
 * Both version fields default to 1 when missing from decoded input.
 */
@Serializable
data class ColoredChapterBackupManifest(
    val schemaVersion: Int = 1,
    val backupFormatVersion: Int = 1,
    val portableMangaKey: String,
    val mangaTitle: String,
    val normalizedMangaTitle: String,
    val mangaUrl: String,
    val sourceId: String,
    val sourceName: String,
    val chapters: List<ColoredChapterBackupEntry>,
    val updatedAt: Long,
)
