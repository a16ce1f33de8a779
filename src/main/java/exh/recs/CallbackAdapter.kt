/*
 * Runs one of many one-argument behaviours around a wrapped callback, chosen by classId. Each
 * invoke casts its argument to the type its branch expects and may derive a value from it before
 * calling function. It then returns Unit, the callback's result, or a value computed from that
 * result. The adapter holds no state beyond its two constructor values, so a given instance takes
 * the same branch on every call.
 */
package exh.recs

import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.GestureNode
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.lock
import androidx.compose.runtime.snapshots.openSnapshots
import androidx.compose.ui.node.TraversableNode
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.driver.android.AndroidStatement
import coil3.compose.AsyncImagePainter
import com.materialkolor.dynamiccolor.DynamicColor
import com.materialkolor.scheme.DynamicScheme
import eu.kanade.presentation.manga.components.ChapterDownloadAction
import eu.kanade.tachiyomi.ui.history.HistoryScreenModel
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlinx.coroutines.toDelayMillis
import tachiyomi.domain.history.model.HistoryWithRelations
import tachiyomi.domain.manga.model.Manga

// Merged one-argument callbacks; classId selects which one runs.
class CallbackAdapter(
    val classId: Int,
    val function: ((Any?) -> Any?)?,
) : (Any?) -> Any? {

    /**
     * The suppression covers branch 6, where function is cast to a cursor-mapping lambda that the
     * compiler cannot check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        // Each branch casts argument to its expected type, so a mismatched argument throws
        // ClassCastException. Branches using !! throw when function is null.
        return when (classId) {
            0 -> {
                val manga = argument as Manga
                function!!(manga)
                // The callback's result is dropped and Unit is returned instead.
                Unit
            }
            1 -> {
                val id = argument as Long
                // Unlike most branches, this one returns whatever the callback returns.
                function!!(id)
            }
            2 -> {
                val traversableNode = argument as TraversableNode
                // Only a GestureNode gives a gestureConnection to pass on, and the callback's
                // answer must be a Boolean.
                if (traversableNode is GestureNode) {
                    function!!(traversableNode.gestureConnection) as Boolean
                } else {
                    throw IllegalStateException("Node is not a GestureNode instance")
                }
            }
            // Ids 3 and 4 never return normally; they throw whatever the m call builds from
            // argument.
            3 -> {
                throw `IntIntPair$$ExternalSyntheticOutline0`.m(argument)
            }
            4 -> {
                throw `IntIntPair$$ExternalSyntheticOutline0`.m(argument)
            }
            5 -> {
                val set = argument as SnapshotIdSet
                val globalSnapshot = function!!(set) as Snapshot
                // The returned snapshot's id is added to openSnapshots while lock is held, and
                // then that same snapshot is returned.
                synchronized(lock) {
                    openSnapshots = openSnapshots.set(globalSnapshot.snapshotId)
                }
                globalSnapshot
            }
            6 -> {
                val statement = argument as AndroidStatement
                // The query's result is returned, with function used as the cursor mapper.
                statement.executeQuery(function as (SqlCursor) -> QueryResult<Any?>)
            }
            7 -> {
                val state = argument as AsyncImagePainter.State
                // Only a Success state reaches the callback, and only when function is non-null;
                // every other state is ignored.
                when (state) {
                    is AsyncImagePainter.State.Success -> function?.invoke(state)
                    is AsyncImagePainter.State.Loading,
                    is AsyncImagePainter.State.Error,
                    is AsyncImagePainter.State.Empty,
                    -> Unit
                }
                Unit
            }
            8 -> {
                // A null scheme, or a callback returning null, yields the tone 50.0 without
                // further work.
                val dynamicScheme = argument as DynamicScheme?
                if (dynamicScheme != null) {
                    val dynamicColor = function!!(dynamicScheme) as DynamicColor?
                    dynamicColor?.getTone(dynamicScheme) ?: 50.0
                } else {
                    50.0
                }
            }
            9 -> {
                val history = argument as HistoryWithRelations
                function!!(history.mangaId)
                Unit
            }
            10 -> {
                val history = argument as HistoryWithRelations
                // The single entry is wrapped in a one-element list to build the Delete dialog
                // passed to the callback.
                function!!(HistoryScreenModel.Dialog.Delete(listOf(history)))
                Unit
            }
            11 -> {
                val history = argument as HistoryWithRelations
                function!!(history.mangaId)
                Unit
            }
            12 -> {
                val action = argument as ChapterDownloadAction
                // A null function makes this branch a no-op.
                function?.invoke(action)
                Unit
            }
            13 -> {
                val manga = argument as Manga
                function!!(manga)
                Unit
            }
            14 -> {
                // The callback runs for its effect, and the original argument is returned
                // unchanged.
                function!!(argument)
                argument
            }
            // The Duration the callback returns is converted to delay milliseconds.
            15 -> {
                (function!!(argument) as Duration).toDelayMillis()
            }
            16 -> {
                val throwable = argument as Throwable
                try {
                    // The result is kept only if its message equals the throwable's message or its
                    // toString. For example, with IOException("x"), whose toString is
                    // "java.io.IOException: x", a result message of "x" or "java.io.IOException:
                    // x" is kept, and any other message gives null.
                    val result = function!!(throwable) as Throwable?
                    if (throwable.message == result!!.message) result else if (result.message == throwable.toString()) result else null
                } catch (e: Throwable) {
                    // Any failure, including a null result hitting !!, yields null.
                    null
                }
            }
            else -> {
                // Every id not listed, negatives included, lands here. The Float is rounded to the
                // nearest Int before the call, so 2.4f gives 2 and 2.6f gives 3.
                val value = argument as Float
                function!!(value.roundToInt())
                Unit
            }
        }
    }
}
