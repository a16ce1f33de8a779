/*
 * Wraps content in a Box with layout id "Container" and top-start alignment;
 * propagateMinConstraints passes the Box's minimum size on to the content.
 */
package exh.debug

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId

@Composable
private fun FunctionListContainer(content: @Composable () -> Unit) {
    Box(
        modifier = Modifier.layoutId("Container"),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = true,
        content = {
            content()
        }
    )
}
