package eu.kanade.presentation.manga.components

/**
 * What a chapter's download menu asks for.
 */
enum class ChapterDownloadAction {
    START,
    START_NOW,
    CANCEL,
    DELETE,
}
