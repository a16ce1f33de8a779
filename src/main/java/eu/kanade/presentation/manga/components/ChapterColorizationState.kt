/*
 * What a chapter row's colorization indicator shows, and how a queue job's state maps onto it.
 */
package eu.kanade.presentation.manga.components

import androidx.compose.ui.unit.dp
import eu.kanade.tachiyomi.data.colorization.ColorizationJob

enum class ChapterColorizationState {
    NOT_COLORIZED,
    VERIFYING,
    QUEUED,
    DOWNLOADING,
    READY,
    UPLOADING,
    PROCESSING,
    DOWNLOADING_RESULT,
    SAVING,
    WAITING_CONNECTION,
    CANCELLED,
    COMPLETED,
    FAILED,
}

internal val IndicatorSize = 26.dp

/**
 * A registered colored copy shows COMPLETED whatever the job says; without one, the job's state
 * shows (a COMPLETED job whose copy is gone counts as not colorized).
 */
fun chapterColorizationState(job: ColorizationJob?, hasColoredCopy: Boolean): ChapterColorizationState = when {
    hasColoredCopy -> ChapterColorizationState.COMPLETED
    job == null -> ChapterColorizationState.NOT_COLORIZED
    else -> when (job.state) {
        ColorizationJob.State.QUEUED -> ChapterColorizationState.QUEUED
        ColorizationJob.State.DOWNLOADING_ORIGINAL -> ChapterColorizationState.DOWNLOADING
        ColorizationJob.State.READY -> ChapterColorizationState.READY
        ColorizationJob.State.UPLOADING -> ChapterColorizationState.UPLOADING
        ColorizationJob.State.COLORIZING -> ChapterColorizationState.PROCESSING
        ColorizationJob.State.DOWNLOADING_RESULT -> ChapterColorizationState.DOWNLOADING_RESULT
        ColorizationJob.State.SAVING -> ChapterColorizationState.SAVING
        ColorizationJob.State.COMPLETED -> ChapterColorizationState.NOT_COLORIZED
        ColorizationJob.State.FAILED -> ChapterColorizationState.FAILED
        ColorizationJob.State.WAITING_FOR_CONNECTION -> ChapterColorizationState.WAITING_CONNECTION
        ColorizationJob.State.CANCELLED -> ChapterColorizationState.CANCELLED
    }
}
