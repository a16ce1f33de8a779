/*
 * Holds one chapter's backup record, linking its title, number and URL identity fields to a stored
 * archive's key, size, hash, page count and completion time.
 */
package eu.kanade.tachiyomi.data.cloud.backup

import kotlinx.serialization.Serializable

/**
 * Every property lacks a default, so decoding needs all of them; only chapterNumber may be null.
 */
@Serializable
data class ColoredChapterBackupEntry(
    val portableChapterKey: String,
    val chapterTitle: String,
    val normalizedChapterTitle: String,
    val chapterNumber: Double?,
    val chapterUrl: String,
    val stableChapterIdentity: String,
    val cbzObjectKey: String,
    val fileSize: Long,
    val sha256: String,
    val pageCount: Long,
    val completedAt: Long,
)
