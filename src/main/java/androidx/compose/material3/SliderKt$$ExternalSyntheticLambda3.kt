/*
 * Calls the longer Slider overload with the eleven captured arguments, the composer from p1, and
 * two flag words rebuilt from the captured f$11 and f$12. p2 is ignored.
 */
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Stack
import androidx.compose.ui.Modifier

class `SliderKt$$ExternalSyntheticLambda3`(
    @JvmField val `f$0`: Float,
    @JvmField val `f$1`: Function1<*, *>,
    @JvmField val `f$2`: Modifier,
    @JvmField val `f$3`: Boolean,
    @JvmField val `f$4`: Function0<*>,
    @JvmField val `f$5`: SliderColors,
    @JvmField val `f$6`: MutableInteractionSourceImpl,
    @JvmField val `f$7`: Int,
    @JvmField val `f$8`: Function3<*, *, *, *>,
    @JvmField val `f$9`: Function3<*, *, *, *>,
    @JvmField val `f$10`: ClosedFloatingPointRange<*>,
    @JvmField val `f$11`: Int,
    @JvmField val `f$12`: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as GapComposer
        // The first flag word has its lowest bit set before updateChangedFlags. The second goes
        // through updateChangedFlags as captured.
        val updatedFlags = Stack.updateChangedFlags(`f$11` or 1)
        val updatedFlags1 = Stack.updateChangedFlags(`f$12`)
        SliderKt.Slider(
            `f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, `f$9`, `f$10`, composer,
            updatedFlags, updatedFlags1,
        )
        return Unit
    }
}
