/*
 * Calls SliderKt.Thumb with the five captured arguments, the composer from p1, and flags derived
 * from f$6. p2 is ignored.
 */
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Stack
import androidx.compose.ui.Modifier

class `SliderKt$$ExternalSyntheticLambda5`(
    @JvmField val `f$0`: MutableInteractionSourceImpl,
    @JvmField val `f$1`: Modifier,
    @JvmField val `f$2`: SliderColors,
    @JvmField val `f$3`: Boolean,
    @JvmField val `f$4`: Long,
    @JvmField val `f$6`: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as GapComposer
        // The lowest bit of f$6 is set before updateChangedFlags, whatever its captured value.
        val updatedFlags = Stack.updateChangedFlags(`f$6` or 1)
        SliderKt.Thumb_9LiSoMs(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, composer, updatedFlags)
        return Unit
    }
}
