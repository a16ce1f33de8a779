/*
 * Wraps the Material 3 dropdown menu and passes every argument through unchanged. The only local
 * choice is a default offset that shifts the menu 8dp right and 56dp up.
 */
package eu.kanade.presentation.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

/**
 * The app's dropdown menu: the material menu, shown while [expanded].
 */
@Composable
fun DropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset(8.dp, (-56).dp),
    content: @Composable ColumnScope.() -> Unit,
) {
    // Fully qualified, because an unqualified name here would resolve to this same function and
    // recurse.
    androidx.compose.material3.DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        offset = offset,
        content = content,
    )
}
