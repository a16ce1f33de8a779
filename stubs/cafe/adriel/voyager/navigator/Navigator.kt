// Stand-in for Voyager's navigator (cafe.adriel.voyager.navigator): a stack of screens in state; the
// last one is shown, back pops it, and a screen's models are disposed when it leaves the stack.
package cafe.adriel.voyager.navigator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import cafe.adriel.voyager.core.model.ScreenModelStore
import cafe.adriel.voyager.core.screen.Screen

class Navigator(screens: List<Screen>, val key: String = "navigator", val parent: Navigator? = null) {
    private val stack = mutableStateListOf<Screen>().apply { addAll(screens) }

    val items: List<Screen> get() = stack.toList()
    val lastItem: Screen get() = stack.last()
    val lastItemOrNull: Screen? get() = stack.lastOrNull()
    val size: Int get() = stack.size
    val isEmpty: Boolean get() = stack.isEmpty()
    val canPop: Boolean get() = stack.size > 1

    infix fun push(item: Screen) {
        stack.add(item)
    }

    infix fun push(items: List<Screen>) {
        stack.addAll(items)
    }

    /**
     * On an empty stack this throws, unlike Voyager, which pushes the screen instead.
     */
    infix fun replace(item: Screen) {
        val old = stack.removeAt(stack.size - 1)
        stack.add(item)
        dropped(listOf(old))
    }

    infix fun replaceAll(item: Screen) {
        val old = stack.toList()
        stack.clear()
        stack.add(item)
        dropped(old)
    }

    fun pop(): Boolean {
        if (!canPop) return false
        dropped(listOf(stack.removeAt(stack.size - 1)))
        return true
    }

    fun popUntilRoot() {
        while (canPop) pop()
    }

    fun popUntil(predicate: (Screen) -> Boolean): Boolean {
        while (canPop && !predicate(lastItem)) pop()
        return predicate(lastItem)
    }

    private fun dropped(screens: List<Screen>) {
        for (s in screens) if (s !in stack) ScreenModelStore.remove(s)
    }
}

typealias NavigatorContent = @Composable (navigator: Navigator) -> Unit

val LocalNavigator: ProvidableCompositionLocal<Navigator?> = staticCompositionLocalOf { null }

val <T> ProvidableCompositionLocal<T?>.currentOrThrow: T
    @Composable get() = current ?: error("CompositionLocal is null")

@Composable
fun Navigator(screen: Screen, key: String = "navigator", content: NavigatorContent = { CurrentScreen() }) =
    Navigator(listOf(screen), key, content)

@Composable
fun Navigator(screens: List<Screen>, key: String = "navigator", content: NavigatorContent = { CurrentScreen() }) {
    val parent = LocalNavigator.current
    // Plain remember, so the stack is lost when this call leaves the composition, unlike Voyager,
    // which keeps it with rememberSaveable.
    val navigator = remember { Navigator(screens, key, parent) }
    if (navigator.canPop) currentComposer.backHandlers.add { navigator.pop() }
    CompositionLocalProvider(LocalNavigator provides navigator) { content(navigator) }
}

/** Shows the navigator's last screen; its slots are keyed by the screen. */
@Composable
fun CurrentScreen() {
    val navigator = LocalNavigator.currentOrThrow
    val screen = navigator.lastItem
    key(screen.key) { screen.Content() }
}
