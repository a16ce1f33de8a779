package tachiyomi.presentation.core.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A row of a sort list: an arrow for the selected entry's direction (none when not selected),
 * then the label; tapping it runs [onClick].
 */
@Composable
fun SortItem(label: String, sortDescending: Boolean?, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        when (sortDescending) {
            true -> Icon(imageVector = Icons.Filled.ArrowDownward, contentDescription = null)
            false -> Icon(imageVector = Icons.Filled.ArrowUpward, contentDescription = null)
            null -> Unit
        }
        Text(text = label)
    }
}

/** The compiled form's call: (label, descending, onClick, composer, changed). */
fun SortItem(label: String, sortDescending: Boolean?, onClick: () -> Unit, composer: Composer, changed: Int) =
    SortItem(label, sortDescending, onClick)
