/*
 * Plain declarations of the browse-source screen that the tree's handlers (BrowseSourceScreenActions,
 * BrowseSourceDialogContent, BrowseSourceScreenRestart) call; its content, paging and source loading
 * are not in the tree (see README, "Fragments").
 */
package eu.kanade.tachiyomi.ui.browse.source.browse

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusOwner
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.navigator.Navigator
import eu.kanade.presentation.util.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import tachiyomi.domain.category.model.Category
import tachiyomi.domain.manga.model.Manga
import tachiyomi.domain.source.model.EXHSavedSearch

class BrowseSourceScreen(val sourceId: Long, private val listingQuery: String?) : Screen() {
    @Composable
    override fun Content() = Unit
}

class BrowseSourceScreenModel(val sourceId: Long, listingQuery: String?) :
    StateScreenModel<BrowseSourceScreenModel.State>(State(Listing.valueOf(listingQuery))) {

    fun setToolbarQuery(query: String?) {
        mutableState.update { it.copy(toolbarQuery = query) }
    }

    /**
     * Applies the saved search as the current listing, then reports it to [onToast].
     */
    fun onSavedSearch(search: EXHSavedSearch, onToast: (Any?) -> Unit) {
        mutableState.update { it.copy(listing = Listing.Search(search.query), toolbarQuery = search.query) }
        onToast(search.name)
    }

    fun changeMangaFavorite(manga: Manga) {
        mutableState.update { state ->
            state.copy(favorites = if (manga.id in state.favorites) state.favorites - manga.id else state.favorites + manga.id)
        }
    }

    fun moveMangaToCategories(manga: Manga, categories: List<Category>) {
        mutableState.update { it.copy(dialog = null, mangaCategories = it.mangaCategories + (manga.id to categories.map(Category::id))) }
    }

    data class State(
        val listing: Listing,
        val toolbarQuery: String? = null,
        val dialog: Dialog? = null,
        val favorites: Set<Long> = emptySet(),
        val mangaCategories: Map<Long, List<Long>> = emptyMap(),
    )

    sealed interface Listing {
        data object Popular : Listing
        data object Latest : Listing
        data class Search(val query: String?) : Listing

        companion object {
            fun valueOf(query: String?): Listing = if (query == null) Popular else Search(query)
        }
    }

    sealed interface Dialog {
        data class ChangeMangaCategory(val manga: Manga) : Dialog
    }
}

/**
 * Looks up a random MangaDex title for the browse screen; MangaDex is not part of this build.
 */
class MangaDexRandomLookup(
    private val model: BrowseSourceScreenModel,
    private val onRandomFound: (String) -> Unit,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        throw UnsupportedOperationException("MangaDex is not part of this build")
    }
}

/**
 * Opens the browse screen of [screen]'s source on the found title's query.
 */
class OpenBrowseSourceQuery(
    private val classId: Int,
    private val navigator: Navigator,
    private val screen: BrowseSourceScreen,
) : (String) -> Unit {
    override fun invoke(query: String) {
        navigator.replace(BrowseSourceScreen(screen.sourceId, query))
    }
}

/**
 * Submits the typed tag of the search field: a non-blank text goes to [onSubmit], then the field
 * clears and loses focus.
 */
fun submitAutoCompleteText(onSubmit: Function1<*, *>, focusOwner: FocusOwner, text: MutableState<*>) {
    val value = text.value?.toString().orEmpty()
    if (value.isBlank()) return
    @Suppress("UNCHECKED_CAST")
    (onSubmit as (String) -> Any?).invoke(value.trim())
    (text as MutableState<Any?>).value = ""
    focusOwner.clearFocus()
}

/**
 * The MangaDex header of the browse filters (random title, follows); MangaDex is not part of this
 * build, so the header shows nothing.
 */
@Suppress("UNUSED_PARAMETER")
fun MangaDexFilterHeader(openMangaDexRandom: () -> Unit, openMangaDexFollows: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) = Unit
