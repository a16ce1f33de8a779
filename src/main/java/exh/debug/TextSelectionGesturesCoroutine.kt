/*
 * Launches cursorHandleCoroutine with the observer and sliderThumbCoroutine with the manager on
 * one PointerInputScope, both as children of the given scope.
 */
package exh.debug

import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

private class TextSelectionGesturesCoroutine(
    private val pointerScope: PointerInputScope,
    private val observer: TextDragObserver,
    private val manager: TextFieldSelectionManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // UNDISPATCHED runs each body at once until its first suspension, so both start before
        // invoke returns; invoke does not wait for them to finish.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            pointerScope.cursorHandleCoroutine(observer)
        }
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            pointerScope.sliderThumbCoroutine(manager)
        }
    }
}
