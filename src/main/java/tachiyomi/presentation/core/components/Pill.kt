/*
 * Draws a short text inside a fully rounded Surface as a small badge.
 */
package tachiyomi.presentation.core.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * A small rounded badge holding [text].
 */
@Composable
fun Pill(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.background,
    fontSize: TextUnit = TextUnit.Unspecified,
) {
    // The 4.dp start padding sits outside the surface, so it spaces the pill from what comes
    // before it instead of enlarging the pill. RoundedCornerShape(100) means a 100 percent corner
    // radius, so both ends are semicircles at any width.
    Surface(
        modifier = modifier.padding(start = 4.dp),
        shape = RoundedCornerShape(100),
        color = color,
    ) {
        // The inner 6.dp by 1.dp padding keeps the pill tight around the text, which takes its
        // colour from the Surface.
        Text(text = text, modifier = Modifier.padding(horizontal = 6.dp, vertical = 1.dp), fontSize = fontSize)
    }
}
