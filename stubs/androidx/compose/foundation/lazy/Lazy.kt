// Stand-in for Compose lazy lists (androidx.compose.foundation.lazy): every item is run, under its key.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.runtime.Composable
import androidx.compose.runtime.emitNode
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

interface LazyItemScope {
    fun Modifier.animateItem(): Modifier = this
    fun Modifier.fillParentMaxWidth(fraction: Float = 1f): Modifier = this
}

internal object LazyItemScopeImpl : LazyItemScope

/** Items collected by a LazyColumn/LazyRow content block. */
class LazyListIntervalContent : LazyListScope {
    internal val items = ArrayList<Pair<Any?, () -> Unit>>()

    override fun item(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) {
        items.add((key ?: "item${items.size}") to { LazyItemScopeImpl.content() })
    }

    override fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: @Composable LazyItemScope.(Int) -> Unit) {
        for (i in 0 until count) {
            items.add((key?.invoke(i) ?: "item${items.size}") to { LazyItemScopeImpl.itemContent(i) })
        }
    }

    /**
     * Not pinned: it runs as an ordinary item, while Compose keeps the header at the top as the
     * list scrolls.
     */
    override fun stickyHeader(key: Any?, contentType: Any?, content: @Composable LazyItemScope.(Int) -> Unit) {
        val index = items.size
        items.add((key ?: "item$index") to { LazyItemScopeImpl.content(index) })
    }

    internal fun run() {
        for ((k, c) in items) key(k) { c() }
    }
}

interface LazyListScope {
    fun item(key: Any? = null, contentType: Any? = null, content: @Composable LazyItemScope.() -> Unit)
    fun items(count: Int, key: ((Int) -> Any)? = null, contentType: (Int) -> Any? = { null }, itemContent: @Composable LazyItemScope.(Int) -> Unit)
    fun stickyHeader(key: Any? = null, contentType: Any? = null, content: @Composable LazyItemScope.(Int) -> Unit)
}

/**
 * The caller's contentType is swapped for { null }, so it never reaches the items call.
 */
inline fun <T> LazyListScope.items(
    items: List<T>,
    noinline key: ((T) -> Any)? = null,
    noinline contentType: (T) -> Any? = { null },
    crossinline itemContent: @Composable LazyItemScope.(T) -> Unit,
) = items(items.size, if (key != null) { i: Int -> key(items[i]) } else null, { null }) { itemContent(items[it]) }

inline fun <T> LazyListScope.items(
    items: Array<T>,
    noinline key: ((T) -> Any)? = null,
    noinline contentType: (T) -> Any? = { null },
    crossinline itemContent: @Composable LazyItemScope.(T) -> Unit,
) = items(items.size, if (key != null) { i: Int -> key(items[i]) } else null, { null }) { itemContent(items[it]) }

inline fun <T> LazyListScope.itemsIndexed(
    items: List<T>,
    noinline key: ((Int, T) -> Any)? = null,
    noinline contentType: (Int, T) -> Any? = { _, _ -> null },
    crossinline itemContent: @Composable LazyItemScope.(Int, T) -> Unit,
) = items(items.size, if (key != null) { i: Int -> key(i, items[i]) } else null, { null }) { itemContent(it, items[it]) }

class LazyListState(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) {
    var firstVisibleItemIndex: Int = firstVisibleItemIndex
        private set
    val firstVisibleItemScrollOffset: Int = firstVisibleItemScrollOffset
    val isScrollInProgress: Boolean get() = false
    /**
     * Always false here, whereas Compose reports whether content lies past the end.
     */
    val canScrollForward: Boolean get() = false
    val canScrollBackward: Boolean get() = firstVisibleItemIndex > 0
    /**
     * scrollOffset is ignored and the index is kept as given, while Compose also applies the
     * offset.
     */
    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) {
        firstVisibleItemIndex = index
    }

    /**
     * Jumps to the item at once, with no animation as in Compose.
     */
    suspend fun animateScrollToItem(index: Int, scrollOffset: Int = 0) {
        firstVisibleItemIndex = index
    }
}

@Composable
fun rememberLazyListState(initialFirstVisibleItemIndex: Int = 0, initialFirstVisibleItemScrollOffset: Int = 0): LazyListState =
    remember { LazyListState(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset) }

@Composable
fun LazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState? = null,
    contentPadding: PaddingValues = PaddingValuesImpl(),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: Any? = null,
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) {
    val items = LazyListIntervalContent().apply(content)
    emitNode("LazyColumn", modifier) { items.run() }
}

@Composable
fun LazyRow(
    modifier: Modifier = Modifier,
    state: LazyListState? = null,
    contentPadding: PaddingValues = PaddingValuesImpl(),
    reverseLayout: Boolean = false,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    flingBehavior: Any? = null,
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) {
    val items = LazyListIntervalContent().apply(content)
    emitNode("LazyRow", modifier) { items.run() }
}
