/*
 * Sorts items by chapter name in natural order. Each name is split into numeric and text runs,
 * numbers are compared by value and text with a locale collator, and ties are broken by the full
 * name and then by original position.
 */
package eu.kanade.presentation.manga.components

import java.text.Collator
import java.util.Locale

/**
 * Each element keeps its original index, so names that compare equal stay in input order. An empty
 * list yields an empty list.
 */
internal fun <T> List<T>.sortedByChapterNaturally(getName: (T) -> Any): List<T> {
    val selector: (IndexedValue<T>) -> NaturalSortComparable = { indexedValue ->
        val name = getName(indexedValue.value).toString()
        NaturalSortComparable(
            parts = naturalChapterNameParts.findAll(name).map { it.value }.toList(),
            fullName = name,
            collator = Collator.getInstance(Locale.getDefault()),
            originalIndex = indexedValue.index,
        )
    }
    return withIndex().sortedWith(compareBy(selector))
        .map { it.value }
}

/**
 * Splits into digit runs with at most one decimal fraction and into non-digit runs. For example,
 * "Vol.2 Ch.10.5" becomes "Vol.", "2", " Ch." and "10.5".
 */
private val naturalChapterNameParts = Regex("""\d+(?:\.\d+)?|\D+""")

private class NaturalSortComparable(
    private val parts: List<String>,
    private val fullName: String,
    private val collator: Collator,
    private val originalIndex: Int,
) : Comparable<NaturalSortComparable> {
    // Compares part by part. For example, "Chapter 2" and "Chapter 10" tie on "Chapter ", and then
    // 2 < 10, so "Chapter 2" sorts first. If the other name runs out of parts first, this one
    // sorts after it.
    override fun compareTo(other: NaturalSortComparable): Int {
        parts.forEachIndexed { index, part ->
            val otherPart = other.parts.getOrNull(index) ?: return 1
            val result = compareNaturalPart(part, otherPart)
            if (result != 0) return result
        }

        return if (parts.size < other.parts.size) {
            -1
        } else {
            collator.compare(fullName, other.fullName)
                .takeIf { it != 0 }
                ?: originalIndex.compareTo(other.originalIndex)
        }
    }

    // A numeric part always sorts before a text part. BigDecimal.compareTo treats "1.0" and "1" as
    // equal, so such pairs fall through to the collator.
    private fun compareNaturalPart(a: String, b: String): Int {
        val aNumber = a.toBigDecimalOrNull()
        val bNumber = b.toBigDecimalOrNull()
        if (aNumber != null && bNumber != null) {
            val number = aNumber.compareTo(bNumber)
            if (number != 0) return number
        } else if (aNumber != null) {
            return -1
        } else if (bNumber != null) {
            return 1
        }

        return collator.compare(a, b)
    }

}
