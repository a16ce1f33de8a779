package eu.kanade.presentation.more.settings.widget

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable

/**
 * A settings row with a switch; tapping the row or the switch reports the flipped value.
 */
@Composable
fun SwitchPreferenceWidget(
    title: String,
    subtitle: String? = null,
    checked: Boolean = false,
    onCheckedChanged: (Boolean) -> Unit,
) {
    TextPreferenceWidget(
        title = title,
        subtitle = subtitle,
        widget = {
            Switch(checked = checked, onCheckedChange = onCheckedChanged)
        },
        onPreferenceClick = { onCheckedChanged(!checked) },
    )
}
