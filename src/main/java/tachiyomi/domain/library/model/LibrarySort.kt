package tachiyomi.domain.library.model

/**
 * How a library category is sorted: by what, and in which direction.
 */
data class LibrarySort(val type: Type, val direction: Direction) {

    enum class Type {
        Alphabetical,
        LastRead,
        LastUpdate,
        UnreadCount,
        TotalChapters,
        LatestChapter,
        ChapterFetchDate,
        DateAdded,
    }

    enum class Direction {
        Ascending,
        Descending,
    }
}
