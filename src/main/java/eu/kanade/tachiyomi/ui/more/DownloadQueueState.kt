package eu.kanade.tachiyomi.ui.more

/** The download queue as the queues hub shows it. */
sealed interface DownloadQueueState {
    data object Stopped : DownloadQueueState
    data class Paused(val pendingCount: Int) : DownloadQueueState
    data class Downloading(val pendingCount: Int) : DownloadQueueState
}
