/*
 * Sorts restore chapters ascending by the chapter's source order, and ties return zero, so a
 * stable sort such as sortedWith leaves them as given.
 */
package eu.kanade.tachiyomi.data.cloud.backup

internal class ColoredChapterBackupManagerDiscoverRestoreChaptersComparator : Comparator<ColoredChapterBackupManager.RestoreChapter> {
    override fun compare(a: ColoredChapterBackupManager.RestoreChapter, b: ColoredChapterBackupManager.RestoreChapter): Int {
        return compareValues(a.chapter.sourceOrder, b.chapter.sourceOrder)
    }
}
