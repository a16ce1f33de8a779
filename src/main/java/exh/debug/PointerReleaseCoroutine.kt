/*
 * Suspends until every pointer is up, watching the Final pass so that other handlers see each
 * event first.
 */
package exh.debug

import androidx.compose.foundation.gestures.awaitAllPointersUp
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

internal suspend fun AwaitPointerEventScope.releaseAllPointers() {
    awaitAllPointersUp(pass = PointerEventPass.Final)
}
