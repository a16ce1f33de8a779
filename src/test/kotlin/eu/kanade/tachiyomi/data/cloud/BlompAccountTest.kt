/*
 * Runs BlompAccountService against CloudFixture's server: connecting, testing and disconnecting,
 * then a wrong and a blank password, then connecting through the cloud backup settings screen.
 * After each call the test reads service.state, and it inspects the credential preferences
 * directly.
 */
package eu.kanade.tachiyomi.data.cloud

import androidx.compose.runtime.ComposeHost
import cafe.adriel.voyager.navigator.Navigator
import eu.kanade.presentation.more.settings.screen.SettingsCloudBackupScreen
import eu.kanade.tachiyomi.data.cloud.blomp.BlompAccountService
import eu.kanade.tachiyomi.data.cloud.blomp.BlompAccountService.State
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

@RunWith(RobolectricTestRunner::class)
class BlompAccountTest {
    /**
     * Reading CloudFixture.server starts the server and sets its system properties when the test
     * class is created, before any service is resolved.
     */
    private val server = CloudFixture.server

    @Test
    fun connectTestAndDisconnect() = runBlocking {
        val service = Injekt.get<BlompAccountService>()
        // The username is padded with spaces. The later lookup of the container reader/reader
        // shows that the padding was trimmed before use.
        service.connect(" reader ", "secret")
        assertTrue(service.state.value is State.Connected)
        // The credentials are stored encrypted, never in plain text
        assertTrue(service.credentialStore.preferences.all.values.none { "secret" in it.toString() || "reader" in it.toString() })
        service.testConnection()
        assertTrue(service.state.value is State.Connected)
        // The test object was written to the user's container and removed again
        assertTrue(server.containers.getValue("reader/reader").keys.none { it.startsWith("iroha/connection-tests/") })
        service.disconnect()
        assertEquals(State.NotConfigured, service.state.value)
        assertTrue(service.credentialStore.preferences.all.isEmpty())
    }

    @Test
    fun wrongPasswordAndBlankField() = runBlocking {
        val service = Injekt.get<BlompAccountService>()
        service.connect("reader", "wrong")
        val error = service.state.value as State.Error
        assertEquals(ConnectionTestStage.AUTHENTICATION, error.stage)
        assertTrue(error.error is CloudStorageException.InvalidCredentials)
        // A blank password gives an Error whose stage is null, unlike the wrong password, which
        // fails at the AUTHENTICATION stage.
        service.connect("reader", "  ")
        assertEquals(null, (service.state.value as State.Error).stage)
    }

    @Test
    fun settingsScreenConnectsTheAccount() {
        val host = ComposeHost(RuntimeEnvironment.getApplication())
        host.setContent { Navigator(SettingsCloudBackupScreen) }
        host.click("Connect")
        host.type("Username", "reader")
        host.type("Password", "secret")
        host.click("OK")
        // Polls for up to 30 seconds and settles the host each round, since "Connected at" only
        // appears after the connection finishes.
        val connected = { host.root.all().any { it.text?.startsWith("Connected at") == true } }
        val end = System.currentTimeMillis() + 30_000
        while (!connected() && System.currentTimeMillis() < end) ComposeHost.settle()
        assertTrue(host.dump(), connected())
    }
}
