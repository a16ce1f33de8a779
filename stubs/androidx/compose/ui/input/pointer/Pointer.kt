// Stand-in for Compose pointer input (androidx.compose.ui.input.pointer): pointer handlers are
// accepted and never fed events (taps go through click handlers of the screen tree).
package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density

enum class PointerEventPass { Initial, Main, Final; companion object }

class PointerInputChange(val id: Long = 0, val position: Offset = Offset.Zero, val pressed: Boolean = false) {
    fun consume() {}
}

class PointerEvent(val changes: List<PointerInputChange>)

interface AwaitPointerEventScope : Density {
    suspend fun awaitPointerEvent(pass: PointerEventPass = PointerEventPass.Main): PointerEvent
    val currentEvent: PointerEvent
}

interface PointerInputScope : Density {
    suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R
}

fun interface PointerInputEventHandler {
    suspend operator fun PointerInputScope.invoke()
}

fun Modifier.pointerInput(key1: Any?, block: suspend PointerInputScope.() -> Unit): Modifier = this
fun Modifier.pointerInput(key1: Any?, key2: Any?, block: suspend PointerInputScope.() -> Unit): Modifier = this
fun Modifier.pointerInput(vararg keys: Any?, block: suspend PointerInputScope.() -> Unit): Modifier = this
fun Modifier.pointerInput(key1: Any?, block: PointerInputEventHandler): Modifier = this
