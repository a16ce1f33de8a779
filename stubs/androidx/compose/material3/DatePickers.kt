// Stand-in for Material 3's date picker (part of the Compose stand-in, for the colorization analytics
// date filter): the picker is a field that takes a date typed as yyyy-MM-dd.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.emitNode
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import java.time.LocalDate
import java.time.ZoneOffset

class DatePickerState(initialSelectedDateMillis: Long?) {
    var selectedDateMillis: Long? by mutableStateOf(initialSelectedDateMillis)
}

@Composable
fun rememberDatePickerState(initialSelectedDateMillis: Long? = null): DatePickerState =
    remember { DatePickerState(initialSelectedDateMillis) }

@Composable
fun DatePicker(state: DatePickerState, modifier: Modifier = Modifier) {
    val date = state.selectedDateMillis?.let { LocalDate.ofEpochDay(it / 86_400_000L).toString() }.orEmpty()
    emitNode(
        "DatePicker",
        modifier,
        onValueChange = { typed ->
            state.selectedDateMillis = runCatching { LocalDate.parse(typed as String).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() }.getOrNull()
        },
        props = mapOf("label" to "date", "value" to date),
    )
}
