/*
 * Manages the connection lifecycle of a Blomp account and exposes it as a State flow plus a
 * generation counter. connect, disconnect and testConnection each run on the IO dispatcher under
 * one shared mutex, so only one of them changes credentials or state at a time. connect validates
 * and stores credentials, then hands off to runConnectionTest, which testConnection also uses to
 * map the client's result or thrown exception onto State.
 */
package eu.kanade.tachiyomi.data.cloud.blomp

import eu.kanade.tachiyomi.data.cloud.CloudStorageException
import eu.kanade.tachiyomi.data.cloud.ConnectionTestResult
import eu.kanade.tachiyomi.data.cloud.ConnectionTestStage
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class BlompAccountService(
    private val client: BlompCloudStorageClient,
    val credentialStore: BlompCredentialStore,
) {
    private val operationMutex = Mutex()
    /**
     * The starting state only reflects whether stored credentials exist, so it is Configured
     * rather than Connected until a test succeeds.
     */
    private val _state = MutableStateFlow(
        if (credentialStore.hasCredentials()) State.Configured else State.NotConfigured,
    )
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Incremented after every successful credential replace and on every disconnect, so a new
     * value marks an account change even when State repeats; for example, the first stored login
     * moves it from 0 to 1.
     */
    private val _accountGeneration = MutableStateFlow(0L)
    val accountGeneration: StateFlow<Long> = _accountGeneration.asStateFlow()

    sealed interface State {
        data object NotConfigured : State

        data object Configured : State

        data class Connected(val verifiedAt: Long) : State

        data object Connecting : State

        data class Error(
            val stage: ConnectionTestStage?,
            val error: CloudStorageException,
            val cleanupError: CloudStorageException?,
        ) : State
    }

    suspend fun connect(username: String, password: String) = withContext(Dispatchers.IO) {
        operationMutex.withLock {
            // Only the username is trimmed, so "  bob " becomes "bob", while leading or trailing
            // spaces in the password are kept.
            val credentials = BlompCredentialStore.Credentials(username.trim(), password)
            // Blank values and line breaks are rejected
            if (credentials.username.isBlank() || credentials.password.isBlank() ||
                credentials.username.any { it == '\r' || it == '\n' } ||
                credentials.password.any { it == '\r' || it == '\n' }
            ) {
                _state.value = State.Error(
                    stage = null,
                    error = CloudStorageException.InvalidCredentials(),
                    cleanupError = null,
                )
                return@withLock
            }

            // The session is invalidated before the store is replaced; if replace throws, state
            // becomes Error and the generation is not bumped.
            client.invalidateSession()
            try {
                credentialStore.replace(credentials)
            } catch (e: CloudStorageException) {
                _state.value = State.Error(null, e, null)
                return@withLock
            }
            _accountGeneration.update { it + 1 }
            runConnectionTest()
        }
    }

    suspend fun disconnect() = withContext(Dispatchers.IO) {
        operationMutex.withLock {
            client.invalidateSession()
            _accountGeneration.update { it + 1 }
            try {
                // A false commit is turned into a CredentialStorage error, so the state shows
                // Error instead of NotConfigured.
                if (!credentialStore.preferences.edit().clear().commit()) {
                    throw CloudStorageException.CredentialStorage(null)
                }
                _state.value = State.NotConfigured
            } catch (e: CloudStorageException) {
                _state.value = State.Error(null, e, null)
            }
        }
    }

    suspend fun testConnection() = withContext(Dispatchers.IO) {
        operationMutex.withLock {
            if (!credentialStore.hasCredentials()) {
                _state.value = State.NotConfigured
                return@withLock
            }
            runConnectionTest()
        }
    }

    /**
     * Callers must already hold operationMutex.
     */
    private suspend fun runConnectionTest() {
        _state.value = State.Connecting
        try {
            when (val result = client.testConnection()) {
                ConnectionTestResult.Success -> {
                    _state.value = State.Connected(verifiedAt = System.currentTimeMillis())
                }
                is ConnectionTestResult.Failure -> {
                    _state.value = State.Error(result.stage, result.error, result.cleanupError)
                }
            }
        } catch (e: CancellationException) {
            // On cancellation, the state falls back from Connecting to whatever the stored
            // credentials imply, and the exception is rethrown so cancellation still propagates.
            _state.value = if (credentialStore.hasCredentials()) {
                State.Configured
            } else {
                State.NotConfigured
            }
            throw e
        } catch (e: CloudStorageException) {
            _state.value = State.Error(null, e, null)
        } catch (e: Exception) {
            // Any other exception is wrapped as InvalidResponse.
            _state.value = State.Error(null, CloudStorageException.InvalidResponse(e), null)
        }
    }
}
