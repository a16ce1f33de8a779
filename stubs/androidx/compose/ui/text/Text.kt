// Stand-in for Compose UI text types (androidx.compose.ui.text and .font/.style/.input): plain values.
package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

data class TextStyle(
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontWeight: FontWeight? = null,
    val fontStyle: FontStyle? = null,
    val fontFamily: FontFamily? = null,
    val letterSpacing: TextUnit = TextUnit.Unspecified,
    val textDecoration: TextDecoration? = null,
    val textAlign: TextAlign? = null,
    val lineHeight: TextUnit = TextUnit.Unspecified,
) {
    /**
     * merge returns other whole when it is non-null and drops every field of this style, whereas
     * Compose merges field by field and lets the values set in other win.
     */
    fun merge(other: TextStyle?): TextStyle = other ?: this

    companion object {
        val Default = TextStyle()
    }
}

data class TextRange(val start: Int, val end: Int) {
    constructor(index: Int) : this(index, index)
    val collapsed: Boolean get() = start == end

    companion object {
        val Zero = TextRange(0, 0)
    }
}

/** R8 host of TextRange in the compiled form. */
object StringKt {
    @JvmStatic
    fun TextRange(start: Int, end: Int): androidx.compose.ui.text.TextRange = TextRange(start, end)
}

class AnnotatedString(val text: String) : CharSequence by text {
    override fun toString() = text

    class Builder {
        private val sb = StringBuilder()
        fun append(text: String) {
            sb.append(text)
        }

        fun toAnnotatedString() = AnnotatedString(sb.toString())
    }
}

fun buildAnnotatedString(builder: AnnotatedString.Builder.() -> Unit): AnnotatedString =
    AnnotatedString.Builder().apply(builder).toAnnotatedString()

class TextLayoutResult
