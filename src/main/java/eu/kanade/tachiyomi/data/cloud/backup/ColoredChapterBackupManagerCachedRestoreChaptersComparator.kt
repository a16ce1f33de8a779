/*
 * Orders restore chapters by ascending chapter source order, and chapters with equal order compare
 * as zero, so a stable sort keeps their input order.
 */
package eu.kanade.tachiyomi.data.cloud.backup

internal class ColoredChapterBackupManagerCachedRestoreChaptersComparator : Comparator<ColoredChapterBackupManager.RestoreChapter> {
    override fun compare(a: ColoredChapterBackupManager.RestoreChapter, b: ColoredChapterBackupManager.RestoreChapter): Int {
        return compareValues(a.chapter.sourceOrder, b.chapter.sourceOrder)
    }
}
