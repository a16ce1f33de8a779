package tachiyomi.domain.source.model

/**
 * A feed entry: a source's listing, or one of its saved searches, shown in the feed.
 */
data class FeedSavedSearch(
    val id: Long,
    val source: Long,
    val savedSearch: Long?,
    val global: Boolean,
)
