/*
 * Wraps a boolean MutableState as a no-argument callback that writes to it according to variant
 * and always returns Unit. AppBarComposableLambda remembers variant 1 as an icon button's click
 * handler.
 */
package eu.kanade.presentation.components

import androidx.compose.runtime.MutableState

/**
 * Updates a boolean [state]: variant 1 toggles it, variants 3 and 5 set it,
 * every other variant clears it.
 */
class BooleanStateLambda(
    val state: MutableState<Boolean>,
    val variant: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                state.value = false
                return Unit
            }
            1 -> {
                // Reads and then writes the state, so two calls in a row restore the starting
                // value.
                state.value = !state.value
                return Unit
            }
            2 -> {
                state.value = false
                return Unit
            }
            3 -> {
                state.value = true
                return Unit
            }
            4 -> {
                state.value = false
                return Unit
            }
            5 -> {
                state.value = true
                return Unit
            }
            else -> {
                state.value = false
                return Unit
            }
        }
    }
}
