package tachiyomi.domain.manga.interactor

/**
 * Deletes the cached E-Hentai favourite entries. This tree's schema keeps no such cache, so there
 * is nothing to delete.
 */
class DeleteFavoriteEntries {
    suspend fun await() = Unit
}
