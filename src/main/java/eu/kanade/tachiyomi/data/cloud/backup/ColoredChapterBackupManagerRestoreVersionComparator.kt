/*
 * Orders restore versions newest first, because swapping b and a in compareValues puts a later
 * completedAt ahead of an earlier one.
 */
package eu.kanade.tachiyomi.data.cloud.backup

internal class ColoredChapterBackupManagerRestoreVersionComparator : Comparator<
      eu.kanade.tachiyomi.data.cloud.backup.ColoredChapterBackupManager.RestoreVersion
      > {
    override fun compare(a: eu.kanade.tachiyomi.data.cloud.backup.ColoredChapterBackupManager.RestoreVersion, b: eu.kanade.tachiyomi.data.cloud.backup.ColoredChapterBackupManager.RestoreVersion): Int {
        return compareValues(b.completedAt, a.completedAt)
    }
}
