/*
 * Returns a fresh starting value chosen by classId: Unit for ids 0 and 1, a false Boolean state
 * for ids 2 to 6, and an empty String state for any other id, with each call creating a new state
 * object.
 */
package eu.kanade.presentation.more.settings.screen

import androidx.compose.runtime.mutableStateOf

internal class SettingsInitialValue(
    private val classId: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (classId) {
            0 -> Unit
            1 -> Unit
            2 -> mutableStateOf(false)
            3 -> mutableStateOf(false)
            4 -> mutableStateOf(false)
            5 -> mutableStateOf(false)
            6 -> mutableStateOf(false)
            else -> mutableStateOf("")
        }
    }
}
