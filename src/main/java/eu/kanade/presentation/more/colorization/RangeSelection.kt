/*
 * When invoked, passes a date-range filter update built from the held range to the filter-change
 * function; the id only picks which id, 0 or 1, that update is built with.
 */
package eu.kanade.presentation.more.colorization

import eu.kanade.tachiyomi.data.colorization.ColorizationAnalyticsFilters
import eu.kanade.tachiyomi.data.colorization.ColorizationDateRange

internal class RangeSelection(
    private val onFiltersChange: ((ColorizationAnalyticsFilters) -> ColorizationAnalyticsFilters) -> Unit,
    private val range: ColorizationDateRange,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> onFiltersChange(DateRangeUpdate(range, 0))
            else -> onFiltersChange(DateRangeUpdate(range, 1))
        }
    }
}
