/*
 * Orders restore versions newest first, because swapping b and a in compareValues puts a later
 * completedAt ahead of an earlier one.
 */
package eu.kanade.tachiyomi.data.cloud.backup

internal class ColoredChapterBackupManagerRestoreVersionComparator : Comparator<ColoredChapterBackupManager.RestoreVersion> {
    override fun compare(a: ColoredChapterBackupManager.RestoreVersion, b: ColoredChapterBackupManager.RestoreVersion): Int {
        return compareValues(b.completedAt, a.completedAt)
    }
}
