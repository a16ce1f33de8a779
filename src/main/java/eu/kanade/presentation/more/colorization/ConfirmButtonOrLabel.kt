/*
 * Returns composable content chosen by id. Id 1 renders a confirm button for a date picker, and it
 * passes the selected day as a LocalDate to the callback. Any other id shows text produced by
 * calling the given composable label function with the second argument.
 */
package eu.kanade.presentation.more.colorization

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

internal fun ConfirmButtonOrLabel(
    classId: Int,
    first: Any?,
    second: Any?,
): @Composable () -> Unit = {
    when (classId) {
        1 -> {
            val pickerState = first as DatePickerState
            @Suppress("UNCHECKED_CAST")
            val onDateSelected = second as (LocalDate) -> Unit
            TextButton(
                onClick = {
                    pickerState.selectedDateMillis?.let { millis ->
                        onDateSelected(Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate())
                    }
                },
                enabled = pickerState.selectedDateMillis != null,
            ) {
                Text(text = stringResource(android.R.string.ok))
            }
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val label = first as @Composable (Any?) -> String
            // The label function is composable and receives the untyped second argument as it is.
            Text(text = label(second))
        }
    }
}
