/*
 * Packages the Connect and Test click handlers as a Function0 object that holds the shared screen
 * state, so it can be passed wherever a no-argument lambda is expected. When invoked, it calls
 * checkConnection with the same state values. The only thing that changes between the two branches
 * is saveCredentials, chosen by mode. Because the state holders are the same MutableState
 * instances the content reads, results appear on screen without any extra wiring. Each instance
 * has a fixed mode, so a caller needs one instance per button.
 */
package eu.kanade.presentation.more.settings.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import eu.kanade.tachiyomi.data.colorization.ColorizationConnectionService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import tachiyomi.core.common.preference.Preference

internal class SettingsCloudConnectionScreenCheckConnectionAction(
    private val serverUrlPreference: Preference<String>,
    private val apiTokenPreference: Preference<String>,
    private val scope: CoroutineScope,
    private val serverUrl: MutableState<String>,
    private val apiToken: MutableState<String>,
    private val hasSavedToken: MutableState<Boolean>,
    private val requestJob: MutableState<Job?>,
    private val connectingMessage: String,
    private val testingMessage: String,
    private val connectionService: ColorizationConnectionService,
    private val connectedMessage: String,
    private val testSucceededMessage: String,
    private val errorMessages: SettingsCloudConnectionScreen.ErrorMessages,
    private val status: MutableState<SettingsCloudConnectionScreen.ConnectionStatus>,
    private val healthInfo: MutableState<ColorizationConnectionService.HealthInfo?>,
    private val connectionLog: SnapshotStateList<String>,
    private val latencyMs: MutableState<Long?>,
    private val lastSuccessfulCheck: MutableState<String?>,
    // 0 saves the credentials, any other value only tests them
    private val mode: Int,
) : Function0<Unit> {
    /**
     * Mode 0 takes the saving branch; every other value, including negatives, falls through to the
     * test branch. The rest of the arguments are passed on unchanged.
     */
    override fun invoke() {
        when (mode) {
            0 -> checkConnection(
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
            else -> checkConnection(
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
    }
}
