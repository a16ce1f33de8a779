/*
 * Snapshot of the download queue state plus pending job counts for three other queues.
 */
package eu.kanade.tachiyomi.ui.more

data class QueueSummary(
    val downloadQueueState: DownloadQueueState = DownloadQueueState.Stopped,
    val colorizationQueueCount: Int = 0,
    val uploadQueueCount: Int = 0,
    val restoreQueueCount: Int = 0,
)
