/*
 * One queued chapter download: its state and its progress in percent.
 */
package eu.kanade.tachiyomi.data.download.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class Download(val chapterId: Long) {
    enum class State { NOT_DOWNLOADED, QUEUE, DOWNLOADING, DOWNLOADED, ERROR }

    val statusFlow = MutableStateFlow(State.NOT_DOWNLOADED)
    val status: State get() = statusFlow.value
    val progressFlow: Flow<Int> = MutableStateFlow(0)
}
