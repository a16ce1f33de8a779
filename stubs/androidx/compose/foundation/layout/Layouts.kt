// Stand-in for Compose foundation layout (androidx.compose.foundation.layout): Box, Row and Column
// are nodes of the screen tree; sizes, paddings and arrangements are accepted and ignored.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.emitNode
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object Arrangement {
    interface Horizontal
    interface Vertical
    interface HorizontalOrVertical : Horizontal, Vertical

    private class NamedArrangement(val name: String) : HorizontalOrVertical {
        override fun toString() = name
    }

    val Start: Horizontal = NamedArrangement("Start")
    val End: Horizontal = NamedArrangement("End")
    val Top: Vertical = NamedArrangement("Top")
    val Bottom: Vertical = NamedArrangement("Bottom")
    val Center: HorizontalOrVertical = NamedArrangement("Center")
    val SpaceBetween: HorizontalOrVertical = NamedArrangement("SpaceBetween")
    val SpaceAround: HorizontalOrVertical = NamedArrangement("SpaceAround")
    val SpaceEvenly: HorizontalOrVertical = NamedArrangement("SpaceEvenly")
    /**
     * The space is dropped, so every spacedBy form is the same "spacedBy" name, whereas Compose
     * puts that gap between children.
     */
    fun spacedBy(space: Dp): HorizontalOrVertical = NamedArrangement("spacedBy")
    fun spacedBy(space: Dp, alignment: Alignment.Horizontal): Horizontal = NamedArrangement("spacedBy")
    fun spacedBy(space: Dp, alignment: Alignment.Vertical): Vertical = NamedArrangement("spacedBy")

    @JvmStatic
    fun spacedBy_0680j_4(space: Float): HorizontalOrVertical = NamedArrangement("spacedBy")
}

interface PaddingValues {
    fun calculateTopPadding(): Dp = Dp(0f)
    fun calculateBottomPadding(): Dp = Dp(0f)
}

class PaddingValuesImpl(val start: Dp = Dp(0f), val top: Dp = Dp(0f), val end: Dp = Dp(0f), val bottom: Dp = Dp(0f)) : PaddingValues {
    override fun calculateTopPadding() = top
    override fun calculateBottomPadding() = bottom
}

fun PaddingValues(all: Dp): PaddingValues = PaddingValuesImpl(all, all, all, all)
fun PaddingValues(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): PaddingValues = PaddingValuesImpl(horizontal, vertical, horizontal, vertical)
fun PaddingValues(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): PaddingValues = PaddingValuesImpl(start, top, end, bottom)

operator fun PaddingValues.plus(other: PaddingValues): PaddingValues = this

enum class IntrinsicSize { Min, Max }

interface BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier = this
    fun Modifier.matchParentSize(): Modifier = this
}

interface RowScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this
    fun Modifier.align(alignment: Alignment.Vertical): Modifier = this
    fun Modifier.alignBy(alignmentLine: Any?): Modifier = this
    fun alignBy(alignmentLine: Any?): Modifier = Modifier
    fun Modifier.alignByBaseline(): Modifier = this
}

interface ColumnScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this
    fun Modifier.align(alignment: Alignment.Horizontal): Modifier = this
}

object BoxScopeInstance : BoxScope
object RowScopeInstance : RowScope
object ColumnScopeInstance : ColumnScope

interface BoxWithConstraintsScope : BoxScope {
    /**
     * Fixed sizes of 400 by 800 dp here, while Compose reports the constraints the parent actually
     * passes in.
     */
    val maxWidth: Dp get() = Dp(400f)
    val maxHeight: Dp get() = Dp(800f)
    val minWidth: Dp get() = Dp(0f)
    val minHeight: Dp get() = Dp(0f)
}

/** The compiled form's weight modifier. */
class LayoutWeightElement(val weight: Float, val fill: Boolean) : Modifier.Element

@Composable
fun Box(modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart, propagateMinConstraints: Boolean = false, content: @Composable BoxScope.() -> Unit) {
    emitNode("Box", modifier) { BoxScopeInstance.content() }
}

@Composable
fun Box(modifier: Modifier) {
    emitNode("Box", modifier)
}

@Composable
fun BoxWithConstraints(modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart, propagateMinConstraints: Boolean = false, content: @Composable BoxWithConstraintsScope.() -> Unit) {
    emitNode("Box", modifier) { object : BoxWithConstraintsScope {}.content() }
}

@Composable
fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable RowScope.() -> Unit,
) {
    emitNode("Row", modifier) { RowScopeInstance.content() }
}

@Composable
fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) {
    emitNode("Column", modifier) { ColumnScopeInstance.content() }
}

/**
 * Emitted as a plain "Row", and maxItemsInEachRow is ignored, while Compose wraps items onto new
 * lines.
 */
@Composable
fun FlowRow(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    maxItemsInEachRow: Int = Int.MAX_VALUE,
    content: @Composable RowScope.() -> Unit,
) {
    emitNode("Row", modifier) { RowScopeInstance.content() }
}

@Composable
fun Spacer(modifier: Modifier) {}

fun Modifier.padding(all: Dp): Modifier = this
fun Modifier.padding(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): Modifier = this
fun Modifier.padding(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): Modifier = this
fun Modifier.padding(paddingValues: PaddingValues): Modifier = this
fun Modifier.fillMaxWidth(fraction: Float = 1f): Modifier = this
fun Modifier.fillMaxHeight(fraction: Float = 1f): Modifier = this
fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier = this
fun Modifier.size(size: Dp): Modifier = this
fun Modifier.size(width: Dp, height: Dp): Modifier = this
fun Modifier.width(width: Dp): Modifier = this
fun Modifier.height(height: Dp): Modifier = this
fun Modifier.width(intrinsicSize: IntrinsicSize): Modifier = this
fun Modifier.height(intrinsicSize: IntrinsicSize): Modifier = this
fun Modifier.widthIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = this
fun Modifier.heightIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = this
fun Modifier.sizeIn(minWidth: Dp = Dp.Unspecified, minHeight: Dp = Dp.Unspecified, maxWidth: Dp = Dp.Unspecified, maxHeight: Dp = Dp.Unspecified): Modifier = this
fun Modifier.requiredSize(size: Dp): Modifier = this
fun Modifier.requiredWidth(width: Dp): Modifier = this
fun Modifier.requiredHeight(height: Dp): Modifier = this
fun Modifier.defaultMinSize(minWidth: Dp = Dp.Unspecified, minHeight: Dp = Dp.Unspecified): Modifier = this
fun Modifier.wrapContentSize(align: Alignment = Alignment.Center, unbounded: Boolean = false): Modifier = this
fun Modifier.wrapContentWidth(align: Alignment.Horizontal = Alignment.CenterHorizontally, unbounded: Boolean = false): Modifier = this
fun Modifier.wrapContentHeight(align: Alignment.Vertical = Alignment.CenterVertically, unbounded: Boolean = false): Modifier = this
fun Modifier.aspectRatio(ratio: Float, matchHeightConstraintsFirst: Boolean = false): Modifier = this
fun Modifier.offset(x: Dp = Dp(0f), y: Dp = Dp(0f)): Modifier = this
fun Modifier.statusBarsPadding(): Modifier = this
fun Modifier.navigationBarsPadding(): Modifier = this
fun Modifier.systemBarsPadding(): Modifier = this
fun Modifier.imePadding(): Modifier = this
fun Modifier.windowInsetsPadding(insets: WindowInsets): Modifier = this

class WindowInsets {
    companion object {
        /**
         * Every inset here is empty, whereas Compose measures the real system bars.
         */
        val systemBars = WindowInsets()
        val navigationBars = WindowInsets()
        val statusBars = WindowInsets()
    }
}

fun WindowInsets(left: Dp = Dp(0f), top: Dp = Dp(0f), right: Dp = Dp(0f), bottom: Dp = Dp(0f)): WindowInsets = WindowInsets()
/**
 * Always zero padding in this stub, unlike Compose, which turns the current insets into padding.
 */
fun WindowInsets.asPaddingValues(): PaddingValues = PaddingValuesImpl()

/** R8 host of the layout statics of the compiled form. */
object BoxKt {
    @JvmStatic
    fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): Any = alignment
}

object ColumnKt {
    @JvmStatic
    fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): Any = verticalArrangement
}

object RowKt {
    @JvmStatic
    fun rowMeasurePolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): Any = horizontalArrangement
}

object OffsetKt {
    @JvmStatic
    fun Spacer(composer: Composer, modifier: Modifier) {}
}

object SizeKt {
    @JvmStatic
    fun size_3ABfNKs(modifier: Modifier, size: Float): Modifier = modifier

    @JvmStatic
    fun width_3ABfNKs(modifier: Modifier, width: Float): Modifier = modifier

    @JvmStatic
    fun height_3ABfNKs(modifier: Modifier, height: Float): Modifier = modifier

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier

    @JvmStatic
    fun fillMaxSize(modifier: Modifier, fraction: Float): Modifier = modifier
}

fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): Any =
    ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed)
