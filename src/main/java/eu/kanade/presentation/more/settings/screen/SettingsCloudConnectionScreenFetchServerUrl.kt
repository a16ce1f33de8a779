/*
 * Looks up the server URL from a discovery endpoint and, on success, applies it to both the screen
 * state and the saved server URL preference. The service returns one of three outcomes: Success,
 * Failure or InvalidDiscoveredUrl. Only Success changes the connection status, health, latency or
 * last-success fields; the other two update just the discovery status, discovery message and log.
 */
package eu.kanade.presentation.more.settings.screen

import android.os.SystemClock

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import eu.kanade.tachiyomi.data.colorization.ColorizationConnectionService

import java.text.DateFormat
import java.util.Date

import tachiyomi.core.common.preference.Preference

internal suspend fun fetchServerUrl(
    discoveryFetchingMessage: String,
    connectionService: ColorizationConnectionService,
    requestDiscoveryUrl: String,
    requestToken: String,
    serverUrlPreference: Preference<String>,
    discoverySuccessMessage: String,
    discoveryFetchFailedLabel: String,
    discoveryVerificationFailedLabel: String,
    errorMessages: SettingsCloudConnectionScreen.ErrorMessages,
    discoveryInvalidUrlMessage: String,
    discoveryStatus: MutableState<SettingsCloudConnectionScreen.DiscoveryStatus?>,
    discoveryMessage: MutableState<String?>,
    connectionLog: SnapshotStateList<String>,
    serverUrl: MutableState<String>,
    status: MutableState<SettingsCloudConnectionScreen.ConnectionStatus>,
    healthInfo: MutableState<ColorizationConnectionService.HealthInfo?>,
    latencyMs: MutableState<Long?>,
    lastSuccessfulCheck: MutableState<String?>,
) {
    // The timer starts before the request, so the latency recorded on success covers both
    // discovery and verification.
    val startedAt = SystemClock.elapsedRealtime()
    discoveryStatus.value = SettingsCloudConnectionScreen.DiscoveryStatus.Fetching
    discoveryMessage.value = discoveryFetchingMessage
    connectionLog.addLog(discoveryFetchingMessage)

    when (val result = connectionService.fetchDiscoveredServerUrl(requestDiscoveryUrl, requestToken)) {
        is ColorizationConnectionService.DiscoveryResult.Success -> {
            // The discovered URL replaces whatever the user typed and is saved at once, with no
            // need to press Connect.
            serverUrl.value = result.serverUrl
            serverUrlPreference.set(result.serverUrl)
            discoveryStatus.value = SettingsCloudConnectionScreen.DiscoveryStatus.Success
            discoveryMessage.value = discoverySuccessMessage
            // A discovery success counts as a completed health check, so the status becomes
            // Connected and the health data from the result is shown.
            status.value = SettingsCloudConnectionScreen.ConnectionStatus.Connected
            healthInfo.value = result.health
            latencyMs.value = SystemClock.elapsedRealtime() - startedAt
            lastSuccessfulCheck.value = DateFormat.getTimeInstance(DateFormat.MEDIUM).format(Date())
            connectionLog.addLog(discoverySuccessMessage)
        }
        is ColorizationConnectionService.DiscoveryResult.Failure -> {
            // The stage decides the prefix. For example, a Verify failure produces "<verification
            // label>: <reason message>", which is used for both the status line and the log.
            val prefix = when (result.stage) {
                ColorizationConnectionService.DiscoveryFailureStage.Fetch -> discoveryFetchFailedLabel
                ColorizationConnectionService.DiscoveryFailureStage.Verify -> discoveryVerificationFailedLabel
            }
            val message = "$prefix: ${errorMessages.message(result.reason)}"
            // A failure leaves the connection status, health and server URL unchanged, so an
            // earlier connection state still shows.
            discoveryStatus.value = SettingsCloudConnectionScreen.DiscoveryStatus.Failed
            discoveryMessage.value = message
            connectionLog.addLog(message)
        }
        // Used when the discovered address is not usable; only the fixed invalid-URL message is
        // shown and logged.
        ColorizationConnectionService.DiscoveryResult.InvalidDiscoveredUrl -> {
            discoveryStatus.value = SettingsCloudConnectionScreen.DiscoveryStatus.Failed
            discoveryMessage.value = discoveryInvalidUrlMessage
            connectionLog.addLog(discoveryInvalidUrlMessage)
        }
    }
}
