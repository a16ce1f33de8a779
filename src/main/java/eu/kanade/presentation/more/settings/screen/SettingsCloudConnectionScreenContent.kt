/*
 * Renders the cloud colorization connection settings form and connects its buttons to the
 * discovery and health-check routines. It takes all of its state from the constructor: text
 * fields, the status enums, health data, latency, the time of the last success, the shared request
 * Job and the log list. Because of this, the screen and the helper functions read and write the
 * same values. Fetch launches fetchServerUrl inside scope. Connect and Test both call
 * checkConnection and differ only in saveCredentials. Disconnect resets the state in place. Each
 * new request cancels the Job held in requestJob first, so only the latest request can still
 * update the UI.
 */
package eu.kanade.presentation.more.settings.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

import eu.kanade.tachiyomi.data.colorization.ColorizationConnectionService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import tachiyomi.core.common.preference.Preference
import tachiyomi.i18n.kmk.KMR
import tachiyomi.presentation.core.i18n.stringResource

/**
 * Holds no state of its own; every field is passed in by the caller. The MutableState values are
 * read while composing, so a write from a coroutine or a click triggers recomposition. The plain
 * String messages are already resolved and are written to the log as they are.
 */
internal class SettingsCloudConnectionScreenContent(
    private val serverUrl: MutableState<String>,
    private val discoveryUrl: MutableState<String>,
    private val discoveryUrlPreference: Preference<String>,
    private val apiToken: MutableState<String>,
    private val apiTokenPreference: Preference<String>,
    private val scope: CoroutineScope,
    private val discoveryFetchingMessage: String,
    private val connectionService: ColorizationConnectionService,
    private val serverUrlPreference: Preference<String>,
    private val discoverySuccessMessage: String,
    private val discoveryFetchFailedLabel: String,
    private val discoveryVerificationFailedLabel: String,
    private val errorMessages: SettingsCloudConnectionScreen.ErrorMessages,
    private val discoveryInvalidUrlMessage: String,
    private val disconnectedMessage: String,
    private val hasSavedToken: MutableState<Boolean>,
    private val requestJob: MutableState<Job?>,
    private val discoveryStatus: MutableState<SettingsCloudConnectionScreen.DiscoveryStatus?>,
    private val discoveryMessage: MutableState<String?>,
    private val connectionLog: SnapshotStateList<String>,
    private val status: MutableState<SettingsCloudConnectionScreen.ConnectionStatus>,
    private val healthInfo: MutableState<ColorizationConnectionService.HealthInfo?>,
    private val latencyMs: MutableState<Long?>,
    private val lastSuccessfulCheck: MutableState<String?>,
    private val connectingMessage: String,
    private val testingMessage: String,
    private val connectedMessage: String,
    private val testSucceededMessage: String,
) {
    // Composable entry point: the instance is called like a function inside the caller's
    // composition.
    @Composable
    operator fun invoke() {
        // Connect and Test are blocked while any request is running and until there is a server
        // URL and some token. Example: serverUrl "  " is blank, so both stay disabled. If the
        // token field is empty but hasSavedToken is true, they are enabled, because the request
        // can use the stored token.
        val connectionEnabled = status.value != SettingsCloudConnectionScreen.ConnectionStatus.Checking &&
            discoveryStatus.value != SettingsCloudConnectionScreen.DiscoveryStatus.Fetching &&
            serverUrl.value.isNotBlank() &&
            (apiToken.value.isNotBlank() || hasSavedToken.value)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Edits only change screen state; nothing is saved to a preference here, so an unsaved
            // URL is lost on Disconnect.
            OutlinedTextField(
                value = serverUrl.value,
                onValueChange = {
                    serverUrl.value = it
                },
                modifier = Modifier.fillMaxWidth(),
                label = {
                    Text(text = stringResource(KMR.strings.pref_colorization_url))
                },
                placeholder = {
                    Text(text = stringResource(KMR.strings.pref_colorization_url_placeholder))
                },
                singleLine = true,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Uri,
                    imeAction = ImeAction.Next,
                ),
            )
            // Unlike the server URL, every keystroke is saved at once as a trimmed preference,
            // while the field itself keeps the untrimmed text the user typed.
            OutlinedTextField(
                value = discoveryUrl.value,
                onValueChange = {
                    discoveryUrl.value = it
                    discoveryUrlPreference.set(it.trim())
                },
                modifier = Modifier.fillMaxWidth(),
                label = {
                    Text(text = stringResource(KMR.strings.pref_colorization_discovery_url))
                },
                singleLine = true,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Uri,
                    imeAction = ImeAction.Next,
                ),
            )
            // Masked entry. The field starts empty when a token is already stored, and the check
            // icon is the only sign that one exists.
            OutlinedTextField(
                value = apiToken.value,
                onValueChange = {
                    apiToken.value = it
                },
                modifier = Modifier.fillMaxWidth(),
                label = {
                    Text(text = stringResource(KMR.strings.pref_colorization_api_token))
                },
                // Marks that a token is already stored
                trailingIcon = if (hasSavedToken.value) {
                    {
                        Icon(
                            imageVector = Icons.Outlined.CheckCircle,
                            contentDescription = null,
                        )
                    }
                } else {
                    null
                },
                visualTransformation = PasswordVisualTransformation(),
                singleLine = true,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done,
                ),
            )
            // The request values are captured before launching: the trimmed discovery URL, and the
            // typed token or, if the field is blank, the stored one. Edits made during the request
            // therefore don't change it. The previous Job is cancelled so an older discovery or
            // check can't overwrite the new result.
            OutlinedButton(
                onClick = {
                    val requestDiscoveryUrl = discoveryUrl.value.trim()
                    val requestToken = apiToken.value.ifBlank { apiTokenPreference.get() }
                    discoveryUrlPreference.set(requestDiscoveryUrl)
                    requestJob.value?.cancel()
                    requestJob.value = scope.launch {
                        // Runs inside the launched Job, so cancelling requestJob from another
                        // button stops this discovery before it writes its result.
                        fetchServerUrl(
                            discoveryFetchingMessage = discoveryFetchingMessage,
                            connectionService = connectionService,
                            requestDiscoveryUrl = requestDiscoveryUrl,
                            requestToken = requestToken,
                            serverUrlPreference = serverUrlPreference,
                            discoverySuccessMessage = discoverySuccessMessage,
                            discoveryFetchFailedLabel = discoveryFetchFailedLabel,
                            discoveryVerificationFailedLabel = discoveryVerificationFailedLabel,
                            errorMessages = errorMessages,
                            discoveryInvalidUrlMessage = discoveryInvalidUrlMessage,
                            discoveryStatus = discoveryStatus,
                            discoveryMessage = discoveryMessage,
                            connectionLog = connectionLog,
                            serverUrl = serverUrl,
                            status = status,
                            healthInfo = healthInfo,
                            latencyMs = latencyMs,
                            lastSuccessfulCheck = lastSuccessfulCheck,
                        )
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = discoveryStatus.value != SettingsCloudConnectionScreen.DiscoveryStatus.Fetching &&
                    status.value != SettingsCloudConnectionScreen.ConnectionStatus.Checking &&
                    discoveryUrl.value.isNotBlank() &&
                    (apiToken.value.isNotBlank() || hasSavedToken.value),
                content = {
                    Text(text = stringResource(KMR.strings.colorization_fetch_server_url))
                },
            )

            // Null means no discovery has run since the screen opened or since the last
            // Disconnect, so no status line is drawn.
            val statusText = when (discoveryStatus.value) {
                null -> null
                SettingsCloudConnectionScreen.DiscoveryStatus.Fetching -> stringResource(KMR.strings.colorization_discovery_status_fetching)
                SettingsCloudConnectionScreen.DiscoveryStatus.Success -> stringResource(KMR.strings.colorization_discovery_status_success)
                SettingsCloudConnectionScreen.DiscoveryStatus.Failed -> stringResource(KMR.strings.colorization_discovery_status_failed)
            }
            if (statusText != null) {
                // When a message is set, it is shown after the status word as "status: message",
                // for example the failure text built by fetchServerUrl.
                Text(
                    text = if (discoveryMessage.value != null) "$statusText: ${discoveryMessage.value}" else statusText,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Connect calls checkConnection with saveCredentials = true; its enabled state is
                // the same connectionEnabled flag that Test uses.
                Button(
                    onClick = {
                        checkConnection(
                            saveCredentials = true,
                            serverUrlPreference = serverUrlPreference,
                            apiTokenPreference = apiTokenPreference,
                            scope = scope,
                            serverUrl = serverUrl,
                            apiToken = apiToken,
                            hasSavedToken = hasSavedToken,
                            requestJob = requestJob,
                            connectingMessage = connectingMessage,
                            testingMessage = testingMessage,
                            connectionService = connectionService,
                            connectedMessage = connectedMessage,
                            testSucceededMessage = testSucceededMessage,
                            errorMessages = errorMessages,
                            status = status,
                            healthInfo = healthInfo,
                            connectionLog = connectionLog,
                            latencyMs = latencyMs,
                            lastSuccessfulCheck = lastSuccessfulCheck,
                        )
                    },
                    modifier = Modifier.weight(1f),
                    enabled = connectionEnabled,
                    content = {
                        Text(text = stringResource(KMR.strings.colorization_connect))
                    },
                )
                // Test calls checkConnection with the same arguments as Connect except
                // saveCredentials = false.
                OutlinedButton(
                    onClick = {
                        checkConnection(
                            saveCredentials = false,
                            serverUrlPreference = serverUrlPreference,
                            apiTokenPreference = apiTokenPreference,
                            scope = scope,
                            serverUrl = serverUrl,
                            apiToken = apiToken,
                            hasSavedToken = hasSavedToken,
                            requestJob = requestJob,
                            connectingMessage = connectingMessage,
                            testingMessage = testingMessage,
                            connectionService = connectionService,
                            connectedMessage = connectedMessage,
                            testSucceededMessage = testSucceededMessage,
                            errorMessages = errorMessages,
                            status = status,
                            healthInfo = healthInfo,
                            connectionLog = connectionLog,
                            latencyMs = latencyMs,
                            lastSuccessfulCheck = lastSuccessfulCheck,
                        )
                    },
                    modifier = Modifier.weight(1f),
                    enabled = connectionEnabled,
                    content = {
                        Text(text = stringResource(KMR.strings.colorization_test_connection))
                    },
                )
            }

            // Always enabled, so it can also interrupt a running request. It cancels and clears
            // the Job, empties the typed token and restores the server URL from its preference.
            // hasSavedToken is recomputed from the stored token, which stays in place. Status,
            // health, latency and discovery state are cleared, while lastSuccessfulCheck is left
            // as it was.
            OutlinedButton(
                onClick = {
                    requestJob.value?.cancel()
                    requestJob.value = null
                    apiToken.value = ""
                    serverUrl.value = serverUrlPreference.get()
                    hasSavedToken.value = apiTokenPreference.get().isNotEmpty()
                    status.value = SettingsCloudConnectionScreen.ConnectionStatus.Disconnected
                    healthInfo.value = null
                    latencyMs.value = null
                    discoveryStatus.value = null
                    discoveryMessage.value = null
                    connectionLog.addLog(disconnectedMessage)
                },
                modifier = Modifier.fillMaxWidth(),
                content = {
                    Text(text = stringResource(KMR.strings.colorization_disconnect))
                },
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(KMR.strings.colorization_connection_status),
                    style = MaterialTheme.typography.labelLarge,
                )
                // The when covers all five ConnectionStatus values, so adding a value makes this
                // stop compiling until a label is chosen for it.
                Text(
                    text = stringResource(
                        when (status.value) {
                            SettingsCloudConnectionScreen.ConnectionStatus.Disconnected -> KMR.strings.colorization_status_disconnected
                            SettingsCloudConnectionScreen.ConnectionStatus.Checking -> KMR.strings.colorization_status_checking
                            SettingsCloudConnectionScreen.ConnectionStatus.Connected -> KMR.strings.colorization_status_connected
                            SettingsCloudConnectionScreen.ConnectionStatus.Unreachable -> KMR.strings.colorization_status_unreachable
                            SettingsCloudConnectionScreen.ConnectionStatus.BackendUnavailable -> KMR.strings.colorization_status_backend_unavailable
                        },
                    ),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )

                // Shown only after a check or discovery has measured a duration; for example, a
                // value of 250 is displayed as "250 ms".
                latencyMs.value?.let {
                    SettingsCloudConnectionScreen.HealthLine(
                        label = stringResource(KMR.strings.colorization_health_latency),
                        value = "$it ms",
                    )
                }
                // Holds the formatted time of the last success and is not cleared by Disconnect,
                // so it stays visible after disconnecting.
                lastSuccessfulCheck.value?.let {
                    SettingsCloudConnectionScreen.HealthLine(
                        label = stringResource(KMR.strings.colorization_health_last_success),
                        value = it,
                    )
                }
            }

            // Health details appear only after a success has stored them; any check, discovery
            // success or Disconnect replaces or clears them.
            healthInfo.value?.let {
                SettingsCloudConnectionScreen.HealthInformation(it)
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(KMR.strings.colorization_connection_log),
                    style = MaterialTheme.typography.labelLarge,
                )
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = MaterialTheme.shapes.small,
                    color = MaterialTheme.colorScheme.surfaceVariant,
                ) {
                    val lazyListState = rememberLazyListState()
                    // Keyed on both the size and the joined text, so the effect runs again
                    // whenever the log changes, including edits that leave the count the same.
                    LaunchedEffect(connectionLog.size, connectionLog.joinToString(separator = "\n")) {
                        if (connectionLog.isNotEmpty()) {
                            // The list has a single item. An offset past its end scrolls to the
                            // item's bottom, where the newest lines are.
                            lazyListState.scrollToItem(0, Int.MAX_VALUE)
                        }
                    }
                    // Wraps the list so the Text below can read maxWidth, the width the box may
                    // take.
                    BoxWithConstraints {
                        // The fixed 160 dp height keeps the log box the same size whatever the log
                        // length.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(160.dp),
                            state = lazyListState,
                            contentPadding = PaddingValues(12.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            item {
                                // The whole log is one Text item joined with newlines. Its minimum
                                // width is the available width, so short logs still fill the box.
                                Text(
                                    text = connectionLog.joinToString(separator = "\n"),
                                    modifier = Modifier.widthIn(min = maxWidth),
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
