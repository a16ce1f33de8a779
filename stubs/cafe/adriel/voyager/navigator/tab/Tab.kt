// Stand-in for Voyager's tabs (cafe.adriel.voyager.navigator.tab): the current tab is state; it is shown
// keyed by itself.
package cafe.adriel.voyager.navigator.tab

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.painter.Painter
import cafe.adriel.voyager.core.screen.Screen

class TabOptions(val index: UShort, val title: String, val icon: Painter? = null)

interface Tab : Screen {
    val options: TabOptions
        @Composable get

    /** The compiled form's getter call. */
    fun getOptions(composer: Composer): TabOptions = options
}

class TabNavigator(tab: Tab) {
    private val state = mutableStateOf(tab)
    var current: Tab
        get() = state.value
        set(value) {
            state.value = value
        }
}

val LocalTabNavigator: ProvidableCompositionLocal<TabNavigator> = staticCompositionLocalOf { error("No TabNavigator") }

@Composable
fun TabNavigator(tab: Tab, key: String = "tabs", content: @Composable (TabNavigator) -> Unit = { CurrentTab() }) {
    // Saveable, so the selected tab survives while a pushed screen hides the tabs.
    val navigator = rememberSaveable { TabNavigator(tab) }
    CompositionLocalProvider(LocalTabNavigator provides navigator) { content(navigator) }
}

@Composable
fun CurrentTab() {
    val tab = LocalTabNavigator.current.current
    key(tab.key) { tab.Content() }
}
