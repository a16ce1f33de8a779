// Stand-in for material3's navigation rail (androidx.compose.material3), beside the Compose stand-in:
// the rail and its items, recorded like the navigation bar's.
package androidx.compose.material3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Composable
import androidx.compose.runtime.emitNode
import androidx.compose.ui.Modifier

@Composable
fun NavigationRail(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    emitNode("NavigationRail", modifier) { ColumnScopeInstance.content() }
}

@Composable
fun NavigationRailItem(
    selected: Boolean,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    label: (@Composable () -> Unit)? = null,
    alwaysShowLabel: Boolean = true,
) {
    emitNode("NavigationRailItem", modifier, onClick = onClick, props = mapOf("selected" to selected)) {
        icon()
        label?.invoke()
    }
}
