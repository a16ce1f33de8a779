package eu.kanade.tachiyomi.ui.manga

/**
 * The rows of a manga's chapter list: a chapter, or a note of chapters missing between two.
 */
sealed interface ChapterList {
    data class MissingCount(val id: String, val count: Int) : ChapterList
    data class Item(val id: Long) : ChapterList
}
