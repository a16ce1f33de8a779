/*
 * Shows the colorization analytics screen as a scaffold with a back-navigating app bar around
 * content drawn from the screen model's state. The content reports filter changes and clear
 * requests to the screen model, and each new state it emits flows back and redraws the content.
 */
package eu.kanade.tachiyomi.ui.colorization

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import eu.kanade.presentation.components.AppBar
import eu.kanade.presentation.more.colorization.ColorizationAnalyticsContent
import eu.kanade.presentation.util.Screen
import tachiyomi.i18n.kmk.KMR
import tachiyomi.presentation.core.components.material.Scaffold
import tachiyomi.presentation.core.i18n.stringResource

object ColorizationAnalyticsScreen : Screen() {

    @Composable
    override fun Content() {
        // currentOrThrow throws when no Voyager navigator is provided, so this screen must be
        // shown inside a Navigator.
        val navigator = LocalNavigator.currentOrThrow
        // The screen model is remembered for this screen's lifetime, so its filters survive
        // recomposition.
        val screenModel = rememberScreenModel { ColorizationAnalyticsScreenModel() }
        // Each state the model emits triggers recomposition with the new snapshot.
        val state by screenModel.state.collectAsState()

        Scaffold(
            topBar = { scrollBehavior ->
                AppBar(
                    title = stringResource(KMR.strings.colorization_analytics_title),
                    navigateUp = navigator::pop,
                    scrollBehavior = scrollBehavior,
                )
            },
        ) { paddingValues ->
            ColorizationAnalyticsContent(
                state = state,
                contentPadding = paddingValues,
                onFiltersChange = screenModel::updateFilters,
                onClearFiltered = screenModel::clearFiltered,
                onClearAll = screenModel::clearAll,
            )
        }
    }
}
