/*
 * Suspends while collecting account generations, applying each one in order.
 */
package eu.kanade.tachiyomi.data.cloud.backup

internal suspend fun ColoredChapterBackupManager.observeAccountGeneration() {
    accountService.accountGeneration.collect { applyAccountGeneration(it) }
}
