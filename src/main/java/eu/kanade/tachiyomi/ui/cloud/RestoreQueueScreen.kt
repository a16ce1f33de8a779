/*
 * Shows the queue of cloud restores for colored chapters, with a back button, snackbar messages
 * and a progress dialog for one chosen entry. The list comes from the screen model's state, while
 * the dialog reads live restore states from the backup manager, keyed by parent manga id. Events
 * from the screen model become localized snackbar messages. Cancelling looks up the active restore
 * job for the parent manga id and cancels it; opening and retrying go through the screen model.
 */
package eu.kanade.tachiyomi.ui.cloud

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import eu.kanade.presentation.manga.components.ColoredChapterRestoreProgressDialog
import eu.kanade.presentation.more.cloud.RestoreQueueContent
import eu.kanade.presentation.util.Screen
import eu.kanade.tachiyomi.data.cloud.backup.ColoredChapterBackupManager
import kotlinx.coroutines.flow.collectLatest
import tachiyomi.core.common.i18n.stringResource
import tachiyomi.i18n.kmk.KMR
import tachiyomi.presentation.core.components.material.Scaffold
import tachiyomi.presentation.core.i18n.stringResource
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get
import java.util.concurrent.CancellationException

/**
 * A singleton screen, so every navigation to it reuses the same instance and keeps no per-visit
 * fields.
 */
object RestoreQueueScreen : Screen() {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val context = LocalContext.current
        // The model is created once for this screen and survives recomposition; it is given the
        // navigator it needs.
        val restoreQueueScreenModel = rememberScreenModel { RestoreQueueScreenModel(navigator) }
        val state by restoreQueueScreenModel.state.collectAsState()
        val backupManager = remember { Injekt.get<ColoredChapterBackupManager>() }
        // Maps parent manga id to restore state; collecting it keeps the dialog in step with
        // progress as the manager updates it.
        val states by backupManager.restoreStates.collectAsState()
        val snackbarHostState = remember { SnackbarHostState() }
        // Only the id is kept, not the state object, so the dialog looks up fresh state on each
        // recomposition; null means no dialog is shown.
        var selectedParentMangaId by remember { mutableStateOf<Long?>(null) }

        // Keyed on the model, so collection starts once and restarts only if the model instance
        // changes.
        LaunchedEffect(restoreQueueScreenModel) {
            // With collectLatest, a new event cancels the block still waiting in showSnackbar, so
            // the newest message replaces an older one.
            restoreQueueScreenModel.events.collectLatest { event ->
                val message = when (event) {
                    RestoreQueueScreenModel.Event.MangaUnavailable -> context.stringResource(KMR.strings.cloud_upload_queue_manga_unavailable)
                    RestoreQueueScreenModel.Event.ActionUnavailable -> context.stringResource(KMR.strings.cloud_upload_queue_action_unavailable)
                    RestoreQueueScreenModel.Event.ActionFailed -> context.stringResource(KMR.strings.cloud_upload_queue_action_failed)
                }
                // Suspends until the snackbar is dismissed or times out.
                snackbarHostState.showSnackbar(message)
            }
        }

        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = stringResource(KMR.strings.cloud_restore_queue_title)) },
                    navigationIcon = {
                        IconButton(onClick = navigator::pop) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = stringResource(KMR.strings.action_navigate_back),
                            )
                        }
                    },
                    scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(),
                )
            },
            snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        ) { contentPadding ->
            RestoreQueueContent(
                jobs = state,
                contentPadding = contentPadding,
                onViewProgress = { selectedParentMangaId = it.parentMangaId },
                onOpenManga = restoreQueueScreenModel::openManga,
                onCancel = {
                    backupManager.activeRestoreJobs[it.parentMangaId]
                        ?.cancel(CancellationException("Cloud restore cancelled by user"))
                },
                onRetry = restoreQueueScreenModel::retry,
            )
        }

        // The dialog exists only while an id is selected; dismissing it sets the id back to null.
        selectedParentMangaId?.let { parentMangaId ->
            // The dialog stays open even when the restore state is no longer present
            val restoreState = states[parentMangaId]
            // The state may be null here, and each action checks for that, so buttons do nothing
            // once the restore has left the map.
            ColoredChapterRestoreProgressDialog(
                state = restoreState,
                onBackground = { selectedParentMangaId = null },
                onDismissResult = { selectedParentMangaId = null },
                onCancel = {
                    if (restoreState != null) {
                        // If no job is registered for that id, for example because the restore
                        // already finished, the call does nothing.
                        backupManager.activeRestoreJobs[restoreState.parentMangaId]
                            ?.cancel(CancellationException("Cloud restore cancelled by user"))
                    }
                },
                onRetryFailed = {
                    if (restoreState != null) {
                        // Retries with the state looked up in the latest recomposition.
                        restoreQueueScreenModel.retry(restoreState)
                    }
                },
            )
        }
    }
}
