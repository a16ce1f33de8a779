package colorization

import eu.kanade.tachiyomi.data.colorization.ColorizationConnectionService
import eu.kanade.tachiyomi.data.colorization.ColorizationConnectionService.FailureReason
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.colorization.ColorizationServer

@RunWith(RobolectricTestRunner::class)
class ColorizationConnectionTest {
    @Test
    fun healthDiscoveryAndWrongToken() = runBlocking {
        ColorizationServer("secret").use { server ->
            val service = ColorizationConnectionService(OkHttpClient(), Json { ignoreUnknownKeys = true }) { server.url to "secret" }
            val ok = service.checkHealth(server.url, "secret") as ColorizationConnectionService.Result.Success
            assertEquals("Stand-in CPU colorizer", ok.health.gpuName)
            assertEquals(ColorizationConnectionService.Result.Failure(FailureReason.Unauthorized), service.checkHealth(server.url, "wrong"))
            assertEquals(ColorizationConnectionService.Result.Failure(FailureReason.InvalidUrl), service.checkHealth("not a url", "secret"))
            val found = service.fetchDiscoveredServerUrl(server.discoveryUrl, "secret") as ColorizationConnectionService.DiscoveryResult.Success
            assertEquals(server.url, found.serverUrl)
        }
        val closed = ColorizationServer("secret").apply { close() }
        val service = ColorizationConnectionService(OkHttpClient(), Json) { "" to "" }
        assertEquals(ColorizationConnectionService.Result.Failure(FailureReason.Network), service.checkHealth(closed.url, "secret"))
    }
}
