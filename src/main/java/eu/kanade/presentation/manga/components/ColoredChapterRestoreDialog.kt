/*
 * Builds the cloud restore dialogs for colored chapters: a progress dialog driven by a
 * RestoreState, a selection dialog where the user picks which discovered chapters to restore and
 * which stored version of each, and helpers that turn restore enums into localized strings. The
 * selection dialog owns two pieces of Compose state, keyed on the discovery: the set of selected
 * chapter ids and the map from chapter id to chosen sha256. It hands both to its list and button
 * composables, which read or replace them. RestoreVersionSelector draws one chapter's version
 * picker and reports the chosen sha256 upward. The progress dialog keeps no state of its own, so
 * every button and dismissal goes through the callbacks passed in.
 */
package eu.kanade.presentation.manga.components

import android.content.Context
import android.text.format.Formatter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import eu.kanade.tachiyomi.data.cloud.backup.ColoredChapterBackupManager.RestoreChapter
import eu.kanade.tachiyomi.data.cloud.backup.ColoredChapterBackupManager.RestoreDiscovery
import eu.kanade.tachiyomi.data.cloud.backup.ColoredChapterBackupManager.RestoreFailureReason
import eu.kanade.tachiyomi.data.cloud.backup.ColoredChapterBackupManager.RestoreStage
import eu.kanade.tachiyomi.data.cloud.backup.ColoredChapterBackupManager.RestoreState
import eu.kanade.tachiyomi.data.cloud.backup.ColoredChapterBackupManager.RestoreVersion
import eu.kanade.tachiyomi.data.cloud.backup.ColoredChapterBackupManager.Status
import tachiyomi.i18n.MR
import tachiyomi.i18n.kmk.KMR
import tachiyomi.presentation.core.i18n.stringResource

/**
 * A null state is accepted throughout. In that case dismissal goes to onDismissResult and no
 * dismiss button is shown, so only what ProgressDialogButtonsContent renders remains.
 */
@Composable
fun ColoredChapterRestoreProgressDialog(
    state: RestoreState?,
    onBackground: () -> Unit,
    onDismissResult: () -> Unit,
    onCancel: () -> Unit,
    onRetryFailed: () -> Unit,
) {
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = {
            when (state?.status) {
                // Dismissing a running restore only sends it to the background. Any other status,
                // including a null state, closes the dialog through onDismissResult.
                Status.RUNNING -> onBackground()
                else -> onDismissResult()
            }
        },
        title = {
            RestoreTitleContent(
                state = state,
            )
        },
        text = {
            RestoreProgressContent(
                state = state,
                context = context,
            )
        },
        dismissButton = when {
            // Button choice follows a priority. While the restore is running, the only dismiss
            // action is backgrounding. Once it has stopped, a dismiss button appears only if some
            // chapters failed; otherwise the slot is null and AlertDialog shows no dismiss button.
            state?.status == Status.RUNNING -> {
                {
                    TextButton(onClick = onBackground) {
                        Text(stringResource(KMR.strings.cloud_backup_action_background))
                    }
                }
            }
            // For example, a COMPLETED state with two failed entries shows Dismiss, while a
            // COMPLETED state with no failures shows no dismiss button at all.
            state != null && state.failed.isNotEmpty() -> {
                {
                    TextButton(
                        onClick = onDismissResult,
                    ) {
                        Text(stringResource(KMR.strings.action_dismiss))
                    }
                }
            }
            else -> null
        },
        confirmButton = {
            ProgressDialogButtonsContent(
                state = state,
                onCancel = onCancel,
                onRetryFailed = onRetryFailed,
                onDismissResult = onDismissResult,
            )
        },
    )
}

/**
 * Selection state is keyed on discovery. A new discovery result resets both the chosen chapters
 * and the chosen versions, while recomposing with the same discovery keeps the user's edits.
 * onConfirm is handed to SelectionButtonsContent together with the version map and receives pairs
 * of chapter id and sha256.
 */
@Composable
fun ColoredChapterRestoreSelectionDialog(
    discovery: RestoreDiscovery,
    isRestoring: Boolean,
    onDismissRequest: () -> Unit,
    onConfirm: (List<Pair<Long, String>>) -> Unit,
) {
    val chapters = discovery.chapters
    val context = LocalContext.current
    // Chapters that are already colored locally start out unselected
    val selectedIds = remember(discovery) {
        // The initial selection is every chapter without a local colored copy, and the
        // LinkedHashSet keeps discovery order. For example, chapters A (local), B and C give {B,
        // C}.
        mutableStateOf<Set<Long>>(
            chapters
                .filterNot { it.locallyColored }
                .mapTo(LinkedHashSet()) { it.chapter.id },
        )
    }
    val selectedVersions = remember(discovery) {
        // Every chapter starts on its first version, which is the one the selector labels as
        // latest. Each chapter must therefore carry at least one version, or first() throws.
        mutableStateOf(
            chapters.associate { chapter ->
                chapter.chapter.id to chapter.versions.first().sha256
            },
        )
    }
    // These flags are not keyed on discovery, so they survive a new discovery result.
    val showSearchBar = remember { mutableStateOf(false) }
    val showFilterSheet = remember { mutableStateOf(false) }
    // The sort runs once per discovery rather than on every recomposition.
    val naturallySortedChapters = remember(discovery) {
        chapters.sortedByChapterNaturally { it.chapter.name }
    }
    val restorableChapterIds = remember(discovery) {
        // This holds the same ids as the initial selection but never changes, so later edits to
        // selectedIds can be compared against it.
        chapters.filterNot { it.locallyColored }.mapTo(LinkedHashSet()) { it.chapter.id }
    }
    // This is false when nothing is restorable, so a discovery where every chapter is local never
    // counts as all selected. Extra selected local chapters do not affect the result; only missing
    // restorable ones do.
    val allRestorableSelected =
        restorableChapterIds.isNotEmpty() && selectedIds.value.containsAll(restorableChapterIds)
    // This is the sorted list narrowed to the currently selected chapters. It is recomputed on
    // every recomposition because it reads selectedIds.value, and both the list and the buttons
    // receive it as chapters.
    val filteredChapters = naturallySortedChapters.filter { it.chapter.id in selectedIds.value }
    // Whether restoring the selection would replace chapters that are colored locally
    val overwritesLocalCopies = filteredChapters.any { it.locallyColored }

    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = {
            Text(text = stringResource(KMR.strings.cloud_restore_select_title))
        },
        text = {
            SelectionListContent(
                chapters = filteredChapters,
                sortedChapters = naturallySortedChapters,
                discovery = discovery,
                selectedIds = selectedIds,
                allRestorableSelected = allRestorableSelected,
                restorableChapterIds = restorableChapterIds,
                selectedVersions = selectedVersions,
                context = context,
                overwritesLocalCopies = overwritesLocalCopies,
                isRestoring = isRestoring,
                showSearchBar = showSearchBar,
                showFilterSheet = showFilterSheet,
            )
        },
        dismissButton = {
            TextButton(onClick = onDismissRequest) {
                Text(stringResource(MR.strings.action_cancel))
            }
        },
        confirmButton = {
            SelectionButtonsContent(
                chapters = filteredChapters,
                overwritesLocalCopies = overwritesLocalCopies,
                isRestoring = isRestoring,
                onConfirm = onConfirm,
                selectedVersions = selectedVersions,
                showSearchBar = showSearchBar,
                showFilterSheet = showFilterSheet,
            )
        },
    )
}

/**
 * versions must be non-empty and must contain selectedSha, since first { } throws otherwise. With
 * a single version the button is disabled and shows only the version number; with more, it shows
 * number and device and opens a menu.
 */
@Composable
fun RestoreVersionSelector(
    versions: List<RestoreVersion>,
    selectedSha: String,
    onSelected: (String) -> Unit,
) {
    // The menu-open flag belongs to each selector, so every chapter row's menu opens
    // independently.
    val expanded = remember { mutableStateOf(false) }
    val selectedVersion = versions.first { it.sha256 == selectedSha }
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        TextButton(
            onClick = { expanded.value = true },
            enabled = versions.size > 1,
        ) {
            Text(
                text = if (versions.size > 1) {
                    stringResource(
                        KMR.strings.cloud_restore_version_selected,
                        selectedVersion.versionNumber.toString(),
                        selectedVersion.deviceName,
                    )
                } else {
                    stringResource(
                        KMR.strings.cloud_restore_version_only,
                        selectedVersion.versionNumber.toString(),
                    )
                },
            )
        }
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
        ) {
            // The first entry gets the latest label, so the list is expected newest first.
            // Choosing an entry closes the menu before reporting its sha256.
            versions.forEachIndexed { index, version ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = if (index == 0) {
                                stringResource(
                                    KMR.strings.cloud_restore_version_latest,
                                    version.versionNumber.toString(),
                                    version.deviceName,
                                )
                            } else {
                                stringResource(
                                    KMR.strings.cloud_restore_version_item,
                                    version.versionNumber.toString(),
                                    version.deviceName,
                                )
                            },
                        )
                    },
                    onClick = {
                        expanded.value = false
                        onSelected(version.sha256)
                    },
                )
            }
        }
    }
}

/**
 * The when is an expression over the enum, so it must be exhaustive: adding a reason fails
 * compilation until it is given a string. Several reasons reuse generic cloud backup messages
 * instead of restore-specific ones.
 */
@Composable
fun cloudRestoreFailureLabel(reason: RestoreFailureReason): String = stringResource(
    when (reason) {
        RestoreFailureReason.NOT_CONFIGURED -> KMR.strings.cloud_backup_error_not_configured
        RestoreFailureReason.AUTHENTICATION -> KMR.strings.blomp_error_authentication
        RestoreFailureReason.ACCESS_DENIED -> KMR.strings.blomp_error_access_denied
        RestoreFailureReason.QUOTA -> KMR.strings.blomp_error_quota
        RestoreFailureReason.NETWORK -> KMR.strings.blomp_error_network
        RestoreFailureReason.TIMEOUT -> KMR.strings.blomp_error_timeout
        RestoreFailureReason.INVALID_RESPONSE -> KMR.strings.blomp_error_invalid_response
        RestoreFailureReason.UNSAFE_ENDPOINT -> KMR.strings.blomp_error_unsafe_endpoint
        RestoreFailureReason.SERVICE_UNAVAILABLE -> KMR.strings.cloud_restore_error_service_unavailable
        RestoreFailureReason.REMOTE_MISSING -> KMR.strings.cloud_restore_error_remote_missing
        RestoreFailureReason.METADATA -> KMR.strings.cloud_restore_error_metadata
        RestoreFailureReason.SIZE -> KMR.strings.cloud_restore_error_size
        RestoreFailureReason.CHECKSUM -> KMR.strings.cloud_restore_error_checksum
        RestoreFailureReason.ARCHIVE -> KMR.strings.cloud_backup_error_invalid_archive
        RestoreFailureReason.REGISTRATION -> KMR.strings.cloud_restore_error_registration
        RestoreFailureReason.UNKNOWN -> KMR.strings.cloud_backup_error_unknown
    },
)

/**
 * This is also exhaustive, and only these three stages have labels.
 */
@Composable
fun cloudRestoreStageLabel(stage: RestoreStage): String = stringResource(
    when (stage) {
        RestoreStage.DOWNLOADING -> KMR.strings.cloud_restore_stage_downloading
        RestoreStage.VERIFYING -> KMR.strings.cloud_restore_stage_verifying
        RestoreStage.INSTALLING -> KMR.strings.cloud_restore_stage_installing
    },
)

/**
 * A restore ends COMPLETED or CANCELLED; failures are not a status but are carried in
 * state.failed, which the progress dialog checks for its dismiss button.
 */
@Composable
fun cloudRestoreStatusLabel(status: Status): String = stringResource(
    when (status) {
        Status.RUNNING -> KMR.strings.cloud_restore_status_running
        Status.COMPLETED, Status.FAILED, Status.IDLE -> KMR.strings.cloud_restore_status_completed
        Status.CANCELLED -> KMR.strings.cloud_restore_status_cancelled
    },
)

@Composable
internal fun RestoreTitleContent(state: RestoreState?) {
    Text(text = state?.mangaTitle ?: stringResource(KMR.strings.cloud_restore_status_running))
}

/**
 * The run's stage or status, its chapter counts, the current chapter with its bytes, the failures
 * grouped by reason and a bar of the chapters processed.
 */
@Composable
internal fun RestoreProgressContent(state: RestoreState?, context: Context) {
    if (state == null) return
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = if (state.status == Status.RUNNING) cloudRestoreStageLabel(state.stage) else cloudRestoreStatusLabel(state.status),
        )
        val processed = state.completedChapters + state.skippedChapters + state.failed.size
        Text(
            text = stringResource(
                KMR.strings.cloud_restore_progress_counts,
                state.completedChapters,
                state.skippedChapters,
                state.failed.size,
                (state.totalChapters - processed).coerceAtLeast(0),
                state.totalChapters,
            ),
            style = MaterialTheme.typography.bodySmall,
        )
        state.currentChapterTitle?.takeIf { state.status == Status.RUNNING }?.let {
            Text(text = stringResource(KMR.strings.cloud_backup_current, it), maxLines = 1)
            if (state.currentTotalBytes > 0L) {
                Text(
                    text = stringResource(
                        KMR.strings.cloud_backup_progress_bytes,
                        Formatter.formatFileSize(context, state.currentTransferredBytes),
                        Formatter.formatFileSize(context, state.currentTotalBytes),
                    ),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        state.failed.groupingBy { it.reason }.eachCount().forEach { (reason, count) ->
            Text(
                text = stringResource(KMR.strings.cloud_backup_failure_reason_group, cloudRestoreFailureLabel(reason), count),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.error,
            )
        }
        LinearProgressIndicator(
            progress = { if (state.totalChapters > 0) (processed.toFloat() / state.totalChapters).coerceIn(0f, 1f) else 0f },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/** Cancel while running, a retry of the failed chapters when some failed, else OK. */
@Composable
internal fun ProgressDialogButtonsContent(
    state: RestoreState?,
    onCancel: () -> Unit,
    onRetryFailed: () -> Unit,
    onDismissResult: () -> Unit,
) {
    when {
        state?.status == Status.RUNNING -> TextButton(onClick = onCancel) {
            Text(stringResource(KMR.strings.cloud_restore_cancel))
        }
        state != null && state.failed.isNotEmpty() -> TextButton(onClick = onRetryFailed) {
            Text(stringResource(KMR.strings.cloud_backup_retry_failed))
        }
        else -> TextButton(onClick = onDismissResult) {
            Text(stringResource(MR.strings.action_ok))
        }
    }
}

/**
 * A summary of the chosen chapters and their size, a row choosing or clearing every chapter
 * without a local copy, and one row per discovered chapter. chapters holds the chosen ones.
 */
@Composable
internal fun SelectionListContent(
    chapters: List<RestoreChapter>,
    sortedChapters: List<RestoreChapter>,
    discovery: RestoreDiscovery,
    selectedIds: MutableState<Set<Long>>,
    allRestorableSelected: Boolean,
    restorableChapterIds: Set<Long>,
    selectedVersions: MutableState<Map<Long, String>>,
    context: Context,
    overwritesLocalCopies: Boolean,
    isRestoring: Boolean,
    showSearchBar: MutableState<Boolean>,
    showFilterSheet: MutableState<Boolean>,
) {
    val totalBytes = chapters.sumOf { chapter ->
        chapter.versions.firstOrNull { it.sha256 == selectedVersions.value[chapter.chapter.id] }?.fileSize ?: 0L
    }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = stringResource(
                KMR.strings.cloud_backup_selection_summary,
                chapters.size,
                Formatter.formatFileSize(context, totalBytes),
            ),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = !isRestoring) {
                    selectedIds.value = if (allRestorableSelected) {
                        selectedIds.value - restorableChapterIds
                    } else {
                        selectedIds.value + restorableChapterIds
                    }
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Checkbox(checked = allRestorableSelected, onCheckedChange = null)
            Text(text = stringResource(KMR.strings.cloud_backup_select_all))
        }
        LazyColumn(modifier = Modifier.heightIn(max = 320.dp)) {
            items(count = sortedChapters.size, key = { sortedChapters[it].chapter.id }) { index ->
                ColoredChapterRestoreItemContent(sortedChapters, index, selectedIds, selectedVersions, context)
            }
        }
        if (overwritesLocalCopies) {
            Text(
                text = stringResource(KMR.strings.cloud_restore_local_exists),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/** Confirms the chosen chapters, each with its chosen version (the latest unless changed). */
@Composable
internal fun SelectionButtonsContent(
    chapters: List<RestoreChapter>,
    overwritesLocalCopies: Boolean,
    isRestoring: Boolean,
    onConfirm: (List<Pair<Long, String>>) -> Unit,
    selectedVersions: MutableState<Map<Long, String>>,
    showSearchBar: MutableState<Boolean>,
    showFilterSheet: MutableState<Boolean>,
) {
    TextButton(
        enabled = chapters.isNotEmpty() && !isRestoring,
        onClick = {
            onConfirm(chapters.map { it.chapter.id to (selectedVersions.value[it.chapter.id] ?: it.versions.first().sha256) })
        },
    ) {
        Text(stringResource(MR.strings.action_resume))
    }
}
