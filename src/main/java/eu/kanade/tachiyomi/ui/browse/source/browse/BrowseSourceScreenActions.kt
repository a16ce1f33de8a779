/*
 * Implements a no-argument function whose behavior is chosen by classId, and each branch casts the
 * three captured values to the types it expects. Branch 0 launches a random MangaDex lookup, 1
 * submits auto-complete text, 2 removes one string from a list and passes the rest to a callback,
 * and 3 handles back navigation. Any other value applies a saved search with a toast callback.
 */
package eu.kanade.tachiyomi.ui.browse.source.browse

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusOwner
import cafe.adriel.voyager.core.model.screenModelScope
import cafe.adriel.voyager.navigator.Navigator
import eu.kanade.tachiyomi.ui.updates.ToastCallback
import kotlinx.collections.immutable.ImmutableList
import tachiyomi.core.common.util.lang.launchIO
import tachiyomi.domain.source.model.EXHSavedSearch

// classId selects which of the merged lambda bodies runs.
@Suppress("UNCHECKED_CAST")
class BrowseSourceScreenActions(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val classId: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> {
                val model = first as BrowseSourceScreenModel
                val navigator = second as Navigator
                val screen = third as BrowseSourceScreen
                // The lookup receives the model and this callback and runs through launchIO in
                // screenModelScope, so its lifetime is tied to the screen model's scope.
                val onRandomFound = OpenBrowseSourceQuery(2, navigator, screen)
                model.screenModelScope.launchIO(
                    MangaDexRandomLookup(model, onRandomFound, null),
                )
            }
            1 -> {
                submitAutoCompleteText(
                    first as Function1<*, *>,
                    second as FocusOwner,
                    third as MutableState<*>,
                )
            }
            2 -> {
                (first as Function1<List<String>, Unit>).invoke(
                    (second as ImmutableList<String>).minus(third as String),
                )
            }
            3 -> {
                val model = first as BrowseSourceScreenModel
                val navigator = second as Navigator
                val state = third as State<BrowseSourceScreenModel.State>
                val listing = state.value.listing
                val query = (listing as? BrowseSourceScreenModel.Listing.Search)?.query
                // Clear an open toolbar search first, otherwise leave the screen
                if (query.isNullOrEmpty() && state.value.toolbarQuery != null) {
                    model.setToolbarQuery(null)
                } else {
                    navigator.pop()
                }
            }
            else -> {
                val model = first as BrowseSourceScreenModel
                val search = second as EXHSavedSearch
                val context = third as Context
                model.onSavedSearch(search, ToastCallback(context, 7))
            }
        }
    }
}
