/*
 * Shows the cloud backup queue of colored chapters from two flows: the screen model's state,
 * handed to UploadQueueContent as the job list, and the backup manager's states, a map read by
 * parent manga id for the progress dialog. A locally remembered id ties the two together: tapping
 * a job's progress stores its parent manga id, which opens the dialog, and closing the dialog
 * clears it. Screen model events are collected in a separate effect and only ever become snackbar
 * text.
 */
package eu.kanade.tachiyomi.ui.cloud

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import eu.kanade.presentation.manga.components.ColoredChapterBackupProgressDialog
import eu.kanade.presentation.more.cloud.UploadQueueContent
import eu.kanade.presentation.util.Screen
import eu.kanade.tachiyomi.data.cloud.backup.ColoredChapterBackupManager
import kotlinx.coroutines.flow.collectLatest
import tachiyomi.core.common.i18n.stringResource
import tachiyomi.i18n.kmk.KMR
import tachiyomi.presentation.core.components.material.Scaffold
import tachiyomi.presentation.core.i18n.stringResource
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * The queue of cloud backups of colored chapters: running ones and failed ones, each openable in
 * a progress dialog; events of the screen model become snackbar messages.
 */
object UploadQueueScreen : Screen() {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val context = LocalContext.current
        // The navigator is handed to the model when it is first created, and later recompositions
        // get the same model back.
        val screenModel = rememberScreenModel { UploadQueueScreenModel(navigator) }
        val state by screenModel.state.collectAsState()
        val backupManager = remember { Injekt.get<ColoredChapterBackupManager>() }
        // Keyed by parent manga id; the dialog below looks up its entry on every recomposition, so
        // it follows live progress.
        val states by backupManager.states.collectAsState()
        val snackbarHostState = remember { SnackbarHostState() }
        // Null means no dialog is shown. Plain remember is used, so the selection is lost when the
        // composition is recreated.
        var selectedParentMangaId by remember { mutableStateOf<Long?>(null) }

        // Keyed on the model, so the collector restarts only if the model instance changes. With
        // collectLatest, a new event cancels the showSnackbar call still waiting on the previous
        // one.
        LaunchedEffect(screenModel) {
            screenModel.events.collectLatest { event ->
                val message = when (event) {
                    // The when has no else branch and is used as a value, so a new event type in
                    // the model stops this from compiling until it gets a message.
                    UploadQueueScreenModel.Event.MangaUnavailable -> context.stringResource(KMR.strings.cloud_upload_queue_manga_unavailable)
                    UploadQueueScreenModel.Event.ActionUnavailable -> context.stringResource(KMR.strings.cloud_upload_queue_action_unavailable)
                    UploadQueueScreenModel.Event.ActionFailed -> context.stringResource(KMR.strings.cloud_upload_queue_action_failed)
                }
                snackbarHostState.showSnackbar(message)
            }
        }

        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = stringResource(KMR.strings.cloud_upload_queue_title)) },
                    navigationIcon = {
                        IconButton(onClick = navigator::pop) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = stringResource(KMR.strings.action_navigate_back),
                            )
                        }
                    },
                )
            },
            snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        ) { contentPadding ->
            UploadQueueContent(
                jobs = state,
                contentPadding = contentPadding,
                onViewProgress = { selectedParentMangaId = it.parentMangaId },
                onOpenManga = screenModel::openManga,
                onRetry = screenModel::retry,
            )
        }

        selectedParentMangaId?.let { parentMangaId ->
            val backupState = states[parentMangaId]
            // The state is null when the manager has no entry for this id, and retry then does
            // nothing. Cancel leaves the dialog open, while backgrounding or dismissing only
            // closes it.
            ColoredChapterBackupProgressDialog(
                state = backupState,
                onBackground = { selectedParentMangaId = null },
                onDismissResult = { selectedParentMangaId = null },
                onCancel = { backupManager.cancelBackup(parentMangaId) },
                onRetryFailed = { backupState?.let(screenModel::retry) },
            )
        }
    }
}
