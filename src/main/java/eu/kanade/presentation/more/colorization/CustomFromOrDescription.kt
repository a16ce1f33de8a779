/*
 * Serves two uses by id: id 1 returns a copy of the filters with the custom start date parsed from
 * the held ISO date string, and other ids set it as the semantics content description and return Unit.
 */
package eu.kanade.presentation.more.colorization

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import eu.kanade.tachiyomi.data.colorization.ColorizationAnalyticsFilters
import java.time.LocalDate

private class CustomFromOrDescription(
    private val description: String,
    private val classId: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        return when (classId) {
            1 -> (value as ColorizationAnalyticsFilters).copy(customFrom = LocalDate.parse(description))
            else -> {
                (value as SemanticsPropertyReceiver).contentDescription = description
                Unit
            }
        }
    }
}
