/*
 * Renders the colorization queue as a scrolling list of jobs, or an empty screen when there are
 * none. ColorizationQueueContent passes each job to ColorizationQueueItem, which shows the titles,
 * a localized status and mode line, optional connection and error notes, progress for working
 * states, and a trailing menu. The two state sets below decide which jobs show progress and which
 * menu action appears: Stop for cancellable jobs, Retry for waiting and all other jobs. While an action is
 * pending for a job or for the whole queue, the row ignores clicks and a spinner replaces its
 * menu.
 */
package eu.kanade.presentation.more.colorization

import android.text.format.Formatter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Book
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import eu.kanade.tachiyomi.data.colorization.ColorizationJob
import eu.kanade.tachiyomi.ui.colorization.ColorizationQueueScreenModel
import tachiyomi.i18n.MR
import tachiyomi.i18n.kmk.KMR
import tachiyomi.presentation.core.components.ScrollbarLazyColumn
import tachiyomi.presentation.core.i18n.stringResource
import tachiyomi.presentation.core.screens.EmptyScreen
import kotlin.math.roundToInt

/**
 * States in which a job is actively working. Only these render ColorizationProgress, so queued,
 * ready, waiting, finished, failed and cancelled jobs show no bar.
 */
private val ACTIVE_STATES = setOf(
    ColorizationJob.State.DOWNLOADING_ORIGINAL,
    ColorizationJob.State.UPLOADING,
    ColorizationJob.State.COLORIZING,
    ColorizationJob.State.DOWNLOADING_RESULT,
    ColorizationJob.State.SAVING,
)

/**
 * The active states plus the pending ones that have not started or are paused. Jobs in these
 * states get a Stop action; every other state (COMPLETED, FAILED, CANCELLED) gets Retry instead.
 */
private val CANCELLABLE_STATES = ACTIVE_STATES + setOf(
    ColorizationJob.State.QUEUED,
    ColorizationJob.State.READY,
    ColorizationJob.State.WAITING_FOR_CONNECTION,
)

@Composable
fun ColorizationQueueContent(
    state: ColorizationQueueScreenModel.State,
    contentPadding: PaddingValues,
    onOpenManga: (ColorizationJob) -> Unit,
    onCancel: (ColorizationJob) -> Unit,
    onResume: (ColorizationJob) -> Unit,
) {
    // An empty list shows the empty screen with the same padding, so it lines up with where the
    // list would be.
    if (state.jobs.isEmpty()) {
        EmptyScreen(
            stringRes = KMR.strings.colorization_queue_empty,
            modifier = Modifier.padding(contentPadding),
        )
    } else {
        ScrollbarLazyColumn(
            contentPadding = contentPadding,
        ) {
            // Rows are keyed by chapterId, so each row's remembered state follows its chapter when
            // the list reorders, and chapterId must be unique within the list. A row counts as
            // busy if its own id is in actionJobIds or if a queue-wide action is running, so one
            // queue action locks every row.
            items(
                items = state.jobs,
                key = { it.chapterId },
            ) { job ->
                ColorizationQueueItem(
                    job = job,
                    actionInProgress = job.chapterId in state.actionJobIds || state.queueActionInProgress,
                    onClick = { onOpenManga(job) },
                    onCancel = { onCancel(job) },
                    onResume = { onResume(job) },
                )
            }
        }
    }
}

@Composable
internal fun ColorizationQueueItem(
    job: ColorizationJob,
    actionInProgress: Boolean,
    onClick: () -> Unit,
    onCancel: () -> Unit,
    onResume: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The row click is disabled while an action is pending, so the open-manga callback cannot
        // fire at the same time as a stop or retry.
        ListItem(
            modifier = Modifier.clickable(enabled = !actionInProgress, onClick = onClick),
            headlineContent = {
                Text(
                    text = job.mangaTitle,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            },
            supportingContent = {
                Column {
                    Text(
                        text = job.chapterTitle,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // Fills the two placeholders of the status format with the state label first
                    // and the mode label second. Both when expressions are used as values, so they
                    // must cover every enum constant, and adding a state or mode will not compile
                    // until it gets a label here.
                    Text(
                        text = stringResource(
                            KMR.strings.colorization_queue_status_mode,
                            stringResource(
                                when (job.state) {
                                    ColorizationJob.State.QUEUED -> KMR.strings.chapter_colorization_queued
                                    ColorizationJob.State.DOWNLOADING_ORIGINAL ->
                                        KMR.strings.chapter_colorization_downloading
                                    ColorizationJob.State.READY -> KMR.strings.chapter_colorization_ready
                                    ColorizationJob.State.UPLOADING -> KMR.strings.chapter_colorization_uploading
                                    ColorizationJob.State.COLORIZING -> KMR.strings.chapter_colorization_processing
                                    ColorizationJob.State.DOWNLOADING_RESULT ->
                                        KMR.strings.chapter_colorization_downloading_result
                                    ColorizationJob.State.SAVING -> KMR.strings.chapter_colorization_saving
                                    ColorizationJob.State.COMPLETED -> KMR.strings.chapter_colorization_completed
                                    ColorizationJob.State.FAILED -> KMR.strings.chapter_colorization_failed
                                    ColorizationJob.State.WAITING_FOR_CONNECTION ->
                                        KMR.strings.chapter_colorization_waiting_connection
                                    ColorizationJob.State.CANCELLED -> KMR.strings.chapter_colorization_cancelled
                                },
                            ),
                            stringResource(
                                when (job.mode) {
                                    ColorizationJob.Mode.STANDARD ->
                                        KMR.strings.colorization_queue_mode_standard
                                    ColorizationJob.Mode.OPTIMIZED ->
                                        KMR.strings.colorization_queue_mode_optimized
                                },
                            ),
                        ),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // The extra explanation appears only while the job waits for a connection. It
                    // is placed under the status line, which already names that state.
                    if (job.state == ColorizationJob.State.WAITING_FOR_CONNECTION) {
                        Text(
                            text = stringResource(KMR.strings.colorization_queue_waiting_connection_description),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    // The error text is shown only when it is non-null and has non-whitespace
                    // characters. An empty or blank error adds no line.
                    job.error?.takeIf(String::isNotBlank)?.let {
                        Text(
                            text = it,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    // Progress is drawn for active states only, after all the text lines, so the
                    // bar always sits at the bottom of the supporting content.
                    if (job.state in ACTIVE_STATES) {
                        ColorizationProgress(job)
                    }
                }
            },
            trailingContent = {
                if (actionInProgress) {
                    // The spinner takes the place of the menu, so no second action can be started
                    // on a busy row.
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        strokeWidth = 2.dp,
                    )
                } else {
                    JobActions(
                        job = job,
                        onClick = onClick,
                        onCancel = onCancel,
                        onResume = onResume,
                    )
                }
            },
        )
        HorizontalDivider()
    }
}

@Composable
private fun ColorizationProgress(job: ColorizationJob) {
    // The progress values are copied into locals so the null checks below smart-cast them for the
    // whole function.
    val current = job.progressCurrent
    val total = job.progressTotal
    val state = job.state
    // A fraction exists only when both counts are present and the total is positive. For example,
    // 30 of 120 gives 0.25, 150 of 120 is clamped to 1.0, and a total of 0 gives null, which
    // avoids dividing by zero and leads to an indeterminate bar.
    val fraction = if (current != null && total != null && total > 0L) {
        (current.toDouble() / total).coerceIn(0.0, 1.0).toFloat()
    } else {
        null
    }

    // Only states with a meaningful progress unit get a progress label
    val progressText = if (fraction != null && current != null && total != null) {
        // Each active state labels its own unit: a percentage while fetching the original, byte
        // sizes while uploading or downloading the result, and page counts while colorizing.
        // SAVING falls to else and gets no label.
        when (state) {
            // The percentage is rounded to the nearest whole number. For example, 0.25 shows 25,
            // and 0.996 rounds up to 100.
            ColorizationJob.State.DOWNLOADING_ORIGINAL -> stringResource(
                KMR.strings.colorization_queue_progress_percent,
                (fraction * 100).roundToInt(),
            )
            ColorizationJob.State.UPLOADING, ColorizationJob.State.DOWNLOADING_RESULT -> {
                // Formatter.formatFileSize needs a Context to format sizes for the device's
                // locale. The current count is clamped at zero so a negative value never appears,
                // while total is already known to be positive here.
                val context = LocalContext.current
                stringResource(
                    KMR.strings.colorization_queue_progress_transfer,
                    Formatter.formatFileSize(context, current.coerceAtLeast(0L)),
                    Formatter.formatFileSize(context, total),
                )
            }
            // Shows plain counts. For example, current 3 and total 10 fill the pages string with 3
            // and 10, and a negative current is shown as 0.
            ColorizationJob.State.COLORIZING -> stringResource(
                KMR.strings.colorization_queue_progress_pages,
                current.coerceAtLeast(0L),
                total,
            )
            else -> null
        }
    } else {
        null
    }

    progressText?.let {
        Text(
            text = it,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }

    // A determinate bar follows the fraction, except during SAVING, which always uses an
    // indeterminate bar even when counts are present.
    if (fraction != null && state != ColorizationJob.State.SAVING) {
        LinearProgressIndicator(
            progress = { fraction },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
        )
    } else {
        // Without a usable fraction, the bar animates indeterminately instead of showing a
        // misleading position.
        LinearProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
        )
    }
}

@Composable
private fun JobActions(
    job: ColorizationJob,
    onClick: () -> Unit,
    onCancel: () -> Unit,
    onResume: () -> Unit,
) {
    // The menu flag is remembered per chapterId and state, so it resets to closed whenever the job
    // changes state. This stops a menu from staying open with Stop or Retry options that no longer
    // match the job.
    var showMenu by remember(job.chapterId, job.state) { mutableStateOf(false) }
    // Closes the menu before running the chosen callback, so the menu never stays open after an
    // item is picked.
    val dismissThen = { action: () -> Unit ->
        showMenu = false
        action()
    }

    Box(contentAlignment = Alignment.TopStart) {
        IconButton(onClick = { showMenu = true }) {
            Icon(
                imageVector = Icons.Filled.MoreVert,
                contentDescription = stringResource(MR.strings.action_settings),
            )
        }
        DropdownMenu(
            expanded = showMenu,
            onDismissRequest = { showMenu = false },
        ) {
            // Open manga is offered in every state; it reuses the same callback as tapping the
            // row.
            DropdownMenuItem(
                text = { Text(stringResource(MR.strings.action_open_manga)) },
                leadingIcon = { Icon(Icons.Filled.Book, contentDescription = null) },
                onClick = { dismissThen(onClick) },
            )
            // Stop appears only for cancellable states.
            if (job.state in CANCELLABLE_STATES) {
                DropdownMenuItem(
                    text = { Text(stringResource(KMR.strings.colorize_stop)) },
                    leadingIcon = { Icon(Icons.Filled.Stop, contentDescription = null) },
                    onClick = { dismissThen(onCancel) },
                )
            }
            // Retry appears for a job waiting for its server (beside Stop) and for every state
            // outside the cancellable set, which means completed, failed and cancelled jobs.
            if (job.state == ColorizationJob.State.WAITING_FOR_CONNECTION || job.state !in CANCELLABLE_STATES) {
                DropdownMenuItem(
                    text = { Text(stringResource(KMR.strings.colorization_queue_retry)) },
                    leadingIcon = { Icon(Icons.Filled.Refresh, contentDescription = null) },
                    onClick = { dismissThen(onResume) },
                )
            }
        }
    }
}
