/*
 * Runs refreshMangaStatuses and swallows any Exception it throws, cancellation included, so
 * failures never reach the caller.
 */
package eu.kanade.tachiyomi.data.cloud.backup

internal suspend fun ColoredChapterBackupManager.refreshStatusesSafely(
    mangaKey: String,
    mangaCandidates: List<ColoredChapterBackupManager.Candidate>,
    generation: Long,
) {
    try {
        refreshMangaStatuses(mangaKey, mangaCandidates, generation)
    } catch (_: Exception) {
    }
}
