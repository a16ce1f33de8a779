/*
 * Wraps a sort key, its direction and the sort callback as a (Composer, Int) -> Unit so SortPage
 * can be passed wherever a composable function value is needed.
 */
package eu.kanade.presentation.manga

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Stack

/**
 * Composable lambda that shows the [SortPage] of the chapter settings dialog.
 */
internal class ChapterSettingsSortPageLambda(
    private val sortKey: Long,
    private val sortAscending: Boolean,
    private val onSortChanged: (Long) -> Unit,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is ignored here; a fixed flag value is passed instead.
        SortPage(
            sortKey,
            sortAscending,
            onSortChanged,
            composer,
            Stack.updateChangedFlags(7),
        )
    }
}
