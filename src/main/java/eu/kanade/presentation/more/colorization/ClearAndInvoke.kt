/*
 * Both ids behave the same way: the state is set to null first, and then the action runs, so the
 * action already sees the cleared value.
 */
package eu.kanade.presentation.more.colorization

import androidx.compose.runtime.MutableState

internal class ClearAndInvoke<T>(
    private val action: () -> Unit,
    private val state: MutableState<T?>,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> {
                state.value = null
                action()
            }
            else -> {
                state.value = null
                action()
            }
        }
    }
}
