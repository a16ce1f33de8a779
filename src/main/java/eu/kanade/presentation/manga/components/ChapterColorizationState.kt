/*
 * What a chapter row's colorization indicator shows, and how a queue job's state maps onto it.
 */
package eu.kanade.presentation.manga.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import eu.kanade.tachiyomi.data.colorization.ColorizationJob
import eu.kanade.tachiyomi.data.colorization.ColorizationJobQueue
import eu.kanade.tachiyomi.data.colorizedChapter.ColorizedChapterStorage
import kotlinx.coroutines.launch
import tachiyomi.domain.chapter.model.Chapter
import tachiyomi.domain.manga.model.Manga
import tachiyomi.domain.source.service.SourceManager
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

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
 * A running job shows its stage; otherwise a registered colored copy shows COMPLETED, and without
 * one the job's last state shows (a COMPLETED job whose copy is gone counts as not colorized).
 */
fun chapterColorizationState(job: ColorizationJob?, hasColoredCopy: Boolean): ChapterColorizationState = when {
    hasColoredCopy && (job == null || job.state in ColorizationJobQueue.FINISHED_STATES) -> ChapterColorizationState.COMPLETED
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

/**
 * A chapter row's indicator wired to the colorization queue: its state comes from the chapter's
 * job and from whether a colored copy is registered; a tap runs the state's action, and a long press
 * on a failed or cancelled chapter colorizes it again.
 */
@Composable
fun ChapterColorizationAction(manga: Manga, chapter: Chapter) {
    val queue = remember { Injekt.get<ColorizationJobQueue>() }
    val storage = remember { Injekt.get<ColorizedChapterStorage>() }
    val source = remember(manga.source) { Injekt.get<SourceManager>().getOrStub(manga.source) }
    val job = queue.jobs.collectAsState().value[chapter.id]
    val scope = rememberCoroutineScope()
    var actions by remember { mutableIntStateOf(0) }
    val colored by produceState(false, job?.state, actions) {
        val check = suspend { storage.getAvailableColorizedCbz(source, manga.id, manga.title, chapter.id, chapter.name, chapter.url) != null }
        value = check()
        // A cloud restore registers a copy, and a deletion elsewhere drops one, with no job change;
        // Unavailable is itself the answer of a check, which checking again would only repeat
        storage.changes.collect { change ->
            if (change !is ColorizedChapterStorage.Change.Unavailable) {
                value = check()
            } else if (change.chapterId == chapter.id) {
                value = false
            }
        }
    }
    val act = {
        scope.launch {
            queue.onIndicatorAction(manga.id, manga.source, manga.title, chapter.id, chapter.name, chapter.url, chapter.scanlator)
            actions++
        }
        Unit
    }
    val state = chapterColorizationState(job, colored)
    ChapterColorizationIndicator(
        state = state,
        enabled = true,
        onClick = act,
        onRetry = act.takeIf { state == ChapterColorizationState.FAILED || state == ChapterColorizationState.CANCELLED },
        current = job?.progressCurrent,
        total = job?.progressTotal,
    )
}
