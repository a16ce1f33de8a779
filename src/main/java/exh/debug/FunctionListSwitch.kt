/*
 * Shows a preference's boolean as a Switch: reading state through the delegate recomposes on
 * change, and the null onCheckedChange leaves the switch with no toggle handling of its own.
 */
package exh.debug

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import eu.kanade.presentation.more.settings.widget.TrailingWidgetBuffer
import eu.kanade.core.preference.PreferenceMutableState

@Composable
private fun FunctionListSwitch(state: PreferenceMutableState<Boolean>) {
    val checked by state
    Switch(
        checked = checked,
        onCheckedChange = null,
        modifier = Modifier.padding(start = TrailingWidgetBuffer),
    )
}
