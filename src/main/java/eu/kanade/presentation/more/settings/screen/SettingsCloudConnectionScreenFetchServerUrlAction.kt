/*
 * Provides the Fetch server URL handler as a Function0 object, matching the inline Fetch button in
 * the screen content. When invoked, it saves the trimmed discovery URL, cancels the previous
 * request and stores a new Job launched in scope. That Job runs fetchServerUrl with the values
 * captured at click time and the shared state holders. Any other handler that cancels requestJob
 * can therefore stop this discovery.
 */
package eu.kanade.presentation.more.settings.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import eu.kanade.tachiyomi.data.colorization.ColorizationConnectionService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import tachiyomi.core.common.preference.Preference

internal class SettingsCloudConnectionScreenFetchServerUrlAction(
    private val discoveryUrlPreference: Preference<String>,
    private val scope: CoroutineScope,
    private val discoveryUrl: MutableState<String>,
    private val apiToken: MutableState<String>,
    private val apiTokenPreference: Preference<String>,
    private val requestJob: MutableState<Job?>,
    private val discoveryFetchingMessage: String,
    private val connectionService: ColorizationConnectionService,
    private val serverUrlPreference: Preference<String>,
    private val discoverySuccessMessage: String,
    private val discoveryFetchFailedLabel: String,
    private val discoveryVerificationFailedLabel: String,
    private val errorMessages: SettingsCloudConnectionScreen.ErrorMessages,
    private val discoveryInvalidUrlMessage: String,
    private val discoveryStatus: MutableState<SettingsCloudConnectionScreen.DiscoveryStatus?>,
    private val discoveryMessage: MutableState<String?>,
    private val connectionLog: SnapshotStateList<String>,
    private val serverUrl: MutableState<String>,
    private val status: MutableState<SettingsCloudConnectionScreen.ConnectionStatus>,
    private val healthInfo: MutableState<ColorizationConnectionService.HealthInfo?>,
    private val latencyMs: MutableState<Long?>,
    private val lastSuccessfulCheck: MutableState<String?>,
) : Function0<Unit> {
    /**
     * Values are read before the launch, so the coroutine uses the text as it was when clicked,
     * even if the fields change during the request.
     */
    override fun invoke() {
        val requestDiscoveryUrl = discoveryUrl.value.trim()
        // If the token field is blank, the stored token is used. The result can itself be empty if
        // nothing was ever saved.
        val requestToken = apiToken.value.ifBlank { apiTokenPreference.get() }
        // The discovery URL is saved before the request starts, so it is kept even if the request
        // fails or is cancelled.
        discoveryUrlPreference.set(requestDiscoveryUrl)
        requestJob.value?.cancel()
        // The new Job replaces the cancelled one in requestJob, so at most one request started
        // from this state is left running.
        requestJob.value = scope.launch {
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
    }
}
