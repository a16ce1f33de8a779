/*
 * Turns the backup manager's per-manga states into this screen's list and handles the user's
 * actions on it. Only running jobs, and failed jobs that still list failures, are kept. The list
 * is sorted by parent manga id and updated from a flow collected in screenModelScope. Results that
 * are not list state go out once each as events: a missing manga, a refused retry or a failed
 * lookup.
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

class UploadQueueScreenModel(
    private val navigator: Navigator,
) : StateScreenModel<List<ColoredChapterBackupManager.BackupState>>(emptyList()) {
    private val manager: ColoredChapterBackupManager = Injekt.get()
    private val getManga: GetManga = Injekt.get()
    /**
     * UNLIMITED capacity means send never waits. Events queue until read, and receiveAsFlow gives
     * each one to a single collector.
     */
    private val _events = Channel<Event>(Channel.UNLIMITED)
    val events = _events.receiveAsFlow()

    init {
        // Sorting gives a stable order, so distinctUntilChanged can skip updates whose visible
        // list is equal to the last one.
        manager.states
            .map { states ->
                states.values
                    .filter(ColoredChapterBackupManager.BackupState::isVisibleInUploadQueue)
                    .sortedBy(ColoredChapterBackupManager.BackupState::parentMangaId)
            }
            .distinctUntilChanged()
            .onEach { jobs -> mutableState.update { jobs } }
            .launchIn(screenModelScope)
    }

    fun openManga(job: ColoredChapterBackupManager.BackupState) {
        screenModelScope.launch {
            try {
                val manga = getManga.await(job.parentMangaId)
                if (manga == null) {
                    _events.send(Event.MangaUnavailable)
                    return@launch
                }
                navigator.push(MangaScreen(manga.id))
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                _events.send(Event.ActionFailed)
            }
        }
    }

    fun retry(job: ColoredChapterBackupManager.BackupState) {
        screenModelScope.launch {
            // A false result from retryFailed, whatever the manager's reason, becomes
            // ActionUnavailable.
            if (!manager.retryFailed(job.parentMangaId)) {
                _events.send(Event.ActionUnavailable)
            }
        }
    }

    sealed interface Event {
        data object MangaUnavailable : Event
        data object ActionUnavailable : Event
        data object ActionFailed : Event
    }
}

/**
 * A FAILED job with an empty failed list is hidden, as are idle, completed and cancelled ones.
 */
fun ColoredChapterBackupManager.BackupState.isVisibleInUploadQueue(): Boolean {
    return when (status) {
        ColoredChapterBackupManager.Status.RUNNING -> true
        ColoredChapterBackupManager.Status.FAILED -> failed.isNotEmpty()
        ColoredChapterBackupManager.Status.IDLE,
        ColoredChapterBackupManager.Status.COMPLETED,
        ColoredChapterBackupManager.Status.CANCELLED,
        -> false
    }
}
