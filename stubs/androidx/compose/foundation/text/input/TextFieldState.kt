// Stand-in for Compose's text field state (androidx.compose.foundation.text.input): the text held
// in a state so a change schedules a new pass.
package androidx.compose.foundation.text.input

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

class TextFieldState(initialText: String = "") {
    private val state = mutableStateOf(initialText)
    val text: CharSequence get() = state.value

    fun setTextAndPlaceCursorAtEnd(text: String) {
        state.value = text
    }

    fun clearText() {
        state.value = ""
    }
}

fun rememberTextFieldState(initialText: String = ""): TextFieldState = remember { TextFieldState(initialText) }
