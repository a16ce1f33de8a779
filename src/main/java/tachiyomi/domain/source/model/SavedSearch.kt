package tachiyomi.domain.source.model

/**
 * A search saved for a source: its name, query and filters as stored.
 */
data class SavedSearch(
    val id: Long,
    val source: Long,
    val name: String,
    val query: String?,
    val filtersJson: String?,
)

/**
 * A saved search as the E-Hentai browse screen applies it.
 */
data class EXHSavedSearch(
    val id: Long,
    val name: String,
    val query: String,
    val filterList: List<Any>?,
)
