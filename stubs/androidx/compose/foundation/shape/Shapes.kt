// Stand-in for Compose foundation shapes (androidx.compose.foundation.shape): plain values.
package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

open class CornerBasedShape : Shape {
    /**
     * Returns the same shape and ignores all, while Compose builds a new shape with those corners.
     */
    fun copy(all: CornerSize? = null): CornerBasedShape = this
}

class RoundedCornerShape : CornerBasedShape()

class CornerSize

fun CornerSize(size: Dp): CornerSize = CornerSize()

fun RoundedCornerShape(size: Dp): RoundedCornerShape = RoundedCornerShape()
fun RoundedCornerShape(percent: Int): RoundedCornerShape = RoundedCornerShape()
fun RoundedCornerShape(topStart: Dp = Dp(0f), topEnd: Dp = Dp(0f), bottomEnd: Dp = Dp(0f), bottomStart: Dp = Dp(0f)): RoundedCornerShape = RoundedCornerShape()

val CircleShape: RoundedCornerShape = RoundedCornerShape()
