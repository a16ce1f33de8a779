/*
 * Shows the cloud restore queue as a scrollable list with one row per RestoreState, or an
 * empty-state screen when there are no jobs. Each row shows the title, a stage or status line,
 * chapter counts, the current chapter, byte progress, the first failure and a progress bar.
 * RestoreQueueActions builds the overflow menu at the end of each row. Every user action goes back
 * to the caller through the four callbacks, each given that row's state, and nothing here changes
 * restore state itself.
 */
package eu.kanade.presentation.more.cloud

import android.text.format.Formatter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MoreVert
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
import eu.kanade.presentation.manga.components.cloudRestoreFailureLabel
import eu.kanade.presentation.manga.components.cloudRestoreStageLabel
import eu.kanade.presentation.manga.components.cloudRestoreStatusLabel
import eu.kanade.tachiyomi.data.cloud.backup.ColoredChapterBackupManager
import tachiyomi.i18n.MR
import tachiyomi.i18n.kmk.KMR
import tachiyomi.presentation.core.components.ScrollbarLazyColumn
import tachiyomi.presentation.core.i18n.stringResource
import tachiyomi.presentation.core.screens.EmptyScreen

@Composable
fun RestoreQueueActions(
    state: ColoredChapterBackupManager.RestoreState,
    onViewProgress: (ColoredChapterBackupManager.RestoreState) -> Unit,
    onOpenManga: (ColoredChapterBackupManager.RestoreState) -> Unit,
    onCancel: (ColoredChapterBackupManager.RestoreState) -> Unit,
    onRetry: (ColoredChapterBackupManager.RestoreState) -> Unit,
) {
    // The open flag is remembered with the row's manga id and status as keys. It falls back to
    // closed whenever either one changes, so a menu left open does not survive a status change
    // that alters which items it should show.
    var expanded by remember(state.parentMangaId, state.status) { mutableStateOf(false) }
    // Anchoring the DropdownMenu inside the same Box as the button makes it pop up from the
    // button's corner.
    Box(contentAlignment = Alignment.TopStart) {
        IconButton(onClick = { expanded = true }) {
            Icon(
                imageVector = Icons.Outlined.MoreVert,
                contentDescription = stringResource(MR.strings.more_about),
            )
        }
        // A tap outside the menu or a back press closes it through onDismissRequest without
        // calling any callback.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            // Each item closes the menu before it calls its callback. This keeps the menu from
            // staying open if the callback navigates away or changes the list.
            DropdownMenuItem(
                text = { Text(stringResource(KMR.strings.cloud_backup_view_progress)) },
                onClick = {
                    expanded = false
                    onViewProgress(state)
                },
            )
            DropdownMenuItem(
                text = { Text(stringResource(KMR.strings.cloud_backup_open_manga)) },
                onClick = {
                    expanded = false
                    onOpenManga(state)
                },
            )
            // Cancel is offered only while the job is RUNNING.
            if (state.status == ColoredChapterBackupManager.Status.RUNNING) {
                DropdownMenuItem(
                    text = { Text(stringResource(KMR.strings.cloud_restore_cancel)) },
                    onClick = {
                        expanded = false
                        onCancel(state)
                    },
                )
            }
            // Retry appears for a finished job that still lists failures. A running job gets
            // Cancel instead.
            if (state.status != ColoredChapterBackupManager.Status.RUNNING && state.failed.isNotEmpty()) {
                DropdownMenuItem(
                    text = { Text(stringResource(KMR.strings.cloud_backup_retry)) },
                    onClick = {
                        expanded = false
                        onRetry(state)
                    },
                )
            }
        }
    }
}

@Composable
fun RestoreQueueContent(
    jobs: List<ColoredChapterBackupManager.RestoreState>,
    contentPadding: PaddingValues,
    onViewProgress: (ColoredChapterBackupManager.RestoreState) -> Unit,
    onOpenManga: (ColoredChapterBackupManager.RestoreState) -> Unit,
    onCancel: (ColoredChapterBackupManager.RestoreState) -> Unit,
    onRetry: (ColoredChapterBackupManager.RestoreState) -> Unit,
) {
    // An empty list returns early with the empty screen, padded the same way the list would be.
    if (jobs.isEmpty()) {
        EmptyScreen(
            stringRes = KMR.strings.cloud_restore_queue_empty,
            modifier = Modifier.padding(contentPadding),
        )
        return
    }

    ScrollbarLazyColumn(
        contentPadding = contentPadding,
    ) {
        // Rows are keyed by parentMangaId, so they keep their identity across updates. LazyColumn
        // needs keys to be unique, so the list must not hold two jobs for the same parent manga.
        items(
            items = jobs,
            key = { it.parentMangaId },
        ) { state ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ListItem(
                    headlineContent = {
                        Text(
                            text = state.mangaTitle,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    },
                    modifier = Modifier.clickable { onViewProgress(state) },
                    supportingContent = {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Every chapter that reached an outcome counts as processed. For
                            // example, 3 failed, 10 completed and 2 skipped give 15. With 20 total
                            // chapters and a CANCELLED status, that leaves 5 remaining. The clamp
                            // keeps the remaining count at zero or above if the counts ever exceed
                            // the total.
                            val processedChapters =
                                state.failed.size + (state.completedChapters + state.skippedChapters)
                            // Only a cancelled restore reports the chapters it never got to
                            val remainingChapters =
                                if (state.status == ColoredChapterBackupManager.Status.CANCELLED) {
                                    (state.totalChapters - processedChapters).coerceAtLeast(0)
                                } else {
                                    // A running or finished job always shows zero remaining, even
                                    // while chapters are still pending.
                                    0
                                }
                            // A running job shows its current stage. Any other job shows its
                            // overall status.
                            Text(
                                text = if (state.status == ColoredChapterBackupManager.Status.RUNNING) {
                                    cloudRestoreStageLabel(state.stage)
                                } else {
                                    cloudRestoreStatusLabel(state.status)
                                },
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall,
                            )
                            // The five numbers are passed in a fixed order: completed, skipped,
                            // failed, remaining, total. The format string's placeholders must
                            // follow that same order.
                            Text(
                                text = stringResource(
                                    KMR.strings.cloud_restore_progress_counts,
                                    state.completedChapters,
                                    state.skippedChapters,
                                    state.failed.size,
                                    remainingChapters,
                                    state.totalChapters,
                                ),
                                style = MaterialTheme.typography.bodySmall,
                            )
                            // The current chapter line appears only when a chapter title is set.
                            state.currentChapterTitle?.let {
                                Text(
                                    text = it,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )
                            }
                            // The byte line is hidden when the current transfer's total size is
                            // zero or less. Both sizes are turned into readable units through the
                            // platform Formatter, using the current context.
                            if (state.currentTotalBytes > 0L) {
                                Text(
                                    text = stringResource(
                                        KMR.strings.cloud_backup_progress_bytes,
                                        Formatter.formatFileSize(LocalContext.current, state.currentTransferredBytes),
                                        Formatter.formatFileSize(LocalContext.current, state.currentTotalBytes),
                                    ),
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                            // Only the first recorded failure's reason is shown, in the error
                            // color, however many chapters failed.
                            state.failed.firstOrNull()?.let { failure ->
                                Text(
                                    text = cloudRestoreFailureLabel(failure.reason),
                                    color = MaterialTheme.colorScheme.error,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                            // The bar shows processed over total, clamped to the range 0 to 1. For
                            // example, 15 of 20 gives 0.75. A total of zero gives 0 instead of
                            // dividing by zero, which with floats would give NaN or infinity.
                            val progress = if (state.totalChapters > 0) {
                                (processedChapters.toFloat() / state.totalChapters).coerceIn(0f, 1f)
                            } else {
                                0f
                            }
                            // The progress is passed as a lambda, so the indicator reads the value
                            // when it draws.
                            LinearProgressIndicator(
                                progress = { progress },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 4.dp),
                            )
                        }
                    },
                    trailingContent = {
                        RestoreQueueActions(
                            state = state,
                            onViewProgress = onViewProgress,
                            onOpenManga = onOpenManga,
                            onCancel = onCancel,
                            onRetry = onRetry,
                        )
                    },
                )
                // A divider follows every row, including the last one.
                HorizontalDivider()
            }
        }
    }
}
