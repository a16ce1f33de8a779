/*
 * Calls Slider with the captured arguments and the composer taken from p1, and ignores p2.
 */
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Stack
import androidx.compose.ui.Modifier

/**
 * Each captured field is passed to Slider in its declaration order.
 */
class `SliderKt$$ExternalSyntheticLambda2`(
    @JvmField val `f$0`: Float,
    @JvmField val `f$1`: Function1<*, *>,
    @JvmField val `f$2`: Modifier,
    @JvmField val `f$3`: Boolean,
    @JvmField val `f$4`: ClosedFloatingPointRange<*>,
    @JvmField val `f$6`: Function0<*>,
    @JvmField val `f$7`: SliderColors,
    @JvmField val `f$8`: MutableInteractionSourceImpl,
    mask: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as GapComposer
        // The changed flags for the call come from updateChangedFlags applied to a constant, not
        // from a captured value.
        val updatedFlags = Stack.updateChangedFlags(385)
        SliderKt.Slider(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$6`, `f$7`, `f$8`, composer, updatedFlags)
        return Unit
    }
}
