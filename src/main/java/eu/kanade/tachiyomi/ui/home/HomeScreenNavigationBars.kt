package eu.kanade.tachiyomi.ui.home

import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationRail
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import eu.kanade.core.preference.PreferenceMutableState

/**
 * The home scaffold's bars. Kind 0 is the bottom navigation bar, kind 1 the start rail; a screen
 * at least 600dp wide at its narrowest shows the rail, any other the bar. Both give each tab's
 * item the label preference.
 */
class HomeScreenNavigationBars(val alwaysShowLabel: PreferenceMutableState<Boolean>, val kind: Int) : Function2<Any?, Any?, Any> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        val wide = LocalContext.current.resources.configuration.smallestScreenWidthDp >= 600
        when (kind) {
            0 -> if (!wide) {
                NavigationBar {
                    HomeScreen.tabs.forEach { HomeScreen.NavigationBarItem(this, it, alwaysShowLabel.value, composer, 0) }
                }
            }
            else -> if (wide) {
                NavigationRail {
                    HomeScreen.tabs.forEach { HomeScreen.NavigationRailItem(it, alwaysShowLabel.value, composer, 0) }
                }
            }
        }
        return Unit
    }
}
