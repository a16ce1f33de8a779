/*
 * Carries the colorization analytics query settings; with no arguments it selects the last 30
 * days, all outcomes, newest first, and no title.
 */
package eu.kanade.tachiyomi.data.colorization

import java.time.LocalDate

data class ColorizationAnalyticsFilters(
    val dateRange: ColorizationDateRange = ColorizationDateRange.LAST_30_DAYS,
    val customFrom: LocalDate? = null,
    val customTo: LocalDate? = null,
    val mangaTitle: String? = null,
    val outcome: ColorizationOutcomeFilter = ColorizationOutcomeFilter.ALL,
    val sortOrder: ColorizationSortOrder = ColorizationSortOrder.NEWEST,
)
