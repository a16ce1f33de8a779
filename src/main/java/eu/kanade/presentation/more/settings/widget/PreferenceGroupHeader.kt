/*
 * Draws a section heading above a group of settings rows in the theme's secondary colour. It uses
 * the same horizontal padding as TextPreferenceWidget, so headings line up with row text.
 */
package eu.kanade.presentation.more.settings.widget

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun PreferenceGroupHeader(title: String) {
    Text(
        text = title,
        color = MaterialTheme.colorScheme.secondary,
        style = MaterialTheme.typography.bodyMedium,
        modifier = Modifier.padding(horizontal = PrefsHorizontalPadding, vertical = 8.dp),
    )
}
