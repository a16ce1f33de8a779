package eu.kanade.tachiyomi.ui.browse

import cafe.adriel.voyager.core.model.StateScreenModel
import kotlinx.coroutines.flow.update

/**
 * Selection of several mangas to add to the library at once; the screens that show it are not in
 * the tree (see README, "Fragments"). Only the members their handlers call.
 */
class BulkFavoriteScreenModel : StateScreenModel<BulkFavoriteScreenModel.State>(State()) {

    /**
     * Turns selection mode on or off; null flips it. Leaving selection mode clears the selection.
     */
    fun toggleSelectionMode(toggle: Boolean?) {
        mutableState.update { state ->
            val on = toggle ?: !state.selectionMode
            state.copy(selectionMode = on, selection = if (on) state.selection else emptyList())
        }
    }

    /**
     * Asks to add the selection, starting at [startIndex], to the library.
     */
    fun addFavorite(startIndex: Int) {
        mutableState.update { it.copy(dialog = Dialog.AddToLibrary(startIndex)) }
    }

    data class State(
        val selectionMode: Boolean = false,
        val selection: List<Long> = emptyList(),
        val dialog: Dialog? = null,
    )

    sealed interface Dialog {
        data class AddToLibrary(val startIndex: Int) : Dialog
    }
}
