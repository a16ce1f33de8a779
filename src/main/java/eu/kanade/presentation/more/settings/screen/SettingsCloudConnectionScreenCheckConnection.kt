/*
 * Performs one health check and writes its outcome into the shared screen state. It marks the
 * status as checking, asks the connection service for health at the given URL and token, then
 * records the latency, status, health data and a log line. saveCredentials only chooses which
 * message pair to log.
 */
package eu.kanade.presentation.more.settings.screen

import android.os.SystemClock

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import eu.kanade.tachiyomi.data.colorization.ColorizationConnectionService

import java.text.DateFormat
import java.util.Date

internal suspend fun checkConnection(
    saveCredentials: Boolean,
    connectingMessage: String,
    testingMessage: String,
    connectionService: ColorizationConnectionService,
    requestUrl: String,
    requestToken: String,
    connectedMessage: String,
    testSucceededMessage: String,
    errorMessages: SettingsCloudConnectionScreen.ErrorMessages,
    status: MutableState<SettingsCloudConnectionScreen.ConnectionStatus>,
    healthInfo: MutableState<ColorizationConnectionService.HealthInfo?>,
    connectionLog: SnapshotStateList<String>,
    latencyMs: MutableState<Long?>,
    lastSuccessfulCheck: MutableState<String?>,
) {
    // elapsedRealtime is a monotonic clock, so changes to the wall clock during the request can't
    // distort the latency.
    val startedAt = SystemClock.elapsedRealtime()
    // Checking disables the Connect, Test and Fetch buttons, and clearing healthInfo hides details
    // left from an earlier check.
    status.value = SettingsCloudConnectionScreen.ConnectionStatus.Checking
    healthInfo.value = null
    connectionLog.addLog(
        if (saveCredentials) {
            connectingMessage
        } else {
            testingMessage
        },
    )

    when (val result = connectionService.checkHealth(requestUrl, requestToken)) {
        is ColorizationConnectionService.Result.Success -> {
            // Example: a start at 1000 and a reply at 1250 store a latency of 250 ms.
            latencyMs.value = SystemClock.elapsedRealtime() - startedAt
            status.value = SettingsCloudConnectionScreen.ConnectionStatus.Connected
            healthInfo.value = result.health
            // Only a success updates this time; it is formatted in the default locale's medium
            // time style.
            lastSuccessfulCheck.value = DateFormat.getTimeInstance(DateFormat.MEDIUM).format(Date())
            connectionLog.addLog(
                if (saveCredentials) {
                    connectedMessage
                } else {
                    testSucceededMessage
                },
            )
        }
        is ColorizationConnectionService.Result.Failure -> {
            // Latency is also stored on failure, so it shows how long the attempt took before it
            // failed.
            latencyMs.value = SystemClock.elapsedRealtime() - startedAt
            // The four listed reasons are treated as not reaching the server (Unreachable); every
            // other reason becomes BackendUnavailable. healthInfo stays null after a failure.
            status.value = when (result.reason) {
                ColorizationConnectionService.FailureReason.InvalidUrl,
                ColorizationConnectionService.FailureReason.Timeout,
                ColorizationConnectionService.FailureReason.Network,
                ColorizationConnectionService.FailureReason.SecureConnection,
                -> SettingsCloudConnectionScreen.ConnectionStatus.Unreachable
                else -> SettingsCloudConnectionScreen.ConnectionStatus.BackendUnavailable
            }
            connectionLog.addLog(errorMessages.message(result.reason))
        }
    }
}
