/*
 * For each gesture, consumes the up event seen in the Main pass, then waits in the Final pass
 * until every pointer is lifted.
 */
package exh.debug

import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

private object FunctionListPointerHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        forEachGesture {
            awaitPointerEventScope {
                tapUpOrCancel()
                releaseAllPointers()
            }
        }
    }
}
