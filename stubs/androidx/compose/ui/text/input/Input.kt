// Stand-in for Compose UI text input types (androidx.compose.ui.text.input): plain values.
package androidx.compose.ui.text.input

import androidx.compose.ui.text.TextRange

enum class KeyboardType { Text, Ascii, Number, Phone, Uri, Email, Password, NumberPassword, Decimal; companion object }

enum class ImeAction { Default, None, Go, Search, Send, Previous, Next, Done; companion object }

enum class KeyboardCapitalization { None, Characters, Words, Sentences; companion object }

interface VisualTransformation {
    companion object {
        val None: VisualTransformation = object : VisualTransformation {}
    }
}

/**
 * It only stores the mask, and unlike Compose no text gets masked.
 */
class PasswordVisualTransformation(val mask: Char = '\u2022') : VisualTransformation

data class TextFieldValue(val text: String = "", val selection: TextRange = TextRange.Zero, val composition: TextRange? = null) {
    /** The compiled form's synthetic-default constructor: (mask, text, selection). */
    constructor(mask: Int, text: String, selection: TextRange) : this(text, selection, null)
}
