// Stand-in for Compose's text selection manager type (androidx.compose.foundation.text.selection).
package androidx.compose.foundation.text.selection

class TextFieldSelectionManager
