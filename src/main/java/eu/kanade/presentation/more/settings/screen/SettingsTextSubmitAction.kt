/*
 * Submits the text held in state to function when invoked: as an Int for classId 0, and as the raw
 * String otherwise.
 */
package eu.kanade.presentation.more.settings.screen

import androidx.compose.runtime.MutableState

internal class SettingsTextSubmitAction(
    private val function: (Any) -> Unit,
    private val state: MutableState<Any>,
    private val classId: Int,
) : () -> Unit {

    override fun invoke() {
        when (classId) {
            0 -> {
                // Blank or non-numeric input such as abc gives null, so nothing is submitted,
                // while 42 submits the Int 42.
                val intOrNull = (this.state.value as String).toIntOrNull()
                if (intOrNull != null) {
                    this.function.invoke(intOrNull)
                }
            }

            else -> this.function.invoke(this.state.value as String)
        }
    }
}
