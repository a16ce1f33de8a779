/*
 * Defers a call to one of four composables in ColorizationAnalyticsContentKt, chosen by classId: a
 * delete confirmation dialog, the filter section, a date selection dialog or a stat card. The
 * three untyped fields hold that call's arguments, and invoke casts each back to the type its
 * branch expects. The stored values must therefore match the id, or the cast throws
 * ClassCastException.
 */
package eu.kanade.presentation.more.colorization

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Stack
import androidx.compose.ui.Modifier

import eu.kanade.tachiyomi.data.colorization.ColorizationAnalyticsFilters

import java.time.LocalDate

class DialogOrFiltersOrStatCard(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    ignored: Int,
    private val classId: Int,
) : Function2<GapComposer, Int, Unit> {

    /**
     * Stores onDismiss as second and onDateSelected as third, the reverse of the parameter order.
     * Branch 2 reads them back in that swapped layout, so both places must change together.
     */
    constructor(
        date: LocalDate,
        onDateSelected: Function1<*, *>,
        onDismiss: Function0<*>,
        ignored: Int,
    ) : this(date, onDismiss, onDateSelected, ignored, 2)

    override fun invoke(composer: GapComposer, changed: Int) {
        when (classId) {
            0 -> {
                val message = first as String
                val onConfirm = second as Function0<*>
                val onDismiss = third as Function0<*>
                // DeleteConfirmationDialog takes the changed flags and composer before its other
                // arguments, unlike the other calls here.
                ColorizationAnalyticsContentKt.DeleteConfirmationDialog(
                    Stack.updateChangedFlags(385),
                    composer,
                    message,
                    onConfirm,
                    onDismiss,
                )
            }
            1 -> {
                val filters = first as ColorizationAnalyticsFilters
                val mangaTitles = second as List<*>
                val onFilterChange = third as Function1<*, *>
                ColorizationAnalyticsContentKt.FilterSection(
                    filters,
                    mangaTitles,
                    onFilterChange,
                    composer,
                    Stack.updateChangedFlags(9),
                )
            }
            2 -> {
                val initialDate = first as LocalDate
                val onDateSelected = third as Function1<*, *>
                val onDismiss = second as Function0<*>
                ColorizationAnalyticsContentKt.DateSelectionDialog(
                    initialDate,
                    onDateSelected,
                    onDismiss,
                    composer,
                    Stack.updateChangedFlags(385),
                )
            }
            else -> {
                // Every id other than 0, 1 or 2, including 3, builds a StatCard from title, value
                // and modifier.
                val title = first as String
                val value = second as String
                val modifier = third as Modifier
                ColorizationAnalyticsContentKt.StatCard(
                    title,
                    value,
                    modifier,
                    composer,
                    Stack.updateChangedFlags(1),
                )
            }
        }
    }
}
