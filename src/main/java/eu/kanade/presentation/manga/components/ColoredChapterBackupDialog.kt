/*
 * Two dialogs and three label helpers for backing up chapters to the cloud. The selection dialog
 * keeps a set of chosen chapter ids and derives the chosen candidates and their total size from
 * that set on every recomposition. It returns the chosen candidates, in sorted order, through
 * onConfirm. The progress dialog reads only a nullable BackupState and picks its text, progress
 * bar and buttons from the status and the failure list. It reports every user choice through
 * callbacks and changes no state of its own. The label helpers map manager enums to localized
 * strings.
 */
package eu.kanade.presentation.manga.components

import android.content.Context
import android.text.format.Formatter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import eu.kanade.tachiyomi.data.cloud.backup.ColoredChapterBackupManager
import tachiyomi.i18n.MR
import tachiyomi.i18n.kmk.KMR
import tachiyomi.presentation.core.i18n.stringResource
import java.util.Locale

/**
 * Lets the user pick which candidates to back up, with all of them chosen at first. The Resume
 * button is enabled only when at least one chapter is chosen and, if insecureTransport is set, the
 * warning checkbox is ticked.
 */
@Composable
fun ColoredChapterBackupSelectionDialog(
    candidates: List<ColoredChapterBackupManager.Candidate>,
    insecureTransport: Boolean,
    onDismissRequest: () -> Unit,
    onConfirm: (List<ColoredChapterBackupManager.Candidate>) -> Unit,
) {
    // The context is needed only by Formatter.formatFileSize for the size strings below.
    val context = LocalContext.current
    // Keyed on candidates, so a new candidate list resets the choice to every chapter in it.
    val selectedIds = remember(candidates) { mutableStateOf(candidates.map { it.chapter.id }.toSet()) }
    // Not keyed on candidates, so a ticked insecure warning stays ticked when the candidate list
    // changes.
    val acceptInsecure = remember { mutableStateOf(false) }
    val sortedCandidates = remember(candidates) { candidates.sortedByChapterNaturally { it.chapter.name } }
    // Filtering the sorted list, not the id set, means ids absent from candidates are never
    // counted. onConfirm then receives chapters in display order.
    val selectedCandidates = sortedCandidates.filter { it.chapter.id in selectedIds.value }
    // Sums only the chosen candidates. Two chapters of 1,000,000 and 500,000 bytes give 1,500,000,
    // which is formatted for the summary.
    val totalBytes = selectedCandidates.sumOf { it.registration.fileSize }
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = {
            Text(text = stringResource(KMR.strings.cloud_backup_title))
        },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(
                    text = stringResource(
                        KMR.strings.cloud_backup_selection_summary,
                        selectedCandidates.size,
                        Formatter.formatFileSize(context, totalBytes),
                    ),
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Comparing counts decides the toggle. With 3 candidates and 2 chosen,
                            // the click chooses all 3. With 3 of 3 chosen, it clears the set. An
                            // empty candidate list counts as all chosen (0 == 0), so the click
                            // clears an already empty set.
                            selectedIds.value = if (selectedCandidates.size == candidates.size) {
                                emptySet()
                            } else {
                                candidates.map { it.chapter.id }.toSet()
                            }
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // onCheckedChange is null, so the checkbox only displays state and the Row
                    // click is the single toggle. This avoids handling the same tap twice.
                    Checkbox(
                        checked = selectedCandidates.size == candidates.size,
                        onCheckedChange = null,
                    )
                    Text(text = stringResource(KMR.strings.cloud_backup_select_all))
                }
                // The height cap makes a long candidate list scroll inside the dialog instead of
                // pushing the warning and buttons off screen.
                LazyColumn(
                    modifier = Modifier.heightIn(max = 320.dp),
                ) {
                    // Chapter ids serve as lazy list keys, which must be unique, so candidates
                    // must not repeat a chapter id.
                    items(
                        items = sortedCandidates,
                        key = { it.chapter.id },
                    ) { candidate ->
                        val checked = candidate.chapter.id in selectedIds.value
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // A fresh copy is assigned back so the state object changes
                                    // and recomposition runs; mutating the held set in place would
                                    // not notify Compose.
                                    val current = selectedIds.value.toMutableSet()
                                    // add returns false when the id is already present, and the
                                    // remove then turns the tap into a toggle.
                                    if (!current.add(candidate.chapter.id)) {
                                        current.remove(candidate.chapter.id)
                                    }
                                    selectedIds.value = current
                                }
                                .padding(vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            Checkbox(
                                checked = checked,
                                onCheckedChange = null,
                            )
                            Column(
                                modifier = Modifier.weight(1f),
                            ) {
                                Text(
                                    text = candidate.chapter.name,
                                    style = MaterialTheme.typography.bodyMedium,
                                )
                                Text(
                                    text = stringResource(
                                        KMR.strings.cloud_backup_chapter_detail,
                                        candidate.manga.title,
                                        Formatter.formatFileSize(context, candidate.registration.fileSize),
                                    ),
                                    style = MaterialTheme.typography.bodySmall,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                )
                            }
                        }
                    }
                }
                // The acknowledgement row appears only for insecure transport, and only this row
                // can set acceptInsecure.
                if (insecureTransport) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { acceptInsecure.value = !acceptInsecure.value },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        Checkbox(checked = acceptInsecure.value, onCheckedChange = null)
                        Text(
                            text = stringResource(KMR.strings.cloud_backup_insecure_transport_warning),
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
        },
        confirmButton = {
            TextButton(
                enabled = selectedCandidates.isNotEmpty() &&
                    (!insecureTransport || acceptInsecure.value),
                onClick = { onConfirm(selectedCandidates) },
            ) {
                Text(text = stringResource(MR.strings.action_resume))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismissRequest) {
                Text(text = stringResource(MR.strings.action_cancel))
            }
        },
    )
}

/**
 * Shows backup progress or the final result from state, where a null state means nothing has been
 * reported yet. The buttons and dismiss behaviour follow the status and whether any chapter
 * failed.
 */
@Composable
fun ColoredChapterBackupProgressDialog(
    state: ColoredChapterBackupManager.BackupState?,
    onBackground: () -> Unit,
    onDismissResult: () -> Unit,
    onCancel: () -> Unit,
    onRetryFailed: () -> Unit,
) {
    val context = LocalContext.current
    // Back or an outside tap while RUNNING sends the work to the background rather than closing
    // it. In every other status, including a null state, it dismisses the result.
    AlertDialog(
        onDismissRequest = {
            if (state?.status == ColoredChapterBackupManager.Status.RUNNING) {
                onBackground()
            } else {
                onDismissResult()
            }
        },
        title = {
            Text(
                text = when (state?.status) {
                    ColoredChapterBackupManager.Status.COMPLETED -> stringResource(KMR.strings.cloud_backup_complete)
                    ColoredChapterBackupManager.Status.CANCELLED -> stringResource(KMR.strings.cloud_backup_title)
                    else -> stringResource(KMR.strings.cloud_backup_title)
                },
            )
        },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Computed once before the branches, but only the running branch shows it.
                val cloudSummaryText = cloudBackupProgressMessage(context, state)
                when {
                    // With no state yet, the body shows only the title string and no progress bar.
                    state == null -> Text(text = stringResource(KMR.strings.cloud_backup_title))
                    state.status == ColoredChapterBackupManager.Status.COMPLETED -> {
                        Text(text = stringResource(KMR.strings.cloud_backup_success))
                        // A completed backup always shows a full bar, whatever the progress
                        // figures in state say.
                        LinearProgressIndicator(
                            progress = { 1f },
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                    // A cancelled backup keeps the bar at the progress reached when it stopped.
                    state.status == ColoredChapterBackupManager.Status.CANCELLED -> {
                        Text(text = stringResource(KMR.strings.cloud_backup_cancelled))
                        LinearProgressIndicator(
                            progress = {
                                cloudSummaryProgress(state)
                            },
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                    else -> {
                        Text(
                            text = stringResource(
                                KMR.strings.cloud_backup_progress_message,
                                cloudSummaryText,
                            ),
                        )
                        LinearProgressIndicator(
                            progress = { cloudSummaryProgress(state) },
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
                // takeIf drops the current chapter block unless the status is RUNNING. This hides
                // a leftover chapter name after completion or cancellation, and a null name also
                // hides the block.
                state?.currentChapterName?.takeIf { state.status == ColoredChapterBackupManager.Status.RUNNING }?.let {
                    Text(
                        text = stringResource(KMR.strings.cloud_backup_current, it),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // The raw progress and the speed are both computed from the same state as the
                    // chapter name above.
                    Text(
                        text = stringResource(
                            KMR.strings.cloud_backup_current_status,
                            ColoredChapterBackupManager.rawProgress(state),
                        ),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    Text(
                        text = formatCloudBackupSpeed(state),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                // Failures appear in any status and are grouped by reason with one line per
                // reason. For example, two NETWORK and one TIMEOUT failures give a total of 3 and
                // two lines, with counts 2 and 1.
                if (state != null && state.failed.isNotEmpty()) {
                    HorizontalDivider()
                    Text(
                        text = stringResource(
                            KMR.strings.cloud_backup_failures_summary,
                            state.failed.size,
                        ),
                    )
                    state.failed
                        .groupingBy { it.reason }
                        .eachCount()
                        .forEach { (reason, count) ->
                            Text(
                                text = stringResource(
                                    KMR.strings.cloud_backup_failure_reason_group,
                                    cloudBackupFailureLabel(reason),
                                    count,
                                ),
                                style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.error,
                            )
                        }
                }
            }
        },
        confirmButton = {
            when {
                // The order of checks sets the button's priority. RUNNING always offers Cancel. A
                // finished or cancelled run with failures offers a retry. Otherwise the button is
                // OK.
                state?.status == ColoredChapterBackupManager.Status.RUNNING -> {
                    TextButton(onClick = onCancel) {
                        Text(text = stringResource(MR.strings.action_cancel))
                    }
                }
                state != null && state.failed.isNotEmpty() -> {
                    TextButton(onClick = onRetryFailed) {
                        Text(text = stringResource(KMR.strings.cloud_backup_retry_failed))
                    }
                }
                else -> {
                    TextButton(onClick = onDismissResult) {
                        Text(text = stringResource(MR.strings.action_ok))
                    }
                }
            }
        },
        // No dismiss button once the backup has finished without failures
        dismissButton = when {
            // While running, the secondary slot moves the work to the background, matching the
            // dismiss-request behaviour above.
            state?.status == ColoredChapterBackupManager.Status.RUNNING -> {
                {
                    TextButton(onClick = onBackground) {
                        Text(text = stringResource(MR.strings.action_run_in_background))
                    }
                }
            }
            // When failures exist, the confirm slot holds the retry button, so OK moves to this
            // slot to still allow closing the result.
            state != null && state.failed.isNotEmpty() -> {
                {
                    TextButton(onClick = onDismissResult) {
                        Text(text = stringResource(MR.strings.action_ok))
                    }
                }
            }
            else -> null
        },
    )
}

/**
 * Maps each failure reason to its localized message. The when is an exhaustive expression over the
 * enum, so adding a reason does not compile until it gets a string here.
 */
@Composable
fun cloudBackupFailureLabel(reason: ColoredChapterBackupManager.FailureReason): String {
    val resource = when (reason) {
        ColoredChapterBackupManager.FailureReason.LOCAL_MISSING -> KMR.strings.cloud_backup_error_local_missing
        ColoredChapterBackupManager.FailureReason.INVALID_ARCHIVE -> KMR.strings.cloud_backup_error_invalid_archive
        ColoredChapterBackupManager.FailureReason.NOT_CONFIGURED -> KMR.strings.cloud_backup_error_not_configured
        ColoredChapterBackupManager.FailureReason.AUTHENTICATION -> KMR.strings.blomp_error_authentication
        ColoredChapterBackupManager.FailureReason.ACCESS_DENIED -> KMR.strings.blomp_error_access_denied
        ColoredChapterBackupManager.FailureReason.QUOTA -> KMR.strings.blomp_error_quota
        ColoredChapterBackupManager.FailureReason.TIMEOUT -> KMR.strings.blomp_error_timeout
        ColoredChapterBackupManager.FailureReason.NETWORK -> KMR.strings.blomp_error_network
        ColoredChapterBackupManager.FailureReason.SERVER_BUSY -> KMR.strings.cloud_backup_error_server_busy
        ColoredChapterBackupManager.FailureReason.CONFLICT -> KMR.strings.blomp_error_conflict
        ColoredChapterBackupManager.FailureReason.VERIFICATION -> KMR.strings.cloud_backup_error_verification
        ColoredChapterBackupManager.FailureReason.MANIFEST -> KMR.strings.cloud_backup_error_manifest
        ColoredChapterBackupManager.FailureReason.UNKNOWN -> KMR.strings.cloud_backup_error_unknown
    }
    // stringResource is composable, which is why these label helpers must be called from
    // composition and are marked @Composable.
    return stringResource(resource)
}

/**
 * Maps each backup stage to its localized label. Like the failure labels, the exhaustive when
 * forces a string for every new stage.
 */
@Composable
fun cloudBackupStageLabel(stage: ColoredChapterBackupManager.Stage): String {
    val resource = when (stage) {
        ColoredChapterBackupManager.Stage.VALIDATING -> KMR.strings.cloud_backup_stage_validating
        ColoredChapterBackupManager.Stage.CHECKSUM -> KMR.strings.cloud_backup_stage_checksum
        ColoredChapterBackupManager.Stage.UPLOADING -> KMR.strings.cloud_backup_stage_uploading
        ColoredChapterBackupManager.Stage.VERIFYING -> KMR.strings.cloud_backup_stage_verifying
        ColoredChapterBackupManager.Stage.MANIFEST -> KMR.strings.cloud_backup_stage_manifest
    }
    return stringResource(resource)
}

/**
 * Maps each run status to its localized label; a finished run with failures and an idle one read
 * as completed.
 */
@Composable
fun cloudBackupStatusLabel(status: ColoredChapterBackupManager.Status): String {
    val resource = when (status) {
        ColoredChapterBackupManager.Status.RUNNING -> KMR.strings.cloud_backup_status_running
        ColoredChapterBackupManager.Status.COMPLETED,
        ColoredChapterBackupManager.Status.FAILED,
        ColoredChapterBackupManager.Status.IDLE,
        -> KMR.strings.cloud_backup_status_completed
        ColoredChapterBackupManager.Status.CANCELLED -> KMR.strings.cloud_backup_status_cancelled
    }
    return stringResource(resource)
}

/**
 * Chapters done of those chosen, then bytes sent of the run's estimated total, for example
 * "1/2 · 1.2 MB / 3.4 MB"; empty before the first state.
 */
fun cloudBackupProgressMessage(context: Context, state: ColoredChapterBackupManager.BackupState?): String {
    if (state == null) return ""
    return "${state.completedChapters + state.failed.size}/${state.candidates.size} · " +
        Formatter.formatFileSize(context, state.transferredBytes) + " / " +
        Formatter.formatFileSize(context, state.estimatedTotal)
}

/** The share of the run's bytes sent, between 0 and 1. */
fun cloudSummaryProgress(state: ColoredChapterBackupManager.BackupState): Float =
    if (state.estimatedTotal > 0L) (state.transferredBytes.toFloat() / state.estimatedTotal).coerceIn(0f, 1f) else 0f

/** The mean upload speed since the run started. */
fun formatCloudBackupSpeed(state: ColoredChapterBackupManager.BackupState): String {
    val elapsedMillis = (System.currentTimeMillis() - state.startedAt).coerceAtLeast(1L)
    val bytesPerSecond = state.transferredBytes * 1000.0 / elapsedMillis
    return if (bytesPerSecond >= 1024 * 1024) {
        String.format(Locale.ROOT, "%.1f MB/s", bytesPerSecond / (1024 * 1024))
    } else {
        String.format(Locale.ROOT, "%.1f KB/s", bytesPerSecond / 1024)
    }
}
