package eu.kanade.tachiyomi.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationRailItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.runtime.internal.callContent
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import cafe.adriel.voyager.navigator.tab.LocalTabNavigator
import cafe.adriel.voyager.navigator.tab.TabNavigator
import eu.kanade.core.preference.PreferenceMutableState
import eu.kanade.presentation.util.Screen
import eu.kanade.presentation.util.Tab
import eu.kanade.tachiyomi.ui.library.LibraryTab
import eu.kanade.tachiyomi.ui.more.MoreTab
import tachiyomi.core.common.preference.PreferenceStore
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * The home shell: the Library and More tabs with a navigation bar (a rail on wide screens). The
 * scaffold and bars are drawn by HomeScreenScaffold and the classes it builds, the items by
 * HomeScreenNavigationItemContent; the item functions below keep the compiled form's signature
 * because those bodies call them that way.
 */
object HomeScreen : Screen() {

    internal val tabs = listOf(LibraryTab, MoreTab)

    @Composable
    override fun Content() {
        val scope = rememberCoroutineScope()
        // Whether every item of the bar shows its label, or only the selected one.
        val alwaysShowLabel = remember {
            PreferenceMutableState(Injekt.get<PreferenceStore>().getBoolean("pref_show_bottom_bar_labels", true), scope)
        }
        TabNavigator(LibraryTab) { navigator ->
            callContent(HomeScreenScaffold(alwaysShowLabel, navigator))
        }
    }

    fun NavigationBarItem(scope: RowScope, tab: Tab, alwaysShowLabel: Boolean, composer: Composer, changed: Int) {
        val navigator = LocalTabNavigator.current
        with(scope) {
            NavigationBarItem(
                selected = navigator.current == tab,
                onClick = { navigator.current = tab },
                icon = Expect_jvmKt.rememberComposableLambda(1, HomeScreenNavigationItemContent(tab, 0), composer),
                label = Expect_jvmKt.rememberComposableLambda(2, HomeScreenNavigationItemContent(tab, 1), composer),
                alwaysShowLabel = alwaysShowLabel,
            )
        }
    }

    fun NavigationRailItem(tab: Tab, alwaysShowLabel: Boolean, composer: Composer, changed: Int) {
        val navigator = LocalTabNavigator.current
        NavigationRailItem(
            selected = navigator.current == tab,
            onClick = { navigator.current = tab },
            icon = Expect_jvmKt.rememberComposableLambda(3, HomeScreenNavigationItemContent(tab, 2), composer),
            label = Expect_jvmKt.rememberComposableLambda(4, HomeScreenNavigationItemContent(tab, 3), composer),
            alwaysShowLabel = alwaysShowLabel,
        )
    }

    fun NavigationIconItem(tab: Tab, composer: Composer, changed: Int) {
        val icon = tab.getOptions(composer).icon ?: return
        Icon(painter = icon, contentDescription = null)
    }
}
