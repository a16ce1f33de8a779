/*
 * Lists the job states shown in the queue. The cancellable states are the same set object, so any
 * shown job counts as cancellable.
 *
 * Builds the state of a colorization queue screen by combining the queue's job map with local
 * bookkeeping of actions still in progress, keeping only jobs in visible states, ordered by start
 * time and then creation time. User actions (cancel, cancel all, resume, open manga) each run as a
 * coroutine in the screen model scope behind one of two guards that drop repeated requests while
 * one is pending. Results are reported through a buffered event stream. A queue-wide action blocks
 * per-job actions, but pending per-job actions do not block a queue-wide one.
 */
package eu.kanade.tachiyomi.ui.colorization

import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import cafe.adriel.voyager.navigator.Navigator
import eu.kanade.tachiyomi.data.colorization.ColorizationJob
import eu.kanade.tachiyomi.data.colorization.ColorizationJobQueue
import eu.kanade.tachiyomi.ui.manga.MangaScreen
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tachiyomi.domain.manga.interactor.GetManga
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

class ColorizationQueueScreenModel(
    private val navigator: Navigator,
) : StateScreenModel<ColorizationQueueScreenModel.State>(State()) {

    private val queue = Injekt.get<ColorizationJobQueue>()
    private val getManga = Injekt.get<GetManga>()
    private val actionState = MutableStateFlow(QueueActionState())
    /**
     * An unlimited channel, so send never suspends. Events wait until collected, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val _events = Channel<Event>(Channel.UNLIMITED)
    val events: Flow<Event> = _events.receiveAsFlow()

    init {
        // Runs again whenever either the jobs or the action state changes. distinctUntilChanged
        // compares the data-class State by value, so an unchanged result is not written to
        // mutableState again.
        combine(queue.jobs, actionState) { jobs, actionState ->
            val visibleJobs = jobs.values
                .filter { it.state in VISIBLE_STATES }
                .sortedWith(compareBy(ColorizationJob::processingStartedAt, ColorizationJob::createdAt))
            State(
                jobs = visibleJobs,
                actionJobIds = actionState.jobIds,
                queueActionInProgress = actionState.queueActionInProgress,
            )
        }
            .distinctUntilChanged()
            .onEach { newState -> mutableState.update { newState } }
            .launchIn(screenModelScope)
    }

    data class State(
        val jobs: List<ColorizationJob> = emptyList(),
        val actionJobIds: Set<Long> = emptySet(),
        val queueActionInProgress: Boolean = false,
    )

    sealed interface Event {
        data object CancelRequested : Event
        data class CancelAllRequested(val count: Int) : Event
        data object ResumeRequested : Event
        data object MangaUnavailable : Event
        data object ActionUnavailable : Event
        data object ActionFailed : Event
    }

    fun cancel(job: ColorizationJob) {
        runJobAction(job.chapterId) {
            // Reads the job's current state from the queue instead of the passed-in snapshot,
            // which may be stale. A job no longer in the map yields null, which is not in the set,
            // so ActionUnavailable is sent.
            if (queue.jobs.value[job.chapterId]?.state !in CANCELLABLE_STATES) {
                _events.send(Event.ActionUnavailable)
                return@runJobAction
            }
            queue.cancel(job.chapterId)
            _events.send(Event.CancelRequested)
        }
    }

    fun cancelAll() {
        runQueueAction {
            // Takes the list of cancellable jobs once, so the reported count equals the number of
            // cancel calls made, which may be zero.
            val jobsToCancel = queue.jobs.value.values.filter { it.state in CANCELLABLE_STATES }
            jobsToCancel.forEach { queue.cancel(it.chapterId) }
            _events.send(Event.CancelAllRequested(jobsToCancel.size))
        }
    }

    fun resume(job: ColorizationJob) {
        runJobAction(job.chapterId) {
            // resumeWaiting reports through its Boolean result whether the job could be resumed.
            val event = if (queue.resumeWaiting(job.chapterId)) {
                Event.ResumeRequested
            } else {
                Event.ActionUnavailable
            }
            _events.send(event)
        }
    }

    fun openManga(job: ColorizationJob) {
        runJobAction(job.chapterId) {
            val manga = getManga.await(job.mangaId)
            if (manga != null) {
                navigator.push(MangaScreen(manga.id))
            } else {
                _events.send(Event.MangaUnavailable)
            }
        }
    }

    // Skipped while an action for the same chapter or a queue-wide action is still running
    private fun runJobAction(chapterId: Long, block: suspend () -> Unit) {
        if (chapterId in actionState.value.jobIds || actionState.value.queueActionInProgress) return

        // The chapter id stays in jobIds until the finally block below, which also exposes it to
        // the UI as actionJobIds.
        actionState.update { it.copy(jobIds = it.jobIds + chapterId) }

        screenModelScope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                _events.send(Event.ActionFailed)
            } finally {
                actionState.update { it.copy(jobIds = it.jobIds - chapterId) }
            }
        }
    }

    private fun runQueueAction(block: suspend () -> Unit) {
        // Checks only the queue-wide flag, so this action can start while per-job actions are
        // still running.
        if (actionState.value.queueActionInProgress) return

        actionState.update { it.copy(queueActionInProgress = true) }

        screenModelScope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                _events.send(Event.ActionFailed)
            } finally {
                actionState.update { it.copy(queueActionInProgress = false) }
            }
        }
    }
}

internal val VISIBLE_STATES = setOf(
    ColorizationJob.State.QUEUED,
    ColorizationJob.State.DOWNLOADING_ORIGINAL,
    ColorizationJob.State.READY,
    ColorizationJob.State.UPLOADING,
    ColorizationJob.State.COLORIZING,
    ColorizationJob.State.DOWNLOADING_RESULT,
    ColorizationJob.State.SAVING,
    ColorizationJob.State.WAITING_FOR_CONNECTION,
)

internal val CANCELLABLE_STATES = VISIBLE_STATES
