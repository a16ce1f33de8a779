/*
 * Bundles the matching timing records with their summary and a list of manga titles.
 */
package eu.kanade.tachiyomi.data.colorization

data class ColorizationAnalyticsResult(
    val records: List<ColorizationBenchmark>,
    val summary: ColorizationAnalyticsSummary,
    val mangaTitles: List<String>,
)
