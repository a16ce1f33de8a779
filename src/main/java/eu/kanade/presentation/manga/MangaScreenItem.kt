package eu.kanade.presentation.manga

/**
 * The kinds of rows of the manga screen's list.
 */
enum class MangaScreenItem {
    INFO_BOX,
    ACTION_ROW,
    DESCRIPTION_WITH_TAG,
    CHAPTER_HEADER,
    CHAPTER,
}
