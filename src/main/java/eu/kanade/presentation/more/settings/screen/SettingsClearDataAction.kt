/*
 * Runs one of five settings actions when invoked, chosen by classId: three close a dialog flag and
 * start a favorites deletion, a Google Drive sync-data removal or a MangaDex logout, and two clear
 * a cache and bump a counter. Both public constructors store the state and the target in first and
 * second, and invoke casts them back per case, so classId must match the objects passed.
 */
package eu.kanade.presentation.more.settings.screen

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import eu.kanade.tachiyomi.data.cache.ChapterCache
import eu.kanade.tachiyomi.data.cache.PagePreviewCache
import eu.kanade.tachiyomi.data.sync.service.GoogleDriveSyncService
import eu.kanade.tachiyomi.source.online.all.MangaDex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tachiyomi.core.common.util.lang.launchIO
import tachiyomi.core.common.util.lang.launchNonCancellable
import tachiyomi.domain.manga.interactor.DeleteFavoriteEntries

/**
 * Shared click handler for several settings screens; [classId] selects the action.
 */
class SettingsClearDataAction private constructor(
    private val classId: Int,
    private val scope: CoroutineScope,
    private val first: Any?,
    private val second: Any?,
    private val context: Context,
) : () -> Unit {

    /**
     * Dialog cases (0, 1 and else): the Boolean state becomes first and the target second.
     */
    constructor(
        scope: CoroutineScope,
        state: MutableState<*>,
        target: Any?,
        context: Context,
        classId: Int,
    ) : this(classId, scope, state, target, context)

    /**
     * Cache cases (2 and 3): the cache becomes first and the MutableIntState counter second, the
     * reverse of the other constructor.
     */
    constructor(
        scope: CoroutineScope,
        target: Any?,
        context: Context,
        state: MutableIntState,
        classId: Int,
    ) : this(classId, scope, target, state, context)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (classId) {
            0 -> {
                val state = first as MutableState<Boolean>
                val entries = second as DeleteFavoriteEntries
                // Closing the dialog happens at once, before the launched deletion finishes.
                state.value = false
                scope.launchNonCancellable {
                    entries.await()
                }
            }
            1 -> {
                val state = first as MutableState<Boolean>
                val service = second as GoogleDriveSyncService
                state.value = false
                // Unlike cases 0, 2 and 3, this is a plain launch, so cancelling the scope stops
                // the deletion.
                scope.launch {
                    service.deleteSyncDataFromGoogleDrive()
                }
            }
            2 -> {
                val cache = first as ChapterCache
                val state = second as MutableIntState
                scope.launchNonCancellable {
                    cache.clear()
                    // Bump the counter so the cache size is recomputed
                    state.intValue++
                }
            }
            3 -> {
                val cache = first as PagePreviewCache
                val state = second as MutableIntState
                scope.launchNonCancellable {
                    cache.clear()
                    // Bump the counter so the cache size is recomputed
                    state.intValue++
                }
            }
            else -> {
                // Every classId outside 0 to 3 lands here, so an unknown id still casts to
                // MangaDex and logs out.
                val state = first as MutableState<Boolean>
                val mangaDex = second as MangaDex
                state.value = false
                scope.launchIO {
                    mangaDex.logout()
                }
            }
        }
    }
}
