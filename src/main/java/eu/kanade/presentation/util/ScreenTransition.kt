package eu.kanade.presentation.util

import androidx.compose.runtime.Composer
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.navigator.Navigator

/**
 * Shows the navigator's current screen; [transition] picks the animation between screens, which
 * this build does not draw.
 */
fun ScreenTransition(
    navigator: Navigator,
    transition: (Any?) -> Any?,
    modifier: Modifier = Modifier,
) {
    val screen = navigator.lastItem
    key(screen.key) { screen.Content() }
}

/** The compiled form's call: (navigator, transition, modifier, content, composer, changed, default). */
object NavigatorKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun ScreenTransition(navigator: Navigator, transition: Function1<*, *>, modifier: Modifier?, content: Any?, composer: Composer, changed: Int, default: Int) =
        eu.kanade.presentation.util.ScreenTransition(navigator, transition as (Any?) -> Any?, modifier ?: Modifier)
}
