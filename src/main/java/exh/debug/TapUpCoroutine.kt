/*
 * Two ways to wait in the Main pass for a tap to end. tapUpOrCancel consumes the up change, and
 * awaitTapUp returns it unconsumed; both get null on cancellation.
 */
package exh.debug

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

internal suspend fun AwaitPointerEventScope.tapUpOrCancel() {
    waitForUpOrCancellation(
        pass = PointerEventPass.Main,
    )?.consume()
}

internal suspend fun AwaitPointerEventScope.awaitTapUp(): PointerInputChange? {
    return waitForUpOrCancellation(
        pass = PointerEventPass.Main,
    )
}
