/*
 * Lists the rows of the library view in a scaffold, sorted by lowercased title, and pushes
 * MangaScreen for the id of the tapped row; with no rows it shows the empty-library screen.
 */
package eu.kanade.tachiyomi.ui.library

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.navigator.tab.TabOptions
import eu.kanade.presentation.components.AppBar
import eu.kanade.presentation.util.Tab
import eu.kanade.tachiyomi.ui.manga.MangaScreen
import tachiyomi.data.DatabaseHandler
import tachiyomi.i18n.MR
import tachiyomi.presentation.core.components.ScrollbarLazyColumn
import tachiyomi.presentation.core.components.material.Scaffold
import tachiyomi.presentation.core.i18n.stringResource
import tachiyomi.presentation.core.screens.EmptyScreen
import tachiyomi.view.LibraryView
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * The library: the mangas of the database's library view, by title; a tap opens the manga.
 */
object LibraryTab : Tab {

    override val options: TabOptions
        @Composable get() = TabOptions(index = 0u, title = stringResource(MR.strings.label_library))

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // The subscription is built once per composition and collected from an empty list, so the
        // empty screen shows until the database emits its first list.
        val library by remember {
            Injekt.get<DatabaseHandler>().subscribeToList { libraryViewQueries.library(::LibraryView) }
        }.collectAsState(emptyList())

        Scaffold(
            topBar = { AppBar(title = stringResource(MR.strings.label_library), scrollBehavior = it) },
        ) { contentPadding ->
            if (library.isEmpty()) {
                EmptyScreen(MR.strings.information_empty_library)
                // Returns from the content lambda so the list is not composed over the empty
                // screen.
                return@Scaffold
            }
            ScrollbarLazyColumn(contentPadding = contentPadding) {
                // Sorting runs on every recomposition, and lowercasing makes it case-insensitive,
                // e.g. "apple" comes before "Banana". Rows are keyed by id, so ids must be unique
                // within the list.
                items(library.sortedBy { it.title.lowercase() }, key = { it._id }) { manga ->
                    ListItem(
                        headlineContent = { Text(manga.title) },
                        modifier = Modifier.clickable { navigator.push(MangaScreen(manga._id)) },
                    )
                }
            }
        }
    }
}
