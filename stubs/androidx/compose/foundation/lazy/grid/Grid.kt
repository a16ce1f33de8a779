// Stand-in for Compose lazy grids (androidx.compose.foundation.lazy.grid): every item is run.
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.runtime.Composable
import androidx.compose.runtime.emitNode
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

sealed class GridCells {
    class Fixed(val count: Int) : GridCells()
    class Adaptive(val minSize: Dp) : GridCells()
}

class GridItemSpan(val packedValue: Long) {
    val currentLineSpan: Int get() = packedValue.toInt()
}

fun GridItemSpan(currentLineSpan: Int): GridItemSpan = GridItemSpan(currentLineSpan.toLong())

/** Internal holder of the span scope in the compiled form. */
class LazyGridSpanLayoutProvider {
    object LazyGridItemSpanScopeImpl : LazyGridItemSpanScope {
        override var maxLineSpan: Int = 1
    }
}

interface LazyGridItemScope

interface LazyGridItemSpanScope {
    val maxLineSpan: Int get() = 1
}

class GridSlotCache

private object GridItemScopeImpl : LazyGridItemScope, LazyGridItemSpanScope

class LazyGridScope {
    internal val items = ArrayList<Pair<Any?, () -> Unit>>()
    /**
     * The span lambda is ignored, so every item takes one cell, whereas Compose uses it to size
     * the item across cells.
     */
    fun item(key: Any? = null, span: (LazyGridItemSpanScope.() -> GridItemSpan)? = null, contentType: Any? = null, content: @Composable LazyGridItemScope.() -> Unit) {
        items.add((key ?: "item${items.size}") to { GridItemScopeImpl.content() })
    }

    fun items(count: Int, key: ((Int) -> Any)? = null, span: (LazyGridItemSpanScope.(Int) -> GridItemSpan)? = null, contentType: (Int) -> Any? = { null }, itemContent: @Composable LazyGridItemScope.(Int) -> Unit) {
        for (i in 0 until count) items.add((key?.invoke(i) ?: "item${items.size}") to { GridItemScopeImpl.itemContent(i) })
    }
}

class LazyGridState

@Composable
fun rememberLazyGridState(): LazyGridState = remember { LazyGridState() }

@Composable
fun LazyVerticalGrid(
    columns: GridCells,
    modifier: Modifier = Modifier,
    state: LazyGridState? = null,
    contentPadding: PaddingValues = PaddingValuesImpl(),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    content: LazyGridScope.() -> Unit,
) {
    val scope = LazyGridScope().apply(content)
    // columns is ignored, and the items run as one flat list rather than in grid cells as in
    // Compose.
    emitNode("LazyVerticalGrid", modifier) { for ((k, c) in scope.items) key(k) { c() } }
}
