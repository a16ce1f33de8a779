/*
 * Checks sortedByChapterNaturally: numbers in names compare by value, and equal names keep their
 * input order with the shorter name first.
 */
package eu.kanade.presentation.manga.components

import org.junit.Assert.assertEquals
import org.junit.Test

class ChapterSelectionOrderTest {
    @Test
    fun ordersNumbersByValue() {
        val names = listOf("Chapter 2", "Chapter 10", "Chapter 1.5")
        // 1.5 sorts before 2 and 10 by value. A plain text sort would put "Chapter 10" first.
        assertEquals(listOf("Chapter 1.5", "Chapter 2", "Chapter 10"), names.sortedByChapterNaturally { it })
    }

    @Test
    fun equalNamesKeepInputOrderAndShorterNameFirst() {
        // The two "Vol.1 Ch.3" items tie and stay b then a, and the shorter "Vol.1" goes first.
        val items = listOf("Vol.1 Ch.3" to "b", "Vol.1" to "x", "Vol.1 Ch.3" to "a")
        assertEquals(listOf("x", "b", "a"), items.sortedByChapterNaturally { it.first }.map { it.second })
    }
}
