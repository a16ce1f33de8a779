/*
 * Mirrors the backup manager's restore states into this screen's state, keeping running restores
 * and completed ones with failures, sorted by parent manga id. The collection starts in init and
 * runs for the lifetime of screenModelScope. User actions either open the parent manga or retry a
 * failed restore. Outcomes that the list itself cannot show are sent as one-shot events through a
 * channel.
 */
package eu.kanade.tachiyomi.ui.cloud

import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import cafe.adriel.voyager.navigator.Navigator
import eu.kanade.tachiyomi.data.cloud.backup.ColoredChapterBackupManager
import eu.kanade.tachiyomi.ui.manga.MangaScreen
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tachiyomi.domain.manga.interactor.GetManga
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

class RestoreQueueScreenModel(
    private val navigator: Navigator,
) : StateScreenModel<List<ColoredChapterBackupManager.RestoreState>>(emptyList()) {

    private val manager: ColoredChapterBackupManager = Injekt.get()
    private val getManga: GetManga = Injekt.get()
    /**
     * UNLIMITED capacity means send never suspends, and receiveAsFlow hands each event to only one
     * collector.
     */
    private val _events = Channel<Event>(Channel.UNLIMITED)
    val events = _events.receiveAsFlow()

    sealed interface Event {
        data object MangaUnavailable : Event
        data object ActionUnavailable : Event
        data object ActionFailed : Event
    }

    init {
        // Sorting by parentMangaId fixes the order, so distinctUntilChanged can skip emissions
        // whose filtered list equals the previous one.
        manager.restoreStates
            .map { jobs ->
                jobs.values
                    // Show running restores and completed ones that still have failures
                    .filter {
                        it.status == ColoredChapterBackupManager.Status.RUNNING ||
                            (it.status == ColoredChapterBackupManager.Status.COMPLETED && it.failed.isNotEmpty())
                    }
                    .sortedBy { it.parentMangaId }
            }
            .distinctUntilChanged()
            .onEach { jobs -> mutableState.update { jobs } }
            .launchIn(screenModelScope)
    }

    fun openManga(job: ColoredChapterBackupManager.RestoreState) {
        screenModelScope.launch {
            try {
                val manga = getManga.await(job.parentMangaId)
                // A missing manga becomes MangaUnavailable instead of a navigation.
                if (manga == null) {
                    _events.send(Event.MangaUnavailable)
                } else {
                    navigator.push(MangaScreen(manga.id))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                _events.send(Event.ActionFailed)
            }
        }
    }

    fun retry(job: ColoredChapterBackupManager.RestoreState) {
        screenModelScope.launch {
            // A false result is sent as ActionUnavailable; unlike openManga, this call does not
            // turn exceptions into ActionFailed.
            if (!manager.retryFailedRestore(job.parentMangaId)) {
                _events.send(Event.ActionUnavailable)
            }
        }
    }
}
