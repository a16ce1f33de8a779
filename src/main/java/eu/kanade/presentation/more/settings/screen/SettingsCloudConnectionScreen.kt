/*
 * The colorization server connection settings: builds the state the connection form and its
 * helpers share, checks the saved connection when the screen opens, and hands everything to
 * SettingsCloudConnectionScreenContent. The server URL and token are saved by Connect once the
 * server answers; the discovery URL is saved as it is typed.
 */
package eu.kanade.presentation.more.settings.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.dp
import app.komikku.R
import dev.icerock.moko.resources.StringResource
import eu.kanade.domain.connections.service.ConnectionsPreferences
import eu.kanade.presentation.more.settings.Preference
import eu.kanade.tachiyomi.data.colorization.ColorizationConnectionService
import eu.kanade.tachiyomi.data.colorization.ColorizationConnectionService.FailureReason
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tachiyomi.i18n.kmk.KMR
import tachiyomi.presentation.core.i18n.stringResource
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * All form state lives in composition through remember inside getPreferences, not in fields of
 * this object, so it is rebuilt each time the screen enters composition.
 */
object SettingsCloudConnectionScreen : SearchableSettings {

    @Composable
    @ReadOnlyComposable
    override fun getTitleRes(): StringResource = KMR.strings.pref_category_cloud_connection

    @Composable
    override fun getPreferences(): List<Preference> {
        // The injected service and preferences are remembered so that recomposition reuses the
        // same instances instead of looking them up again.
        val preferences = remember { Injekt.get<ConnectionsPreferences>() }
        val connectionService = remember { Injekt.get<ColorizationConnectionService>() }
        val serverUrlPreference = remember { preferences.colorizationServerUrl() }
        val apiTokenPreference = remember { preferences.colorizationApiToken() }
        val discoveryUrlPreference = remember { preferences.colorizationDiscoveryUrl() }
        // Both URL fields start from their saved values, but the token field always starts empty.
        // hasSavedToken records only whether a token is stored, so the stored token never appears
        // in the text field.
        val serverUrl = remember { mutableStateOf(serverUrlPreference.get()) }
        val discoveryUrl = remember { mutableStateOf(discoveryUrlPreference.get()) }
        val apiToken = remember { mutableStateOf("") }
        val hasSavedToken = remember { mutableStateOf(apiTokenPreference.get().isNotEmpty()) }
        // Holds the running connection check; checkConnection cancels this job before it launches
        // a new one, so a new check replaces the previous one.
        val requestJob = remember { mutableStateOf<Job?>(null) }
        val discoveryStatus = remember { mutableStateOf<DiscoveryStatus?>(null) }
        val discoveryMessage = remember { mutableStateOf<String?>(null) }
        // The log is a snapshot list, so each line appended through addLog redraws the log view.
        val connectionLog = remember { mutableStateListOf<String>() }
        // The status starts as Disconnected until a check updates it.
        val status = remember { mutableStateOf(ConnectionStatus.Disconnected) }
        val healthInfo = remember { mutableStateOf<ColorizationConnectionService.HealthInfo?>(null) }
        val latencyMs = remember { mutableStateOf<Long?>(null) }
        val lastSuccessfulCheck = remember { mutableStateOf<String?>(null) }
        // Checks launched on this scope are cancelled when the screen leaves composition.
        val scope = rememberCoroutineScope()
        // Every FailureReason is resolved to its text here because stringResource is composable
        // and the checks run outside composition. associateWith over entries puts every reason in
        // the map, which the getValue lookup in ErrorMessages relies on.
        val errorMessages = ErrorMessages(FailureReason.entries.associateWith { stringResource(it.message) })
        // These four log strings are resolved once and shared by the automatic check and by the
        // content, since the coroutines cannot call stringResource themselves.
        val connectingMessage = stringResource(StringResource(R.string.colorization_log_connecting))
        val testingMessage = stringResource(StringResource(R.string.colorization_log_testing))
        val connectedMessage = stringResource(StringResource(R.string.colorization_log_connected))
        val testSucceededMessage = stringResource(StringResource(R.string.colorization_log_test_succeeded))

        // Checks the saved connection once when the screen opens.
        LaunchedEffect(Unit) {
            // Keyed on Unit, so this runs once per entry into composition and not on each
            // recomposition.
            autoCheckConnection(
                isCurrentScreen = true,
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

        // All the shared state goes into one content object, so the form, the discovery step and
        // the checks read and write the same MutableState instances.
        val content = SettingsCloudConnectionScreenContent(
            serverUrl = serverUrl,
            discoveryUrl = discoveryUrl,
            discoveryUrlPreference = discoveryUrlPreference,
            apiToken = apiToken,
            apiTokenPreference = apiTokenPreference,
            scope = scope,
            discoveryFetchingMessage = stringResource(StringResource(R.string.colorization_discovery_fetching)),
            connectionService = connectionService,
            serverUrlPreference = serverUrlPreference,
            discoverySuccessMessage = stringResource(StringResource(R.string.colorization_discovery_success)),
            discoveryFetchFailedLabel = stringResource(StringResource(R.string.colorization_discovery_fetch_failed)),
            discoveryVerificationFailedLabel = stringResource(StringResource(R.string.colorization_discovery_verification_failed)),
            errorMessages = errorMessages,
            discoveryInvalidUrlMessage = stringResource(StringResource(R.string.colorization_discovery_invalid_url)),
            disconnectedMessage = stringResource(StringResource(R.string.colorization_log_disconnected)),
            hasSavedToken = hasSavedToken,
            requestJob = requestJob,
            discoveryStatus = discoveryStatus,
            discoveryMessage = discoveryMessage,
            connectionLog = connectionLog,
            status = status,
            healthInfo = healthInfo,
            latencyMs = latencyMs,
            lastSuccessfulCheck = lastSuccessfulCheck,
            connectingMessage = connectingMessage,
            testingMessage = testingMessage,
            connectedMessage = connectedMessage,
            testSucceededMessage = testSucceededMessage,
        )
        // The whole screen is a single custom preference, so PreferenceScreen draws it as one row
        // whose body is content.
        return listOf(
            Preference.PreferenceItem.CustomPreference(title = stringResource(getTitleRes())) { content() },
        )
    }

    /**
     * Maps each failure reason to its Android string id. The when is used as a value and has no
     * else branch, so adding a FailureReason entry without a branch here fails to compile.
     */
    private val FailureReason.message: StringResource
        get() = StringResource(
            when (this) {
                FailureReason.NotConfigured -> R.string.colorization_error_not_configured
                FailureReason.InvalidUrl -> R.string.colorization_error_invalid_url
                FailureReason.Timeout -> R.string.colorization_error_timeout
                FailureReason.Network -> R.string.colorization_error_network
                FailureReason.SecureConnection -> R.string.colorization_error_secure_connection
                FailureReason.Unauthorized -> R.string.colorization_error_unauthorized
                FailureReason.ServerError -> R.string.colorization_error_server
                FailureReason.InvalidResponse -> R.string.colorization_error_invalid_response
            },
        )

    /** The resolved text of each failure reason. */
    class ErrorMessages(private val messages: Map<FailureReason, String>) {
        // getValue throws NoSuchElementException for a reason absent from the map; the map built
        // in getPreferences holds every entry.
        fun message(reason: FailureReason): String = messages.getValue(reason)
    }

    enum class DiscoveryStatus { Fetching, Success, Failed }

    /**
     * Connected is the only value that lets a Connect check save the URL and token.
     */
    enum class ConnectionStatus { Disconnected, Checking, Connected, Unreachable, BackendUnavailable }

    /**
     * The colon is appended to the label here, so label strings should not include one.
     */
    @Composable
    fun HealthLine(label: String, value: String) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = "$label:", style = MaterialTheme.typography.bodySmall)
            Text(text = value, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }

    /**
     * A line appears only for a field that is non-null, so health info with none of the three
     * fields gives an empty column.
     */
    @Composable
    fun HealthInformation(health: ColorizationConnectionService.HealthInfo) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            health.gpuName?.let { HealthLine(stringResource(StringResource(R.string.colorization_health_gpu)), it) }
            health.backendVersion?.let { HealthLine(stringResource(StringResource(R.string.colorization_health_backend_version)), it) }
            health.activeJobs?.let { HealthLine(stringResource(StringResource(R.string.colorization_health_active_jobs)), it.toString()) }
        }
    }
}

/** Appends [message] to the connection log, stamped with the time. */
internal fun SnapshotStateList<String>.addLog(message: String) {
    // The time uses the default locale's medium time format and is separated from the message by
    // two spaces.
    add("${DateFormat.getTimeInstance(DateFormat.MEDIUM).format(Date())}  $message")
}

/**
 * Connect (saveCredentials) and Test: checks the typed server URL with the typed token (or the
 * saved one when none is typed) in a new request that replaces the running one. Connect saves the
 * URL and token once the server answered.
 */
internal fun checkConnection(
    saveCredentials: Boolean,
    serverUrlPreference: tachiyomi.core.common.preference.Preference<String>,
    apiTokenPreference: tachiyomi.core.common.preference.Preference<String>,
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
    // The URL and token are read once, before launching, so edits typed while the check runs do
    // not change what is tested or saved.
    val requestUrl = serverUrl.value.trim()
    // A blank typed token falls back to the saved one, so a check works with only the URL entered
    // once a token is stored; with both empty the token sent is empty.
    val requestToken = apiToken.value.ifBlank { apiTokenPreference.get() }
    // The earlier check is cancelled before the new job is stored, so requestJob always refers to
    // the latest check.
    requestJob.value?.cancel()
    requestJob.value = scope.launch {
        // The suspending overload gets the status, health, latency, log and last-check states to
        // fill in; this launcher only reads status once it returns.
        checkConnection(
            saveCredentials = saveCredentials,
            connectingMessage = connectingMessage,
            testingMessage = testingMessage,
            connectionService = connectionService,
            requestUrl = requestUrl,
            requestToken = requestToken,
            connectedMessage = connectedMessage,
            testSucceededMessage = testSucceededMessage,
            errorMessages = errorMessages,
            status = status,
            healthInfo = healthInfo,
            connectionLog = connectionLog,
            latencyMs = latencyMs,
            lastSuccessfulCheck = lastSuccessfulCheck,
        )
        // Saving depends on the status left by the check, so a failed check, or a Test call with
        // saveCredentials false, leaves the stored URL and token unchanged.
        if (saveCredentials && status.value == SettingsCloudConnectionScreen.ConnectionStatus.Connected) {
            serverUrlPreference.set(requestUrl)
            apiTokenPreference.set(requestToken)
            // The field now shows the trimmed URL that was saved. The token field is cleared and
            // hasSavedToken turns true, so later checks use the saved token through the blank
            // fallback above.
            serverUrl.value = requestUrl
            apiToken.value = ""
            hasSavedToken.value = true
        }
    }
}
