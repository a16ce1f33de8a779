/*
 * Maps one argument to a list key, a grid span, a transition, a scaled value or a modifier,
 * depending on kind, and keeps no state between calls. Each key is a fixed prefix plus an id or
 * name, so two items of the same kind get the same key only when their ids or names match. Each
 * span branch makes the item fill a whole grid line.
 */
package eu.kanade.presentation.browse

import androidx.biometric.ErrorUtils
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.AlignmentLineKt
import androidx.compose.ui.window.DialogProperties

import eu.kanade.presentation.components.AdaptiveSheetKt
import eu.kanade.presentation.components.SourceSearchBoxKt
import eu.kanade.presentation.manga.MangaScreenItem
import eu.kanade.tachiyomi.ui.category.biometric.TimeRangeItem
import eu.kanade.tachiyomi.ui.manga.ChapterList

import kotlin.NoWhenBranchMatchedException
import kotlin.Pair
import kotlin.jvm.functions.Function1

import tachiyomi.domain.category.model.Category
import tachiyomi.domain.source.model.Source

/**
 * Several one-argument functions (list keys, grid spans, transitions and alignments)
 * sharing one class; [kind] selects which one runs.
 */
class FeedScreenItemMapper(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> Unit
            1 -> {
                // Kinds 1 and 2 produce the same key. For example, feed id 7 gives "feed-7".
                val feedItemUI = o as FeedItemUI
                "feed-" + feedItemUI.feed.id
            }
            2 -> {
                val feedItemUI = o as FeedItemUI
                "feed-" + feedItemUI.feed.id
            }
            3 -> {
                // The argument must be a Pair whose first element is the source, and only that
                // source's id goes into the key.
                val source = (o as Pair<*, *>).first as Source
                "migrate-" + source.id
            }
            // Spans the grid's full line count, so the item sits alone on its row.
            4 -> GridItemSpan(ErrorUtils.GridItemSpan(LazyGridSpanLayoutProvider.LazyGridItemSpanScopeImpl.maxLineSpan))
            5 -> {
                val sourceSavedSearch = o as SourceFeedUI.SourceSavedSearch
                "feed-" + sourceSavedSearch.feed.id
            }
            6 -> {
                val sourceFeedUI = o as SourceFeedUI
                "source-feed-" + sourceFeedUI.id
            }
            7 -> {
                val source = o as Source
                "source-filter-" + source.key.invoke()
            }
            8 -> "source-filter-item"
            9 -> GridItemSpan(ErrorUtils.GridItemSpan(LazyGridSpanLayoutProvider.LazyGridItemSpanScopeImpl.maxLineSpan))
            10 -> GridItemSpan(ErrorUtils.GridItemSpan(LazyGridSpanLayoutProvider.LazyGridItemSpanScopeImpl.maxLineSpan))
            11 -> GridItemSpan(ErrorUtils.GridItemSpan(LazyGridSpanLayoutProvider.LazyGridItemSpanScopeImpl.maxLineSpan))
            12 -> GridItemSpan(ErrorUtils.GridItemSpan(LazyGridSpanLayoutProvider.LazyGridItemSpanScopeImpl.maxLineSpan))
            13 -> "category-" + (o as Category).id
            14 -> "biometric-" + (o as TimeRangeItem).formattedString
            15 -> "source-category-" + (o as String)
            16 -> {
                val dialogProperties: DialogProperties = AdaptiveSheetKt.dialogProperties
                // Fades in over 220 ms after a 90 ms delay and fades out over 90 ms, so the old
                // content is gone before the new content starts to appear.
                val enterTransition = fadeIn(tween(220, 90))
                val exitTransition = fadeOut(tween(90))
                ContentTransform(enterTransition, exitTransition)
            }
            17 -> Unit
            18 -> {
                val searchBoxHeight = SourceSearchBoxKt.SOURCE_SEARCH_BOX_HEIGHT
                Unit
            }
            19 -> GridItemSpan(ErrorUtils.GridItemSpan(LazyGridSpanLayoutProvider.LazyGridItemSpanScopeImpl.maxLineSpan))
            20 -> "library_comfortable_grid_item"
            21 -> "library_compact_grid_item"
            22 -> "library_list_item"
            // Scales the given float by a quarter. For example, 40f gives 10f.
            23 -> (o as Float) * 0.25f
            24 -> {
                val chapterList = o as ChapterList
                // Missing-count rows have no id, so their key uses the hash code. Chapter rows use
                // their id, and any other subtype throws.
                if (chapterList is ChapterList.MissingCount) {
                    return "missing-count-" + chapterList.hashCode()
                }
                if (chapterList is ChapterList.Item) {
                    return "chapter-" + chapterList.id
                }
                throw NoWhenBranchMatchedException()
            }
            25 -> MangaScreenItem.CHAPTER
            // Kinds 26 and above align the row child by its first text baseline.
            26 -> with(o as RowScope) { Modifier.alignBy(AlignmentLineKt.FirstBaseline) }
            27 -> with(o as RowScope) { Modifier.alignBy(AlignmentLineKt.FirstBaseline) }
            28 -> with(o as RowScope) { Modifier.alignBy(AlignmentLineKt.FirstBaseline) }
            else -> with(o as RowScope) { Modifier.alignBy(AlignmentLineKt.FirstBaseline) }
        }
    }
}
