// Stand-in for Compose UI windows (androidx.compose.ui.window): a Dialog is a node of the screen tree.
package androidx.compose.ui.window

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.emitNode

class DialogProperties(
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
    val usePlatformDefaultWidth: Boolean = true,
    val decorFitsSystemWindows: Boolean = true,
)

fun Dialog(onDismissRequest: () -> Unit, properties: DialogProperties = DialogProperties(), content: () -> Unit) {
    currentComposer.backHandlers.add(onDismissRequest)
    emitNode("Dialog", content = content)
}

class PopupProperties(val focusable: Boolean = false)

/**
 * onDismissRequest is dropped, and unlike Compose nothing here ever calls it.
 */
fun Popup(onDismissRequest: (() -> Unit)? = null, properties: PopupProperties = PopupProperties(), content: () -> Unit) {
    emitNode("Popup", content = content)
}
