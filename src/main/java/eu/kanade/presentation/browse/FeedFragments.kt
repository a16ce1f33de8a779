/*
 * Plain declarations of the feed list items whose keys FeedScreenItemMapper builds; the feed
 * screens are not in the tree (see README, "Fragments").
 */
package eu.kanade.presentation.browse

import tachiyomi.domain.source.model.FeedSavedSearch

data class FeedItemUI(val feed: FeedSavedSearch)

sealed interface SourceFeedUI {
    val id: Long

    data class SourceSavedSearch(val feed: FeedSavedSearch) : SourceFeedUI {
        override val id: Long get() = feed.id
    }
}
