package tachiyomi.domain.source.model

/**
 * A saved search as the E-Hentai browse screen applies it.
 */
data class EXHSavedSearch(
    val id: Long,
    val name: String,
    val query: String,
    val filterList: List<Any>?,
)
