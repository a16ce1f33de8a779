/*
 * Drives a cloud backup or restore in two phases. First, an effect keyed on the action loads the
 * data for the selection dialog from ColoredChapterBackupManager: backup candidates plus the
 * transport flag, or restore discovery. Confirming the selection asks the manager to start, and
 * its Boolean answer decides whether the progress dialog replaces the selection dialog. The
 * progress dialogs read this manga's entry from the manager's per-manga state flows. All local
 * state is remembered against the action, so switching between backup and restore discards the
 * other run's loaded data and its started flag.
 */
package eu.kanade.presentation.manga.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import eu.kanade.tachiyomi.data.cloud.backup.ColoredChapterBackupManager
import eu.kanade.tachiyomi.data.cloud.backup.ColoredChapterBackupManager.RestoreFailureReason
import eu.kanade.tachiyomi.util.system.toast
import java.util.concurrent.CancellationException
import tachiyomi.domain.chapter.model.Chapter
import tachiyomi.domain.manga.model.Manga
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * Picks which load call the effect makes and which selection and progress pair is shown.
 */
enum class ColoredChapterCloudAction { BACKUP, RESTORE }

/**
 * Runs a cloud backup or restore of the manga's colored chapters from its screen: the selection
 * dialog (candidates or discovered versions), then the progress dialog of the run it starts.
 * onDismiss closes both; a run goes on in the background.
 */
@Composable
fun ColoredChapterCloudDialogs(
    manga: Manga,
    chapters: List<Chapter>,
    action: ColoredChapterCloudAction,
    onDismiss: () -> Unit,
) {
    // Looked up once when this enters composition, not on every recomposition.
    val manager = remember { Injekt.get<ColoredChapterBackupManager>() }
    // Assigned only from startBackup or startRestore, so a start the manager refuses (false)
    // leaves the selection dialog on screen.
    var started by remember(action) { mutableStateOf(false) }
    // Null until loaded, and a backup shows nothing while null; the catch block also reads it to
    // tell whether loading got this far.
    var candidates by remember(action) { mutableStateOf<List<ColoredChapterBackupManager.Candidate>?>(null) }
    var insecureTransport by remember(action) { mutableStateOf(false) }
    var discovery by remember(action) { mutableStateOf<ColoredChapterBackupManager.RestoreDiscovery?>(null) }
    var failure by remember(action) { mutableStateOf<RestoreFailureReason?>(null) }
    // Both are maps keyed by manga id; the progress dialogs get this manga's entry, which is null
    // until the manager records a run.
    val backupStates by manager.states.collectAsState()
    val restoreStates by manager.restoreStates.collectAsState()

    // Runs once per action value; a new action cancels this run and starts the other load.
    LaunchedEffect(action) {
        try {
            when (action) {
                ColoredChapterCloudAction.BACKUP -> {
                    candidates = manager.candidates(manga, chapters)
                    insecureTransport = manager.isTransportInsecure()
                }
                ColoredChapterCloudAction.RESTORE -> discovery = manager.discoverRestore(manga, chapters)
            }
        } catch (e: CancellationException) {
            // Cancellation comes from leaving composition or changing the action; rethrowing keeps
            // it from being turned into a failure below.
            throw e
        } catch (e: Exception) {
            // No account or no answer from it: a restore has nothing to choose from and says why,
            // while a backup still starts and reports why each chapter failed
            if (action == ColoredChapterCloudAction.RESTORE) {
                failure = ColoredChapterBackupManager.toRestoreFailureReason(e)
            } else if (candidates == null) {
                onDismiss()
            }
        }
    }

    // Only the restore path sets a failure, and while it is set the dialogs below still compose
    // from whatever state exists.
    failure?.let { reason ->
        val context = LocalContext.current
        val message = cloudRestoreFailureLabel(reason)
        // Keyed on the reason so the toast and dismissal fire once, not on every recomposition.
        LaunchedEffect(reason) {
            context.toast(message)
            onDismiss()
        }
    }

    when (action) {
        // After a successful start the progress dialog replaces the selection; backgrounding and
        // closing the result both just dismiss, leaving the run going.
        ColoredChapterCloudAction.BACKUP -> if (started) {
            ColoredChapterBackupProgressDialog(
                state = backupStates[manga.id],
                onBackground = onDismiss,
                onDismissResult = onDismiss,
                onCancel = { manager.cancelBackup(manga.id) },
                onRetryFailed = { manager.retryFailed(manga.id) },
            )
        } else {
            // Nothing is drawn until candidates arrive.
            candidates?.let {
                ColoredChapterBackupSelectionDialog(
                    candidates = it,
                    insecureTransport = insecureTransport,
                    onDismissRequest = onDismiss,
                    onConfirm = { selected -> started = manager.startBackup(manga.id, selected) },
                )
            }
        }
        ColoredChapterCloudAction.RESTORE -> if (started) {
            ColoredChapterRestoreProgressDialog(
                state = restoreStates[manga.id],
                onBackground = onDismiss,
                onDismissResult = onDismiss,
                onCancel = { manager.activeRestoreJobs[manga.id]?.cancel(CancellationException("Cloud restore cancelled by user")) },
                onRetryFailed = { manager.retryFailedRestore(manga.id) },
            )
        } else {
            // Shown once discovery arrives; isRestoring tells it a restore for this manga is
            // already running in the manager.
            discovery?.let {
                ColoredChapterRestoreSelectionDialog(
                    discovery = it,
                    isRestoring = restoreStates[manga.id]?.status == ColoredChapterBackupManager.Status.RUNNING,
                    onDismissRequest = onDismiss,
                    onConfirm = { selections -> started = manager.startRestore(manga, selections) },
                )
            }
        }
    }
}
