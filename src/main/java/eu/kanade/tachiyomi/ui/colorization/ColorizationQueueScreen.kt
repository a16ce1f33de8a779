/*
 * Shows the colorization job queue as a screen built from a screen model's state and one-shot
 * events. The state flow drives the job list, the count badge in the title and whether the
 * cancel-all overflow action appears. Events from the model are turned into localized snackbar
 * messages. User actions in the list (open, cancel, resume) and the overflow action go back to the
 * model's methods, so this screen holds no queue logic of its own.
 */
package eu.kanade.tachiyomi.ui.colorization

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.core.model.rememberScreenModel
import eu.kanade.presentation.components.AppBar
import eu.kanade.presentation.components.AppBarActions
import eu.kanade.presentation.more.colorization.ColorizationQueueContent
import eu.kanade.presentation.util.Screen
import eu.kanade.tachiyomi.ui.colorization.ColorizationQueueScreenModel.Event
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.collectLatest
import tachiyomi.core.common.i18n.stringResource
import tachiyomi.i18n.kmk.KMR
import tachiyomi.presentation.core.components.Pill
import tachiyomi.presentation.core.components.material.Scaffold
import tachiyomi.presentation.core.i18n.stringResource

object ColorizationQueueScreen : Screen() {

    @Composable
    override fun Content() {
        val context = LocalContext.current
        val navigator = LocalNavigator.currentOrThrow
        // The model is created once for this screen and kept across recompositions, and it
        // receives the navigator at construction.
        val screenModel = rememberScreenModel { ColorizationQueueScreenModel(navigator) }
        // Each new state emitted by the model recomposes the title badge, the actions and the list
        // together, so all three always reflect the same job list.
        val state by screenModel.state.collectAsState()
        val snackbarHostState = remember { SnackbarHostState() }
        // Resolved during composition because the composable stringResource cannot be called from
        // the click lambda of the overflow action.
        val cancelAllLabel = stringResource(KMR.strings.colorization_queue_cancel_all)

        // Keyed on the model, so collection starts once and restarts only if the model instance
        // changes. Because showSnackbar suspends until the snackbar is dismissed, collectLatest
        // cancels a message still on screen when a newer event arrives, and only the latest
        // message is shown.
        LaunchedEffect(screenModel) {
            screenModel.events.collectLatest { event ->
                snackbarHostState.showSnackbar(
                    when (event) {
                        // Inside the coroutine the non-composable Context variant of
                        // stringResource is used to build each message.
                        Event.MangaUnavailable -> context.stringResource(KMR.strings.colorization_queue_manga_unavailable)
                        Event.ActionUnavailable -> context.stringResource(KMR.strings.colorization_queue_action_unavailable)
                        Event.ActionFailed -> context.stringResource(KMR.strings.colorization_queue_action_failed)
                        // Only CancelAllRequested carries data: its count is formatted into the
                        // message, so a count of 3 yields the cancel-all text with 3 filled in.
                        Event.CancelRequested -> context.stringResource(KMR.strings.colorization_queue_cancel_requested)
                        Event.ResumeRequested -> context.stringResource(KMR.strings.colorization_queue_resume_requested)
                        is Event.CancelAllRequested -> context.stringResource(KMR.strings.colorization_queue_cancel_all_requested, event.count)
                    },
                )
            }
        }

        Scaffold(
            topBar = { scrollBehavior ->
                AppBar(
                    titleContent = {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The weight gives the title all the leftover width, so the badge
                            // stays at the end and a long title is cut off with an ellipsis on one
                            // line.
                            Text(
                                text = stringResource(KMR.strings.colorization_queue_title),
                                modifier = Modifier.weight(1f),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                            // Badge with the number of queued jobs
                            if (state.jobs.isNotEmpty()) {
                                // A dark theme uses a slightly stronger tint of onBackground
                                // (0.12) than a light one (0.08).
                                val pillAlpha = if (isSystemInDarkTheme()) 0.12f else 0.08f
                                // Shows the job count, so five queued jobs display "5". The badge
                                // is not drawn when the list is empty.
                                Pill(
                                    text = state.jobs.size.toString(),
                                    modifier = Modifier.padding(start = 4.dp),
                                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = pillAlpha),
                                    fontSize = 14.sp,
                                )
                            }
                        }
                    },
                    navigateUp = navigator::pop,
                    actions = {
                        if (state.jobs.isNotEmpty()) {
                            // Offered only while jobs exist, so cancel-all never appears on an
                            // empty queue.
                            AppBarActions(
                                persistentListOf(
                                    AppBar.OverflowAction(
                                        title = cancelAllLabel,
                                        onClick = screenModel::cancelAll,
                                    ),
                                ),
                            )
                        }
                    },
                    scrollBehavior = scrollBehavior,
                )
            },
            snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        ) { contentPadding ->
            ColorizationQueueContent(
                state = state,
                contentPadding = contentPadding,
                onOpenManga = screenModel::openManga,
                onCancel = screenModel::cancel,
                onResume = screenModel::resume,
            )
        }
    }
}
