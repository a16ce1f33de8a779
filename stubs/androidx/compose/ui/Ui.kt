// Stand-in for Jetpack Compose UI (androidx.compose.ui and its unit/geometry/graphics/text/platform
// packages): value types and Modifier chains are accepted and ignored, except the handlers a caller
// can fire (clickable, semantics contentDescription), which the layout composables put on their node.
package androidx.compose.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.UiNode

/**
 * Each alignment is only a name; Compose alignments compute positions.
 */
interface Modifier {
    infix fun then(other: Modifier): Modifier = when {
        other === Modifier -> this
        this === Modifier -> other
        else -> CombinedModifier(this, other)
    }

    fun elements(): List<Modifier> = listOf(this)

    interface Element : Modifier

    interface Node

    companion object : Modifier {
        override fun elements(): List<Modifier> = emptyList()
        override fun toString() = "Modifier"
    }
}

class CombinedModifier(private val outer: Modifier, private val inner: Modifier) : Modifier {
    override fun elements(): List<Modifier> = outer.elements() + inner.elements()
}

/** A modifier carrying handlers or labels the screen tree shows. */
class HandlerModifier(
    val onClick: (() -> Unit)? = null,
    val onLongClick: (() -> Unit)? = null,
    val description: String? = null,
    val enabled: Boolean = true,
) : Modifier.Element

/** Puts the handlers and labels of [modifier] on [node]. */
fun applyModifier(node: UiNode, modifier: Modifier?) {
    modifier?.elements()?.forEach { m ->
        if (m is HandlerModifier) {
            if (m.onClick != null) node.onClick = m.onClick
            if (m.onLongClick != null) node.onLongClick = m.onLongClick
            if (!m.enabled) node.props["enabled"] = false
            if (m.description != null) node.props["description"] = m.description
        }
    }
}

/**
 * Runs factory at once with Modifier as receiver; Compose defers it until the modifier is
 * materialized in composition.
 */
fun Modifier.composed(factory: Modifier.() -> Modifier): Modifier = this.then(Modifier.factory())

interface Alignment {
    interface Horizontal
    interface Vertical

    private class NamedAlignment(val name: String) : Alignment, Horizontal, Vertical {
        override fun toString() = name
    }

    companion object {
        val TopStart: Alignment = NamedAlignment("TopStart")
        val TopCenter: Alignment = NamedAlignment("TopCenter")
        val TopEnd: Alignment = NamedAlignment("TopEnd")
        val CenterStart: Alignment = NamedAlignment("CenterStart")
        val Center: Alignment = NamedAlignment("Center")
        val CenterEnd: Alignment = NamedAlignment("CenterEnd")
        val BottomStart: Alignment = NamedAlignment("BottomStart")
        val BottomCenter: Alignment = NamedAlignment("BottomCenter")
        val BottomEnd: Alignment = NamedAlignment("BottomEnd")
        val Top: Vertical = NamedAlignment("Top")
        val CenterVertically: Vertical = NamedAlignment("CenterVertically")
        val Bottom: Vertical = NamedAlignment("Bottom")
        val Start: Horizontal = NamedAlignment("Start")
        val CenterHorizontally: Horizontal = NamedAlignment("CenterHorizontally")
        val End: Horizontal = NamedAlignment("End")
    }
}

/** R8 host of Composer.materializeModifier in the compiled form. */
object AbsoluteAlignment {
    @JvmStatic
    fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = modifier
}

/**
 * Returns the chain unchanged; Compose expands composed elements here, which this stub's composed
 * has already done.
 */
fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = modifier

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
annotation class ExperimentalComposeUiApi

/**
 * Both ignore their value and return the receiver; Compose appends a layer element.
 */
fun Modifier.alpha(alpha: Float): Modifier = this
fun Modifier.zIndex(zIndex: Float): Modifier = this
