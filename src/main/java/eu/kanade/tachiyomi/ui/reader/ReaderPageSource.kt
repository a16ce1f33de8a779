package eu.kanade.tachiyomi.ui.reader

/**
 * Where the reader takes a chapter's pages from: chosen automatically, the original pages, or the
 * colored copy.
 */
enum class ReaderPageSource {
    Auto,
    Original,
    Colored,
}
