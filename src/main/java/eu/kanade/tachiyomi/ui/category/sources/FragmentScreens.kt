/*
 * Settings sub-screens pushed by SettingsNavigationAction; their content is not in the tree (see
 * README, "Fragments").
 */
package eu.kanade.tachiyomi.ui.category.sources

import androidx.compose.runtime.Composable
import eu.kanade.presentation.util.Screen

class SourceCategoryScreen : Screen() {
    @Composable
    override fun Content() = Unit
}
