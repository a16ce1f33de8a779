package tachiyomi.domain.library.model

/**
 * How a list of mangas is laid out.
 */
sealed interface LibraryDisplayMode {
    data object CompactGrid : LibraryDisplayMode
    data object ComfortableGrid : LibraryDisplayMode
    data object List : LibraryDisplayMode
    data object ComfortableGridPanorama : LibraryDisplayMode
}
