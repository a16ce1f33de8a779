/*
 * Stacks a text row, whose trailing widget prints the current value, above a slider. The slider
 * works in floats but reports whole numbers rounded and clamped to the progression's ends.
 */
package eu.kanade.presentation.more.settings.widget

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import kotlin.math.roundToInt

/**
 * A settings row with a slider over [valueRange] showing the current [value].
 */
@Composable
fun SliderPreferenceWidget(
    title: String,
    subtitle: String?,
    value: Int,
    valueRange: IntProgression,
    enabled: Boolean,
    onValueChanged: (Int) -> Unit,
) {
    Column {
        TextPreferenceWidget(title = title, subtitle = subtitle, widget = { Text(text = value.toString()) })
        // steps counts the stops between the ends. For 0..10 with step 2, 10 / 2 - 1 = 4 gives
        // stops at 2, 4, 6 and 8. A one-value range gives -1, which is lifted to 0, a continuous
        // slider.
        Slider(
            value = value.toFloat(),
            onValueChange = { onValueChanged(it.roundToInt().coerceIn(valueRange.first, valueRange.last)) },
            valueRange = valueRange.first.toFloat()..valueRange.last.toFloat(),
            steps = ((valueRange.last - valueRange.first) / valueRange.step - 1).coerceAtLeast(0),
            enabled = enabled,
        )
    }
}
