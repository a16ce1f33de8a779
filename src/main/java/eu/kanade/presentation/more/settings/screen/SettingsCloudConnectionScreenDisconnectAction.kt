/*
 * Provides the Disconnect handler as a Function0 object. It resets the shared connection state to
 * its idle form in a single synchronous call. It does the same steps as the inline Disconnect
 * button in the screen content, so both produce the same end state.
 */
package eu.kanade.presentation.more.settings.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import eu.kanade.tachiyomi.data.colorization.ColorizationConnectionService

import kotlinx.coroutines.Job

import tachiyomi.core.common.preference.Preference

internal class SettingsCloudConnectionScreenDisconnectAction(
    private val serverUrlPreference: Preference<String>,
    private val apiTokenPreference: Preference<String>,
    private val disconnectedMessage: String,
    private val requestJob: MutableState<Job?>,
    private val apiToken: MutableState<String>,
    private val serverUrl: MutableState<String>,
    private val hasSavedToken: MutableState<Boolean>,
    private val status: MutableState<SettingsCloudConnectionScreen.ConnectionStatus>,
    private val healthInfo: MutableState<ColorizationConnectionService.HealthInfo?>,
    private val latencyMs: MutableState<Long?>,
    private val discoveryStatus: MutableState<SettingsCloudConnectionScreen.DiscoveryStatus?>,
    private val discoveryMessage: MutableState<String?>,
    private val connectionLog: SnapshotStateList<String>,
) : Function0<Unit> {
    /**
     * Steps run in order: first the running request is cancelled and its Job cleared, so a late
     * result can't change the fields after they are reset. Next the form is reloaded from the
     * preferences and status, health, latency and discovery state are cleared. Finally the
     * disconnected message is logged.
     */
    override fun invoke() {
        requestJob.value?.cancel()
        requestJob.value = null
        apiToken.value = ""
        // Any unsaved server URL edit is replaced with the stored value.
        serverUrl.value = serverUrlPreference.get()
        // The stored token is not removed, so the saved-token marker can still be shown after
        // disconnecting.
        hasSavedToken.value = apiTokenPreference.get().isNotEmpty()
        status.value = SettingsCloudConnectionScreen.ConnectionStatus.Disconnected
        healthInfo.value = null
        latencyMs.value = null
        discoveryStatus.value = null
        discoveryMessage.value = null
        connectionLog.addLog(disconnectedMessage)
    }
}
