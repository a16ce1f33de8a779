/*
 * Combines the live state of the download, colorization, upload and restore queues into one
 * summary for display. Each queue is reduced to a small value, either a download state or a count,
 * and repeats are dropped. The four values are then merged into a QueueSummary held in a
 * StateFlow. That StateFlow starts collecting as soon as the provider is constructed, so readers
 * get the latest value without having to start it.
 */
package eu.kanade.tachiyomi.ui.more

import eu.kanade.tachiyomi.data.cloud.backup.ColoredChapterBackupManager
import eu.kanade.tachiyomi.data.colorization.ColorizationJobQueue
import eu.kanade.tachiyomi.data.download.DownloadManager
import eu.kanade.tachiyomi.ui.cloud.isVisibleInUploadQueue
import eu.kanade.tachiyomi.ui.colorization.VISIBLE_STATES
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Aggregates live status from every queue system into a single [QueueSummary],
 * exposed as per-system flows and an eagerly shared [StateFlow].
 *
 * Per-system sources:
 * - Downloads: `downloadManager.isDownloaderRunning()` + `downloader.queueState` → [DownloadQueueState].
 * - Colorization: derived via [colorizationJobQueue.jobs], filtered by the [VISIBLE_STATES] set.
 * - Upload: derived via [coloredChapterBackupManager.states], filtered via [isVisibleInUploadQueue].
 * - Restore: derived via [coloredChapterBackupManager.restoreStates], counting RUNNING and
 *   COMPLETED-with-failed.
 */
internal class QueueSummaryProvider(
    downloadManager: DownloadManager,
    colorizationJobQueue: ColorizationJobQueue,
    coloredChapterBackupManager: ColoredChapterBackupManager,
) {

    /**
     * Recomputed whenever either the running flag or the queue emits; distinctUntilChanged drops
     * any result equal to the previous one.
     */
    val downloadQueueState: Flow<DownloadQueueState> =
        combine(downloadManager.isDownloaderRunning(), downloadManager.downloader.queueState) { isRunning, queue ->
            when {
                // An empty queue counts as Stopped whatever the running flag says.
                queue.isEmpty() -> DownloadQueueState.Stopped
                // A queue of 3 with the downloader not running gives Paused(3); with it running,
                // Downloading(3).
                !isRunning -> DownloadQueueState.Paused(queue.size)
                else -> DownloadQueueState.Downloading(queue.size)
            }
        }.distinctUntilChanged()

    /**
     * Emits only when the number of jobs in a visible state changes, not on every update to the
     * job map.
     */
    val colorizationQueueCount: Flow<Int> =
        colorizationJobQueue.jobs
            .map { jobs -> jobs.values.count { it.state in VISIBLE_STATES } }
            .distinctUntilChanged()

    val uploadQueueCount: Flow<Int> =
        coloredChapterBackupManager.states
            .map { states -> states.values.count { it.isVisibleInUploadQueue() } }
            .distinctUntilChanged()

    val restoreQueueCount: Flow<Int> =
        coloredChapterBackupManager.restoreStates
            .map { states ->
                states.values.count {
                    // && binds before ||, so this counts RUNNING entries plus COMPLETED entries
                    // with at least one failure; a COMPLETED entry with no failures is not
                    // counted.
                    it.status == ColoredChapterBackupManager.Status.RUNNING ||
                        it.status == ColoredChapterBackupManager.Status.COMPLETED && it.failed.isNotEmpty()
                }
            }
            .distinctUntilChanged()

    /**
     * combine emits only after all four flows have emitted once, so until then readers see the
     * default QueueSummary(). The flows are passed positionally to ::QueueSummary, so their order
     * must match its constructor parameters.
     */
    val state: StateFlow<QueueSummary> = combine(
        downloadQueueState,
        colorizationQueueCount,
        uploadQueueCount,
        restoreQueueCount,
        ::QueueSummary,
    )
        .distinctUntilChanged()
        .stateIn(
            scope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
            started = SharingStarted.Eagerly,
            initialValue = QueueSummary(),
        )
}
