/*
 * Reacts to each colorized-chapter storage change by recording its registration time, dropping the
 * cached local fingerprint and clearing the chapter's status unless it is still backed up for the
 * same registration. It suspends for as long as the changes flow is collected.
 */
package eu.kanade.tachiyomi.data.cloud.backup

import eu.kanade.tachiyomi.data.colorizedChapter.ColorizedChapterStorage

internal suspend fun ColoredChapterBackupManager.observeChapterChanges() {
    colorizedChapterStorage.changes.collect { change ->
        val chapterKey = when (change) {
            is ColorizedChapterStorage.Change.Registered -> {
                ColoredChapterBackupManager.ChapterKey(change.metadata.chapterId, change.metadata.mangaId, change.metadata.sourceId)
                    .also { key: ColoredChapterBackupManager.ChapterKey -> knownRegistrations[key] = change.metadata.registeredAt }
            }

            is ColorizedChapterStorage.Change.Deleted -> {
                // Long.MIN_VALUE marks a deleted chapter in knownRegistrations, while unavailable
                // chapters leave that map unchanged.
                ColoredChapterBackupManager.ChapterKey(change.chapterId, change.mangaId, change.sourceId)
                    .also { key: ColoredChapterBackupManager.ChapterKey -> knownRegistrations[key] = Long.MIN_VALUE }
            }

            is ColorizedChapterStorage.Change.Unavailable -> ColoredChapterBackupManager.ChapterKey(
                change.chapterId,
                change.mangaId,
                change.sourceId
            )
        }
        localFingerprints.remove(chapterKey)
        val expectedRegisteredAt = (change as? ColorizedChapterStorage.Change.Registered)
            ?.metadata
            ?.registeredAt
        val status = _chapterStatuses.value[chapterKey]
        // Only a Registered change whose time equals a BACKED_UP status's registeredAt keeps that
        // status, so deletions and unavailability always clear it.
        if (
            expectedRegisteredAt == null ||
            status?.state != ColoredChapterBackupManager.ChapterStatus.BACKED_UP ||
            status.registeredAt != expectedRegisteredAt
        ) {
            removeChapterStatus(chapterKey)
        }
    }
}
