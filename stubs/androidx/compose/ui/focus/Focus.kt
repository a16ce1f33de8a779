// Stand-in for Compose focus (androidx.compose.ui.focus): focus moves are accepted and ignored.
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

interface FocusManager {
    fun clearFocus(force: Boolean = false) {}
    fun moveFocus(focusDirection: Int): Boolean = false
}

interface FocusOwner : FocusManager

class FocusOwnerImpl : FocusOwner {
    fun moveFocus_aToIllA(focusDirection: Int, wrapAround: Boolean): Boolean = false
}

class FocusRequester {
    /**
     * Does nothing here; Compose moves focus to the attached node.
     */
    fun requestFocus() {}
    fun freeFocus(): Boolean = true
}

fun Modifier.focusRequester(focusRequester: FocusRequester): Modifier = this
fun Modifier.onFocusChanged(onFocusChanged: (Any) -> Unit): Modifier = this
