/*
 * Returns column content chosen by id. Id 0 lays out label and value pairs as stat cards, two per
 * row. Any other id shows a Material date picker bound to the given picker state.
 */
package eu.kanade.presentation.more.colorization

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal fun StatRowsOrPicker(
    classId: Int,
    first: Any?,
): @Composable ColumnScope.() -> Unit = {
    when (classId) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val stats = first as List<Pair<String, String>>
            // Pairs are grouped by two, so five stats make three rows, the last holding one card.
            stats.chunked(2).forEach { rowStats ->
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                    rowStats.forEach { (label, value) -> StatCard(label, value, Modifier.weight(1f)) }
                    // The spacer takes the empty half, so a lone last card keeps the same width as
                    // the cards above it.
                    if (rowStats.size == 1) Spacer(Modifier.weight(1f))
                }
            }
        }
        else -> {
            val pickerState = first as DatePickerState
            DatePicker(state = pickerState)
        }
    }
}
