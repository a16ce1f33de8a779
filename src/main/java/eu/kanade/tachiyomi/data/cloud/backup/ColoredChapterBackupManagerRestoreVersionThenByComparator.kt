/*
 * Extends the newest-first version ordering with a tie-breaker, so versions with equal completedAt
 * are ordered by ascending sha256.
 */
package eu.kanade.tachiyomi.data.cloud.backup

internal class ColoredChapterBackupManagerRestoreVersionThenByComparator(
    private val firstComparator: ColoredChapterBackupManagerRestoreVersionComparator,
) : Comparator<ColoredChapterBackupManager.RestoreVersion> {
    override fun compare(a: ColoredChapterBackupManager.RestoreVersion, b: ColoredChapterBackupManager.RestoreVersion): Int {
        val previous = this.firstComparator.compare(a, b)
        // The hash is compared only when the first comparator returns zero.
        return if (previous != 0) previous else compareValues(a.sha256, b.sha256)
    }
}
