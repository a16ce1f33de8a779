/*
 * Sets the shared MutableState to a value fixed by classId each time it is invoked: true, false,
 * the negation of its current value, or null.
 */
package eu.kanade.presentation.more.settings.screen

import androidx.compose.runtime.MutableState

internal class SettingsStateSetter(
    private val state: MutableState<Any?>,
    private val classId: Int,
) : () -> Unit {

    override fun invoke() {
        when (classId) {
            0 -> state.value = false

            1 -> state.value = true

            2 -> state.value = false

            3 -> state.value = true

            4 -> state.value = false

            5 -> state.value = true

            6 -> state.value = false

            7 -> state.value = false

            8 -> state.value = true

            9 -> state.value = true

            10 -> state.value = false

            // Toggling casts the current value to Boolean, so the state must hold a non-null
            // Boolean or this line throws.
            11 -> state.value = !(state.value as Boolean)

            12 -> state.value = true

            13 -> state.value = false

            14 -> state.value = true

            // Null clears the state, as the else branch does.
            15 -> state.value = null

            16 -> state.value = !(state.value as Boolean)

            else -> state.value = null
        }
    }
}
