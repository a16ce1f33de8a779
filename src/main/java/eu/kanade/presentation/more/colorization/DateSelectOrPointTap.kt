/*
 * Acts as a one-argument callback whose id picks the behaviour. Id 0 treats the argument as a
 * picked date: it clears the given state, then sends a date-field update built from the field and
 * date to the filter-change function. Any other id treats the argument as a tap offset on a chart
 * and stores the nearest record in the state.
 */
package eu.kanade.presentation.more.colorization

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import eu.kanade.tachiyomi.data.colorization.ColorizationAnalyticsFilters
import eu.kanade.tachiyomi.data.colorization.ColorizationBenchmark
import java.time.LocalDate
import kotlin.math.roundToInt

internal class DateSelectOrPointTap(
    private val classId: Int,
    private val first: Any?,
    private val second: MutableState<*>,
    private val third: Any?,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (classId) {
            0 -> {
                val onFiltersChange = first as ((ColorizationAnalyticsFilters) -> ColorizationAnalyticsFilters) -> Unit
                val field = third as DateField
                val date = value as LocalDate
                (second as MutableState<Any?>).value = null
                onFiltersChange(DateFieldUpdate(0, field, date))
            }
            else -> {
                val records = first as List<ColorizationBenchmark>
                val scope = third as PointerInputScope
                val offset = value as Offset
                val index = if (records.size == 1) {
                    0
                } else {
                    (offset.x / scope.size.width * (records.size - 1)).roundToInt().coerceIn(records.indices)
                }
                (second as MutableState<ColorizationBenchmark?>).value = records[index]
            }
        }
    }
}
