// Stand-in for Compose UI text styles (androidx.compose.ui.text.style): plain values.
package androidx.compose.ui.text.style

/**
 * Compose defines this as a value class, not an enum.
 */
enum class TextAlign { Left, Right, Center, Justify, Start, End, Unspecified; companion object }

enum class TextOverflow { Clip, Ellipsis, Visible; companion object }

/**
 * Lacks Compose's plus and contains for combining masks.
 */
class TextDecoration private constructor(val mask: Int) {
    companion object {
        val None = TextDecoration(0)
        val Underline = TextDecoration(1)
        val LineThrough = TextDecoration(2)
    }
}
