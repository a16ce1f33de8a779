/*
 * Runs a connection check automatically, but only when the screen is active and both credentials
 * are already saved. It reuses the same checkConnection call as the Test button, so its results go
 * to the same status, health and log state.
 */
package eu.kanade.presentation.more.settings.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import eu.kanade.tachiyomi.data.colorization.ColorizationConnectionService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import tachiyomi.core.common.preference.Preference

internal fun autoCheckConnection(
    isCurrentScreen: Boolean,
    serverUrlPreference: Preference<String>,
    apiTokenPreference: Preference<String>,
    scope: CoroutineScope,
    serverUrl: MutableState<String>,
    apiToken: MutableState<String>,
    hasSavedToken: MutableState<Boolean>,
    requestJob: MutableState<Job?>,
    connectingMessage: String,
    testingMessage: String,
    connectionService: ColorizationConnectionService,
    connectedMessage: String,
    testSucceededMessage: String,
    errorMessages: SettingsCloudConnectionScreen.ErrorMessages,
    status: MutableState<SettingsCloudConnectionScreen.ConnectionStatus>,
    healthInfo: MutableState<ColorizationConnectionService.HealthInfo?>,
    connectionLog: SnapshotStateList<String>,
    latencyMs: MutableState<Long?>,
    lastSuccessfulCheck: MutableState<String?>,
) {
    // The guard reads the stored preferences, not the fields, so unsaved text never starts an
    // automatic check. For example, a saved URL with an empty stored token returns without doing
    // anything.
    if (!isCurrentScreen || serverUrlPreference.get().isBlank() || apiTokenPreference.get().isBlank()) {
        return
    }

    // Runs in test mode (saveCredentials = false), like the Test button, so an automatic check is
    // never reported as a Connect.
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
}
