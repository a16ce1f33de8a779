// Stand-in for Compose UI layout types (androidx.compose.ui.layout): plain values, ignored.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

interface ContentScale {
    companion object {
        val Fit: ContentScale = object : ContentScale {}
        val Crop: ContentScale = object : ContentScale {}
        val FillBounds: ContentScale = object : ContentScale {}
        val FillWidth: ContentScale = object : ContentScale {}
        val Inside: ContentScale = object : ContentScale {}
        val None: ContentScale = object : ContentScale {}
    }
}

fun Modifier.layoutId(layoutId: Any): Modifier = this
/**
 * The callback takes Any instead of layout coordinates and is never called.
 */
fun Modifier.onGloballyPositioned(onGloballyPositioned: (Any) -> Unit): Modifier = this

open class AlignmentLine

/** R8 host of FirstBaseline in the compiled form. */
object AlignmentLineKt {
    @JvmField
    val FirstBaseline = AlignmentLine()

    @JvmField
    val LastBaseline = AlignmentLine()
}

val FirstBaseline: AlignmentLine get() = AlignmentLineKt.FirstBaseline
