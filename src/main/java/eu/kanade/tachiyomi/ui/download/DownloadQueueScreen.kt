/*
 * The chapter download queue. The app's downloader is not part of this tree, so the queue it
 * shows is always empty.
 */
package eu.kanade.tachiyomi.ui.download

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import eu.kanade.presentation.components.AppBar
import eu.kanade.presentation.util.Screen
import tachiyomi.i18n.MR
import tachiyomi.presentation.core.components.material.Scaffold
import tachiyomi.presentation.core.i18n.stringResource
import tachiyomi.presentation.core.screens.EmptyScreen

object DownloadQueueScreen : Screen() {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        Scaffold(
            topBar = { scrollBehavior ->
                AppBar(title = stringResource(MR.strings.label_download_queue), navigateUp = navigator::pop, scrollBehavior = scrollBehavior)
            },
        ) {
            EmptyScreen(MR.strings.information_no_downloads)
        }
    }
}
