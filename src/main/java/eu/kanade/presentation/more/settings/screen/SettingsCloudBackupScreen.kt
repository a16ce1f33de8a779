/*
 * Builds the cloud backup settings page from the state of an injected BlompAccountService.
 * getPreferences collects the service's state flow and turns it into a status line and an optional
 * error line, then hands both to BlompBackupCredentialsContent as one custom preference. Button
 * callbacks launch connect, testConnection or disconnect on a coroutine scope tied to this
 * composition. Credentials are entered through BlompAccountDialog, whose visibility is a local
 * flag. Its confirm callback starts connect and closes the dialog without waiting, so the outcome
 * appears only through the collected state.
 */
package eu.kanade.presentation.more.settings.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.komikku.R
import eu.kanade.presentation.more.settings.Preference
import eu.kanade.tachiyomi.data.cloud.CloudStorageException
import eu.kanade.tachiyomi.data.cloud.ConnectionTestStage
import eu.kanade.tachiyomi.data.cloud.blomp.BlompAccountService
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.launch
import tachiyomi.i18n.MR
import tachiyomi.i18n.kmk.KMR
import tachiyomi.presentation.core.i18n.stringResource
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * The settings framework asks this object for its title and its preference list, and both are
 * composable calls.
 */
object SettingsCloudBackupScreen : SearchableSettings {

    @Composable
    override fun getTitleRes() = KMR.strings.pref_category_cloud_backup

    @Composable
    override fun getPreferences(): List<Preference> {
        // remember keeps one service instance across recompositions instead of asking Injekt again
        // on every pass.
        val blompService = remember { Injekt.get<BlompAccountService>() }
        // Every emission of the service state recomposes this function, which recomputes
        // isConnecting, statusText and errorText below.
        val state by blompService.state.collectAsState()
        // hasCredentials is asked of this store on each recomposition rather than being
        // remembered.
        val credentialStore = blompService.credentialStore
        // Coroutines launched here are cancelled when getPreferences leaves the composition.
        val scope = rememberCoroutineScope()
        // The flag survives recomposition, but plain remember does not keep it across activity
        // recreation.
        var showAccountDialog by remember { mutableStateOf(false) }

        if (showAccountDialog) {
            BlompAccountDialog(
                hasCredentials = credentialStore.hasCredentials(),
                onDismissRequest = { showAccountDialog = false },
                onConfirm = { username, password ->
                    scope.launch {
                        // launch returns at once, so the flag on the next line is cleared and the
                        // dialog closes before connect finishes.
                        blompService.connect(username, password)
                    }
                    showAccountDialog = false
                },
            )
        }

        // Only the Connecting state sets this flag, which is passed to the content as
        // isConnecting.
        val isConnecting = state is BlompAccountService.State.Connecting
        val hasCredentials = credentialStore.hasCredentials()
        // Binding currentState lets the Connected branch smart-cast and read verifiedAt. The when
        // must cover every state to yield a string.
        val statusText = when (val currentState = state) {
            BlompAccountService.State.NotConfigured -> stringResource(KMR.strings.blomp_status_not_configured)
            BlompAccountService.State.Configured -> stringResource(KMR.strings.blomp_status_configured)
            BlompAccountService.State.Connecting -> stringResource(KMR.strings.blomp_status_connecting)
            is BlompAccountService.State.Connected -> {
                // Date reads verifiedAt as epoch milliseconds, and the short time style shows only
                // the time in the device locale, such as 14:05 or 2:05 PM.
                val time = DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(currentState.verifiedAt))
                stringResource(KMR.strings.blomp_status_connected_at, time)
            }
            is BlompAccountService.State.Error -> stringResource(KMR.strings.blomp_status_error)
        }

        // Stays null for every state except Error. Each CloudStorageException subtype picks its
        // own string; NotFound uses the connection-test text, and Http passes its code as a format
        // argument.
        val errorText = (state as? BlompAccountService.State.Error)?.let { errorState ->
            val errorMessage = when (val cloudError = errorState.error) {
                is CloudStorageException.NotConfigured -> stringResource(KMR.strings.blomp_status_not_configured)
                is CloudStorageException.InvalidCredentials -> stringResource(KMR.strings.blomp_error_invalid_credentials)
                is CloudStorageException.Authentication -> stringResource(KMR.strings.blomp_error_authentication)
                is CloudStorageException.AccessDenied -> stringResource(KMR.strings.blomp_error_access_denied)
                is CloudStorageException.NotFound -> stringResource(KMR.strings.blomp_error_connection_test)
                is CloudStorageException.QuotaExceeded -> stringResource(KMR.strings.blomp_error_quota)
                is CloudStorageException.Timeout -> stringResource(KMR.strings.blomp_error_timeout)
                is CloudStorageException.Network -> stringResource(KMR.strings.blomp_error_network)
                is CloudStorageException.InvalidResponse -> stringResource(KMR.strings.blomp_error_invalid_response)
                is CloudStorageException.UnsafeEndpoint -> stringResource(KMR.strings.blomp_error_unsafe_endpoint)
                is CloudStorageException.CredentialStorage -> stringResource(KMR.strings.blomp_error_credential_storage)
                is CloudStorageException.Conflict -> stringResource(KMR.strings.blomp_error_conflict)
                is CloudStorageException.Http -> stringResource(KMR.strings.blomp_error_http, cloudError.code)
            }
            // A present stage prefixes the message with its label and a colon. For example, stage
            // UPLOAD with a Timeout error gives "<upload label>: <timeout message>". With no
            // stage, the bare message is used.
            val stageText = errorState.stage?.let { stage ->
                val stageLabel = when (stage) {
                    ConnectionTestStage.AUTHENTICATION -> stringResource(KMR.strings.blomp_stage_authentication)
                    ConnectionTestStage.STORAGE_ACCESS -> stringResource(KMR.strings.blomp_stage_storage_access)
                    ConnectionTestStage.CONTAINER_ACCESS -> stringResource(KMR.strings.blomp_stage_container_access)
                    ConnectionTestStage.UPLOAD -> stringResource(KMR.strings.blomp_stage_upload)
                    ConnectionTestStage.LIST -> stringResource(KMR.strings.blomp_stage_list)
                    ConnectionTestStage.DOWNLOAD -> stringResource(KMR.strings.blomp_stage_download)
                    ConnectionTestStage.DELETE -> stringResource(KMR.strings.blomp_stage_delete)
                }
                "$stageLabel: $errorMessage"
            } ?: errorMessage
            // Only whether cleanupError is present matters here, not its content. For example,
            // stage DELETE, a Network error and a cleanup error together give "<delete label>:
            // <network message> <cleanup notice>".
            if (errorState.cleanupError == null) {
                stageText
            } else {
                "$stageText ${stringResource(KMR.strings.blomp_error_cleanup)}"
            }
        }

        // The whole section is one CustomPreference. Its content lambda captures the texts
        // computed in this composition pass.
        return listOf(
            Preference.PreferenceItem.CustomPreference(
                title = stringResource(KMR.strings.pref_category_cloud_backup),
                content = {
                    BlompBackupCredentialsContent(
                        statusText = statusText,
                        errorText = errorText,
                        isConnecting = isConnecting,
                        hasCredentials = hasCredentials,
                        onUpdateCredentials = { showAccountDialog = true },
                        onTestConnection = { scope.launch { blompService.testConnection() } },
                        onDisconnect = { scope.launch { blompService.disconnect() } },
                    )
                },
            ),
        )
    }

    /**
     * Collects a username and password in local state and passes them out only through onConfirm.
     */
    @Composable
    fun BlompAccountDialog(
        hasCredentials: Boolean,
        onDismissRequest: () -> Unit,
        onConfirm: (username: String, password: String) -> Unit,
    ) {
        // Both fields start empty each time the dialog enters the composition. Reopening it never
        // shows earlier input or stored credentials.
        var username by remember { mutableStateOf("") }
        var password by remember { mutableStateOf("") }

        // Tapping outside and pressing Cancel both call onDismissRequest, and the typed text is
        // then dropped with the dialog.
        AlertDialog(
            onDismissRequest = onDismissRequest,
            title = {
                Text(
                    text = stringResource(
                        if (hasCredentials) {
                            // The title depends on whether the store already holds credentials.
                            KMR.strings.pref_category_cloud_backup
                        } else {
                            KMR.strings.blomp_connect_action
                        },
                    ),
                )
            },
            confirmButton = {
                TextButton(
                    enabled = username.isNotBlank() && password.isNotBlank(),
                    onClick = { onConfirm(username, password) },
                ) {
                    // The OK button is enabled only while both fields contain non-whitespace text,
                    // so onConfirm never receives blank values. The text is passed exactly as
                    // typed, without trimming.
                    Text(text = stringResource(MR.strings.action_ok))
                }
            },
            dismissButton = {
                TextButton(onClick = onDismissRequest) {
                    // Cancel takes the same path as dismissing outside the dialog, so nothing
                    // reaches onConfirm.
                    Text(text = stringResource(MR.strings.action_cancel))
                }
            },
            text = {
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // The description sits above the fields inside the Column, which spaces its
                    // children 12dp apart.
                    Text(text = stringResource(KMR.strings.blomp_account_dialog_description)
                    )

                    // Capitalization and autocorrect are off so the keyboard does not alter the
                    // username before it reaches onConfirm.
                    OutlinedTextField(
                        value = username,
                        onValueChange = { username = it },
                        singleLine = true,
                        label = { Text(text = stringResource(MR.strings.username)) },
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.None,
                            autoCorrectEnabled = false,
                            keyboardType = KeyboardType.Text,
                        ),
                        modifier = Modifier.fillMaxWidth(),
                    )

                    // PasswordVisualTransformation masks only what is drawn, and the password
                    // state still holds the plain text.
                    OutlinedTextField(
                        value = password,
                        onValueChange = { password = it },
                        visualTransformation = PasswordVisualTransformation(),
                        singleLine = true,
                        label = { Text(text = stringResource(MR.strings.password)) },
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.None,
                            autoCorrectEnabled = false,
                            keyboardType = KeyboardType.Password,
                        ),
                        modifier = Modifier.fillMaxWidth(),
                    )

                    // This notice is shown whether or not credentials already exist.
                    Text(text = stringResource(KMR.strings.blomp_replace_credentials_notice)
                    )
                }
            },
        )
    }

    /**
     * The account's status and error lines, with the buttons that enter credentials and, once
     * some are stored, test or disconnect the account; all are disabled while a test runs.
     */
    @Composable
    private fun BlompBackupCredentialsContent(
        statusText: String,
        errorText: String?,
        isConnecting: Boolean,
        hasCredentials: Boolean,
        onUpdateCredentials: () -> Unit,
        onTestConnection: () -> Unit,
        onDisconnect: () -> Unit,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(text = statusText)
            errorText?.let { Text(text = it, color = MaterialTheme.colorScheme.error) }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = onUpdateCredentials, enabled = !isConnecting) {
                    Text(text = stringResource(KMR.strings.blomp_connect_action))
                }
                if (hasCredentials) {
                    OutlinedButton(onClick = onTestConnection, enabled = !isConnecting) {
                        Text(text = stringResource(R.string.blomp_test_connection))
                    }
                    OutlinedButton(onClick = onDisconnect, enabled = !isConnecting) {
                        Text(text = stringResource(R.string.blomp_disconnect))
                    }
                }
            }
        }
    }
}
