package eu.kanade.tachiyomi.source.model

/**
 * One page of a chapter: its position, the url of the page and, once resolved, its image url.
 */
open class Page(
    val index: Int,
    val url: String = "",
    var imageUrl: String? = null,
)
