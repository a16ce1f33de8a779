/*
 * The chapter download queue as the colorization queue and the queues hub read it. The app's
 * downloader is not part of this tree: nothing adds downloads here, so the queue stays empty and
 * chapters are colorized from CBZ files already in the downloads folder.
 */
package eu.kanade.tachiyomi.data.download

import eu.kanade.tachiyomi.data.download.model.Download
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DownloadManager {
    val downloader = Downloader()

    fun isDownloaderRunning(): Flow<Boolean> = downloader.isRunning

    fun getQueuedDownloadOrNull(chapterId: Long): Download? = downloader.queueState.value.find { it.chapterId == chapterId }

    class Downloader {
        val queueState: StateFlow<List<Download>> = MutableStateFlow(emptyList())
        val isRunning: StateFlow<Boolean> = MutableStateFlow(false)
    }
}
