/*
 * Orders UniFile entries by name, ascending.
 */
package eu.kanade.tachiyomi.data.colorization

import com.hippo.unifile.UniFile

/**
 * Sort UniFile alphabetically by name.
 */
private class UniFileNameComparator : Comparator<UniFile> {
    override fun compare(a: UniFile, b: UniFile): Int {
        // A null name sorts before any non-null name.
        return compareValues(a.name, b.name)
    }
}
