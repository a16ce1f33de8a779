/*
 * Shows one manga, looked up by mangaId, as a titled app bar over a lazy list of its chapters. The
 * manga and its chapters come from flows of two injected interactors, collected into Compose
 * state, so the screen redraws whenever either one emits. cloudAction is the only state the screen
 * owns. The two app-bar actions set it, a non-null value together with a loaded manga shows
 * ColoredChapterCloudDialogs, and the dialogs' onDismiss sets it back to null.
 */
package eu.kanade.tachiyomi.ui.manga

import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CloudDownload
import androidx.compose.material.icons.outlined.CloudUpload
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import eu.kanade.presentation.components.AppBar
import eu.kanade.presentation.components.AppBarActions
import eu.kanade.presentation.manga.components.ChapterColorizationAction
import eu.kanade.presentation.manga.components.ColoredChapterCloudAction
import eu.kanade.presentation.manga.components.ColoredChapterCloudDialogs
import eu.kanade.presentation.util.Screen
import kotlinx.collections.immutable.persistentListOf
import tachiyomi.domain.chapter.interactor.GetChaptersByMangaId
import tachiyomi.domain.manga.interactor.GetManga
import tachiyomi.i18n.kmk.KMR
import tachiyomi.presentation.core.components.ScrollbarLazyColumn
import tachiyomi.presentation.core.components.material.Scaffold
import tachiyomi.presentation.core.i18n.stringResource
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * A manga: its title and its chapters from the database, each row with its colorization indicator.
 * The app bar opens the cloud backup and restore of its colored chapters.
 */
class MangaScreen(val mangaId: Long) : Screen() {

    @Composable
    override fun Content() {
        // currentOrThrow throws if the screen is composed outside a Voyager Navigator. Here the
        // navigator is used only for pop on navigate-up.
        val navigator = LocalNavigator.currentOrThrow
        // remember keeps one flow across recompositions. Without it, each pass would call
        // subscribe again and collectAsState would restart from null. Until the first emission,
        // the title and the per-row indicators are absent.
        val manga by remember { Injekt.get<GetManga>().subscribe(mangaId) }.collectAsState(null)
        // Starts as an empty list, so the column shows no rows until the chapters arrive.
        val chapters by remember { Injekt.get<GetChaptersByMangaId>().subscribe(mangaId) }.collectAsState(emptyList())
        // Kept by remember and not rememberSaveable, so a chosen action is not restored after the
        // activity is recreated.
        var cloudAction by remember { mutableStateOf<ColoredChapterCloudAction?>(null) }

        Scaffold(
            topBar = { scrollBehavior ->
                AppBar(
                    title = manga?.title,
                    navigateUp = navigator::pop,
                    actions = {
                        AppBarActions(
                            persistentListOf(
                                AppBar.Action(
                                    title = stringResource(KMR.strings.cloud_backup_title),
                                    icon = Icons.Outlined.CloudUpload,
                                    onClick = { cloudAction = ColoredChapterCloudAction.BACKUP },
                                ),
                                AppBar.Action(
                                    title = stringResource(KMR.strings.cloud_restore_select_title),
                                    icon = Icons.Outlined.CloudDownload,
                                    onClick = { cloudAction = ColoredChapterCloudAction.RESTORE },
                                ),
                            ),
                        )
                    },
                    scrollBehavior = scrollBehavior,
                )
            },
        ) { contentPadding ->
            ScrollbarLazyColumn(contentPadding = contentPadding) {
                // The keys are the chapter ids, so each row keeps its identity when the list
                // changes order. The ids must be unique, since LazyColumn rejects duplicate keys.
                // trailingContent is null while manga is null, so until then a row shows only its
                // name.
                items(chapters, key = { it.id }) { chapter ->
                    ListItem(
                        headlineContent = { Text(chapter.name) },
                        trailingContent = manga?.let { { ChapterColorizationAction(it, chapter) } },
                    )
                }
            }
        }

        // Delegated properties cannot be smart-cast, so both values are copied to locals before
        // the null checks.
        val current = manga
        val action = cloudAction
        if (current != null && action != null) {
            // chapters is whatever the flow gave last, which may still be the empty initial list
            // when the dialogs open.
            ColoredChapterCloudDialogs(current, chapters, action, onDismiss = { cloudAction = null })
        }
    }
}
