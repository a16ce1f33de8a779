/*
 * Acts as a no-argument function bound to receiver, dispatching on classId. Navigator ids pop the
 * navigator, while BulkFavoriteScreenModel ids toggle selection mode or add favorites. The
 * reference metadata passes straight to AdaptedFunctionReference, and only receiver and classId
 * affect behaviour.
 */
package exh.recs

import cafe.adriel.voyager.navigator.Navigator
import eu.kanade.tachiyomi.ui.browse.BulkFavoriteScreenModel
import kotlin.jvm.internal.AdaptedFunctionReference

class RecommendsScreenContentAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val classId: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), () -> Any? {

    override fun invoke(): Any? {
        // The receiver must match the cast for its id, or a ClassCastException is thrown. Any id
        // above 10 or below 0 falls through to pop.
        return when (classId) {
            0 -> (receiver as Navigator).pop()
            1 -> (receiver as BulkFavoriteScreenModel).toggleSelectionMode(null)
            // addFavorite always gets the fixed argument 0.
            2 -> (receiver as BulkFavoriteScreenModel).addFavorite(0)
            3 -> (receiver as Navigator).pop()
            4 -> (receiver as BulkFavoriteScreenModel).toggleSelectionMode(null)
            5 -> (receiver as Navigator).pop()
            6 -> (receiver as BulkFavoriteScreenModel).toggleSelectionMode(null)
            7 -> (receiver as BulkFavoriteScreenModel).addFavorite(0)
            8 -> (receiver as Navigator).pop()
            9 -> (receiver as Navigator).pop()
            10 -> (receiver as Navigator).pop()
            else -> (receiver as Navigator).pop()
        }
    }
}
