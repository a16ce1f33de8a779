package eu.kanade.presentation.more.settings.screen.browse

import androidx.compose.runtime.Composable
import eu.kanade.presentation.util.Screen

/**
 * The extension stores list, opened from settings or with a store url to add; its content is not
 * in the tree (see README, "Fragments").
 */
class ExtensionStoresScreen(private val storeUrl: String?) : Screen() {
    @Composable
    override fun Content() = Unit
}
