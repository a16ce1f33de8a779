/*
 * Sorts restore chapters ascending by the chapter's source order, and ties return zero, so a
 * stable sort such as sortedWith leaves them as given.
 */
package eu.kanade.tachiyomi.data.cloud.backup

internal class ColoredChapterBackupManagerDiscoverRestoreChaptersComparator : Comparator<
      eu.kanade.tachiyomi.data.cloud.backup.ColoredChapterBackupManager.RestoreChapter
      > {
    override fun compare(a: eu.kanade.tachiyomi.data.cloud.backup.ColoredChapterBackupManager.RestoreChapter, b: eu.kanade.tachiyomi.data.cloud.backup.ColoredChapterBackupManager.RestoreChapter): Int {
        return compareValues(a.chapter.sourceOrder, b.chapter.sourceOrder)
    }
}
