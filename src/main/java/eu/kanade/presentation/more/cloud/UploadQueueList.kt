/*
 * Draws the cloud backup queue from a list of BackupState values: an empty-state screen when there
 * are none, otherwise a scrollable list with one row per state, keyed by its parent manga id. Each
 * row reads only from its state: a title from the first candidate's manga, a stage or status line,
 * a progress message, the first failure, and a bar from cloudSummaryProgress. The list changes
 * nothing itself. A row tap and its buttons hand the whole state to the caller's onViewProgress,
 * onOpenManga or onRetry.
 */
package eu.kanade.presentation.more.cloud

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.komikku.R
import dev.icerock.moko.resources.StringResource
import eu.kanade.presentation.manga.components.cloudBackupFailureLabel
import eu.kanade.presentation.manga.components.cloudBackupProgressMessage
import eu.kanade.presentation.manga.components.cloudBackupStageLabel
import eu.kanade.presentation.manga.components.cloudBackupStatusLabel
import eu.kanade.presentation.manga.components.cloudSummaryProgress
import eu.kanade.tachiyomi.data.cloud.backup.ColoredChapterBackupManager
import tachiyomi.i18n.kmk.KMR
import tachiyomi.presentation.core.components.ScrollbarLazyColumn
import tachiyomi.presentation.core.i18n.stringResource
import tachiyomi.presentation.core.screens.EmptyScreen

/**
 * The cloud backup queue: one row per running or failed backup with its manga, stage or status,
 * progress, first failure and the open and retry actions.
 */
@Composable
fun UploadQueueContent(
    jobs: List<ColoredChapterBackupManager.BackupState>,
    contentPadding: PaddingValues,
    onViewProgress: (ColoredChapterBackupManager.BackupState) -> Unit,
    onOpenManga: (ColoredChapterBackupManager.BackupState) -> Unit,
    onRetry: (ColoredChapterBackupManager.BackupState) -> Unit,
) {
    // Returns early, so no list is composed for an empty queue.
    if (jobs.isEmpty()) {
        EmptyScreen(stringRes = StringResource(R.string.cloud_upload_queue_empty), modifier = Modifier.padding(contentPadding))
        return
    }
    // Read once here because cloudBackupProgressMessage needs a Context, and the lambda that calls
    // it is not a place to read a composition local.
    val context = LocalContext.current
    ScrollbarLazyColumn(contentPadding = contentPadding) {
        // Lazy list keys must be unique, so two states with the same parentMangaId would make the
        // list throw; the key also keeps a row's identity when the order changes.
        items(items = jobs, key = { it.parentMangaId }) { state ->
            ListItem(
                headlineContent = {
                    Text(
                        text = state.candidates.firstOrNull()?.manga?.title.orEmpty(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                },
                modifier = Modifier.clickable { onViewProgress(state) },
                supportingContent = {
                    Column {
                        // A running backup shows its current stage; any other status shows the
                        // status label instead. For example, a RUNNING state shows its stage
                        // label, and a finished state shows the label of its status.
                        Text(
                            text = if (state.status == ColoredChapterBackupManager.Status.RUNNING) {
                                cloudBackupStageLabel(state.stage)
                            } else {
                                cloudBackupStatusLabel(state.status)
                            },
                            style = MaterialTheme.typography.bodySmall,
                        )
                        // The count text comes from the shared helper, so it matches the wording
                        // of the manga screen's dialogs.
                        Text(text = cloudBackupProgressMessage(context, state), style = MaterialTheme.typography.bodySmall)
                        // Only the first failure is shown, in the error colour; a state with no
                        // failures adds no line.
                        state.failed.firstOrNull()?.let { failure ->
                            Text(
                                text = cloudBackupFailureLabel(failure.reason),
                                color = MaterialTheme.colorScheme.error,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        // The lambda form of progress is read when drawing, so progress changes
                        // redraw the bar without recomposing the row.
                        LinearProgressIndicator(
                            progress = { cloudSummaryProgress(state) },
                            modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                        )
                    }
                },
                trailingContent = {
                    Row {
                        // Always offered, whatever the status.
                        TextButton(onClick = { onOpenManga(state) }) {
                            Text(stringResource(KMR.strings.cloud_backup_open_manga))
                        }
                        // Retry appears only when the run is not RUNNING and has at least one
                        // failure. A running backup with two failures shows no retry, and a
                        // finished one with none shows none either.
                        if (state.status != ColoredChapterBackupManager.Status.RUNNING && state.failed.isNotEmpty()) {
                            TextButton(onClick = { onRetry(state) }) {
                                Text(stringResource(KMR.strings.cloud_backup_retry))
                            }
                        }
                    }
                },
            )
            // Drawn after every row, including the last.
            HorizontalDivider()
        }
    }
}
