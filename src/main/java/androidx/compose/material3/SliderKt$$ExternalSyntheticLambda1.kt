/*
 * Holds one boolean and one other capture and runs one of three bodies chosen by the class id: a
 * slider track, a measure step that places a child through a state-driven placement lambda, or a
 * markdown hook. The markdown hook renders image nodes and disallowed node types into an annotated
 * string. It returns true when it has appended output for the node and false to leave the node to
 * its caller.
 */
package androidx.compose.material3

import androidx.compose.foundation.pager.`PagerKt$$ExternalSyntheticLambda1`
import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.`AnnotatedString$Builder`
import androidx.compose.ui.text.`LinkAnnotation$Url`
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.Constraints

import eu.kanade.presentation.manga.components.MangaInfoHeaderKt
import eu.kanade.presentation.manga.components.MarkdownRenderKt

import logcat.ThrowablesKt

import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNodeImpl
import org.intellij.markdown.flavours.gfm.StrikeThroughDelimiterParser

/**
 * Several lambda bodies merged into one class; `$r8$classId` selects which one [invoke] runs.
 */
class `SliderKt$$ExternalSyntheticLambda1` : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Id 0 is the track branch, 1 is the measure branch, and any other value runs the markdown
     * branch.
     */
    @JvmField val `$r8$classId`: Int
    @JvmField val `f$1`: Any?
    @JvmField val `f$0`: Boolean

    /**
     * Fixes the id to 1, so the state capture feeds the placement lambda.
     */
    constructor(state: ParcelableSnapshotMutableIntState, flag: Boolean) {
        `$r8$classId` = 1
        `f$1` = state
        `f$0` = flag
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (`$r8$classId`) {
            0 -> {
                val colors = `f$1` as SliderColors
                val sliderState = p1 as SliderState
                val composer = p2 as GapComposer
                val changed = p3 as Int
                // Keeps bits 1 to 3 of the changed flags from p3 and ORs in a fixed value before
                // drawing the track with the captured colors.
                SliderDefaults.INSTANCE.Track_4EFweAY(
                    sliderState, null, `f$0`, colors, null, null, 0.0f, 0.0f, composer,
                    (changed and 0xe) or 0x6000000,
                )
                Unit
            }
            1 -> {
                val state = `f$1` as State<*>
                val scope = p1 as MeasureScope
                // The child is measured with the incoming constraints unchanged, and the layout
                // takes its exact size.
                val placeable = (p2 as Measurable).measure_BRTryo0((p3 as Constraints).value)
                MeasureScope.`layout$default`(
                    scope,
                    placeable.width,
                    placeable.height,
                    `PagerKt$$ExternalSyntheticLambda1`(state, `f$0`, placeable, 1),
                )
            }
            else -> {
                val linkStyle = `f$1` as SpanStyle
                val builder = p1 as `AnnotatedString$Builder`
                val content = p2 as String
                val child = p3 as ASTNodeImpl
                // Reading the field initializes MangaInfoHeaderKt.
                MangaInfoHeaderKt.DefaultTagChipModifier
                val type = child.type
                // Image nodes get a link only when the flag is false. With the flag true, an image
                // falls through to the disallowed-type check below.
                if (!`f$0` && type == MarkdownTokenTypes.IMAGE) {
                    // If there is no inline link, the hook returns false and the caller renders
                    // the node.
                    val inlineLink = StrikeThroughDelimiterParser.findChildOfType(
                        child,
                        MarkdownTokenTypes.INLINE_LINK,
                    ) ?: return false
                    val destination = StrikeThroughDelimiterParser.findChildOfType(
                        inlineLink,
                        MarkdownTokenTypes.LINK_DESTINATION,
                    )?.let { ThrowablesKt.getUnescapedTextInNode(it, content) }
                    // Falls back to an autolink when the link has no usable destination.
                    val url = destination ?: run {
                        val autolink = StrikeThroughDelimiterParser.findChildOfType(
                            inlineLink,
                            MarkdownTokenTypes.`AUTOLINK$1`,
                        ) ?: return false
                        val autolinkText = StrikeThroughDelimiterParser.findChildOfType(
                            autolink,
                            MarkdownTokenTypes.AUTOLINK,
                        ) ?: return false
                        ThrowablesKt.getUnescapedTextInNode(autolinkText, content)
                    }
                    // The title prefers a link title over link text. It becomes an empty string
                    // when neither one has a text child.
                    val titleNode = StrikeThroughDelimiterParser.findChildOfType(
                        inlineLink,
                        MarkdownTokenTypes.`LINK_TITLE$1`,
                    ) ?: StrikeThroughDelimiterParser.findChildOfType(inlineLink, MarkdownTokenTypes.LINK_TEXT)
                    val title = titleNode
                        ?.let { StrikeThroughDelimiterParser.findChildOfType(it, MarkdownTokenTypes.TEXT) }
                        ?.let { ThrowablesKt.getUnescapedTextInNode(it, content) }
                        ?: ""
                    // The try-finally makes sure pop(linkIndex) closes the link annotation even if
                    // appending throws. The inner pop closes only the style.
                    val linkIndex = builder.pushLink(`LinkAnnotation$Url`(url, null, 6))
                    try {
                        builder.pushStyle(linkStyle)
                        // Inserts an inline-content placeholder keyed by the literal id ahead of
                        // the title text, inside the link and style.
                        BasicTextKt.`appendInlineContent$default`(builder, "MARKDOWN_INLINE_IMAGE")
                        builder.append(title)
                        builder.pop()
                    } finally {
                        builder.pop(linkIndex)
                    }
                    true
                } else if (type in MarkdownRenderKt.DISALLOWED_MARKDOWN_TYPES) {
                    // Disallowed nodes are copied as their raw source text, sliced by offsets. A
                    // node spanning 4 to 9 appends those five characters with no styling.
                    builder.append(content.substring(child.startOffset, child.endOffset))
                    true
                } else {
                    false
                }
            }
        }
    }

    constructor(flag: Boolean, classId: Int, captured: Any?) {
        `$r8$classId` = classId
        `f$0` = flag
        `f$1` = captured
    }
}
