/*
 * Draws the shared settings row: an icon, a weighted text column and a trailing widget, each shown
 * only when given. The padding constants here also place PreferenceGroupHeader, and a click
 * handler both enables the row's clickable and supplies the action it runs.
 */
package eu.kanade.presentation.more.settings.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * PreferenceGroupHeader reads this too, so changing it moves headings and rows together.
 */
val PrefsHorizontalPadding = 16.dp
val PrefsVerticalPadding = 16.dp
val TrailingWidgetBuffer = 16.dp

/**
 * The row every settings entry is drawn with: an optional icon, the title, an optional subtitle
 * and an optional trailing widget. The row is clickable only when [onPreferenceClick] is given.
 */
@Composable
fun TextPreferenceWidget(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    icon: ImageVector? = null,
    widget: @Composable (() -> Unit)? = null,
    onPreferenceClick: (() -> Unit)? = null,
) {
    // Clickable is applied before padding, so the touch area and ripple cover the padded row. When
    // onPreferenceClick is null, clickable is disabled, and the row takes no clicks and shows no
    // ripple.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = onPreferenceClick != null, onClick = { onPreferenceClick?.invoke() })
            .padding(horizontal = PrefsHorizontalPadding, vertical = PrefsVerticalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            Icon(imageVector = icon, contentDescription = null, modifier = Modifier.padding(end = 16.dp))
        }
        // A weight of 1 gives the texts the width left over after the icon and widget. This pushes
        // the trailing widget to the row's end.
        Column(modifier = Modifier.weight(1f)) {
            // Null or blank titles and subtitles are left out rather than drawn as empty lines.
            // For example, ListPreference's option rows pass no subtitle.
            if (!title.isNullOrBlank()) {
                Text(text = title, style = MaterialTheme.typography.titleLarge)
            }
            if (!subtitle.isNullOrBlank()) {
                Text(text = subtitle, style = MaterialTheme.typography.bodySmall)
            }
        }
        if (widget != null) {
            widget()
        }
    }
}
