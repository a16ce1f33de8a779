/*
 * Draws the tab navigator's current tab inside the padding that the home scaffold passes in; the
 * composer and changed arguments go unused.
 */
package eu.kanade.tachiyomi.ui.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.navigator.tab.TabNavigator

/**
 * The home scaffold's content: the navigator's current tab inside the scaffold's padding.
 */
class HomeScreenTabContent(val navigator: TabNavigator, val kind: Int) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any {
        val tab = navigator.current
        Box(modifier = Modifier.padding(padding as PaddingValues)) {
            // Keying on the tab gives each tab its own group, so switching tabs drops the old
            // tab's remembered state.
            key(tab.key) { tab.Content() }
        }
        return Unit
    }
}
