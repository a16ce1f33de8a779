package eu.kanade.tachiyomi.data.cloud.blomp

import com.hippo.unifile.RawFile
import com.hippo.unifile.UniFile
import eu.kanade.tachiyomi.data.cloud.CloudObject
import eu.kanade.tachiyomi.data.cloud.CloudObjectMetadata
import eu.kanade.tachiyomi.data.cloud.CloudStorageClient
import eu.kanade.tachiyomi.data.cloud.CloudStorageException
import eu.kanade.tachiyomi.data.cloud.CloudWriteCondition
import eu.kanade.tachiyomi.data.cloud.ConnectionTestStage
import eu.kanade.tachiyomi.network.NetworkHelper
import eu.kanade.tachiyomi.network.await
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.time.Instant
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import okhttp3.Call
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import okio.BufferedSink

class BlompCloudStorageClient(
    networkHelper: NetworkHelper,
    private val json: Json,
    private val credentialStore: BlompCredentialStore,
) : CloudStorageClient {

    private data class Session(
        val token: String,
        val expiresAt: Instant,
        val storageUrl: HttpUrl,
        val container: String,
        val generation: Long,
    )

    private class UniFileRequestBody(
        private val file: UniFile,
        private val mediaType: MediaType?,
        private val onProgress: (Long, Long?) -> Unit,
    ) : RequestBody() {
        override fun contentType() = mediaType

        override fun contentLength() = file.length()

        override fun writeTo(sink: BufferedSink) {
            val length = file.length()
            var written = 0L
            file.openInputStream().use { input ->
                val buffer = ByteArray(65536)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    sink.write(buffer, 0, read)
                    written += read
                    onProgress(written, length)
                }
            }
            // Empty files still report completion once
            if (written == 0L) onProgress(0L, length)
        }
    }

    private class TestStepException(
        val stage: ConnectionTestStage,
        val cloudError: CloudStorageException,
    ) : Exception()

    private val client = networkHelper.client.newBuilder().apply {
        networkInterceptors.removeAll { it is HttpLoggingInterceptor }
        connectTimeout(30, TimeUnit.SECONDS)
        readTimeout(15, TimeUnit.MINUTES)
        writeTimeout(15, TimeUnit.MINUTES)
        callTimeout(15, TimeUnit.MINUTES)
        followRedirects(false)
        followSslRedirects(false)
        retryOnConnectionFailure(false)
    }.build()

    private val sessionMutex = Mutex()
    private val containerMutex = Mutex()
    private val activeCallsLock = Any()
    private val activeCalls = linkedSetOf<Call>()

    @Volatile
    private var accountGeneration = 0L

    @Volatile
    private var session: Session? = null

    @Volatile
    private var containerReadyGeneration = -1L

    suspend fun testConnection() = withContext(Dispatchers.IO) {
        val session = runStep(ConnectionTestStage.AUTHENTICATION) { authenticatedSession() }
        runStep(ConnectionTestStage.ACCESS) { ensureContainer(session) }

        val probe = "test/" + UUID.randomUUID() + ".txt"
        val content = probe.encodeToByteArray()
        runStep(ConnectionTestStage.ACCESS) { uploadBytes(probe, content) }

        var cleanupFailure: CloudStorageException? = null
        try {
            runStep(ConnectionTestStage.ACCESS) {
                if (!downloadBytes(probe).contentEquals(content)) {
                    throw CloudStorageException.InvalidResponse(null)
                }
            }
            runStep(ConnectionTestStage.METADATA) {
                executeStorageRequest { session ->
                    Request.Builder()
                        .url(objectUrl(session, probe))
                        .head()
                        .build()
                }.use { response ->
                    if (response.code == 404) throw CloudStorageException.InvalidResponse(null)
                    requireSuccess(response, authentication = false)
                }
            }
        } finally {
            try {
                runStep(ConnectionTestStage.CLEANUP) {
                    executeStorageRequest { session ->
                        Request.Builder()
                            .url(objectUrl(session, probe))
                            .delete()
                            .build()
                    }.use { response ->
                        if (response.code != 404) requireSuccess(response, authentication = false)
                    }
                }
            } catch (cleanup: TestStepException) {
                cleanupFailure = cleanup.cloudError
            }
        }

        cleanupFailure?.let { throw TestStepException(ConnectionTestStage.CLEANUP, it) }
    }

    override suspend fun getObjectMetadata(key: String) = withContext(Dispatchers.IO) {
        val objectKey = normalizeRequiredKey(key)
        executeStorageRequest { session ->
            Request.Builder()
                .url(objectUrl(session, objectKey))
                .head()
                .build()
        }.use { response ->
            when {
                response.code == 404 -> null
                response.isSuccessful -> toMetadata(response, objectKey, null)
                else -> requireSuccess(response, authentication = false).let { null }
            }
        }
    }

    override suspend fun listObjects(key: String) = withContext(Dispatchers.IO) {
        val normalized = normalizeOptionalKey(key)
        val prefix = if (normalized.isEmpty()) "iroha/" else objectName(normalized) + "/"
        executeStorageRequest { session ->
            val url = session.storageUrl.newBuilder()
                .addPathSegment(session.container)
                .addQueryParameter("prefix", prefix)
                .addQueryParameter("format", "json")
                .build()
            Request.Builder().url(url).get().build()
        }.use { response ->
            requireSuccess(response, authentication = false)
            parseObjectList(response.body.string())
        }
    }

    override suspend fun uploadObject(
        key: String,
        file: UniFile,
        metadata: Map<String, String>,
        condition: CloudWriteCondition,
        onProgress: (Long, Long?) -> Unit,
    ) = withContext(Dispatchers.IO) {
        val objectKey = normalizeRequiredKey(key)
        executeStorageRequest { session ->
            Request.Builder()
                .url(objectUrl(session, objectKey))
                .put(UniFileRequestBody(file, "application/octet-stream".toMediaType(), onProgress))
                .also { applyCloudHeaders(it, metadata, condition) }
                .build()
        }.use { response ->
            requireSuccess(response, authentication = false)
        }
    }

    override suspend fun downloadObject(
        key: String,
        file: RawFile,
        onProgress: (Long, Long?) -> Unit,
    ) = withContext(Dispatchers.IO) {
        val objectKey = normalizeRequiredKey(key)
        executeStorageRequest { session ->
            Request.Builder().url(objectUrl(session, objectKey)).get().build()
        }.use { response ->
            requireSuccess(response, authentication = false)
            val declared = response.header("Content-Length")?.toLongOrNull()
            file.openOutputStream().use { output ->
                val input = response.body.byteStream()
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                var transferred = 0L
                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) break
                    output.write(buffer, 0, read)
                    transferred += read
                    onProgress(transferred, declared)
                }
                onProgress(transferred, declared ?: transferred)
            }
        }
    }

    override suspend fun readSmallObject(maxBytes: Long, key: String): ByteArray? {
        val objectKey = normalizeRequiredKey(key)
        return withContext(Dispatchers.IO) {
            executeStorageRequest { session ->
                Request.Builder().url(objectUrl(session, objectKey)).get().build()
            }.use { response ->
                if (response.code == 404) return@withContext null
                requireSuccess(response, authentication = false)
                if ((response.header("Content-Length")?.toLongOrNull() ?: 0L) > maxBytes) {
                    throw CloudStorageException.InvalidResponse(null)
                }
                response.body.bytes().also { bytes ->
                    if (bytes.size.toLong() > maxBytes) throw CloudStorageException.InvalidResponse(null)
                }
            }
        }
    }

    override suspend fun uploadSmallObject(
        key: String,
        bytes: ByteArray,
        metadata: Map<String, String>,
        condition: CloudWriteCondition,
    ) = withContext(Dispatchers.IO) {
        val objectKey = normalizeRequiredKey(key)
        executeStorageRequest { session ->
            Request.Builder()
                .url(objectUrl(session, objectKey))
                .put(bytes.toRequestBody(JSON_MEDIA_TYPE))
                .also { applyCloudHeaders(it, metadata, condition) }
                .build()
        }.use { response ->
            requireSuccess(response, authentication = false)
        }
    }

    override suspend fun transportEndpoint(): Pair<String, Int> = withContext(Dispatchers.IO) {
        val endpoint = authenticatedSession().storageUrl
        val port = endpoint.port
        endpoint.host to port
    }

    fun invalidateSession() {
        accountGeneration += 1L
        session = null
        containerReadyGeneration = -1L
        synchronized(activeCallsLock) {
            activeCalls.forEach { it.cancel() }
            activeCalls.clear()
        }
    }

    private inline fun <R> runStep(stage: ConnectionTestStage, block: () -> R): R = try {
        block()
    } catch (failure: CloudStorageException) {
        throw TestStepException(stage, failure)
    }

    private fun applyCloudHeaders(
        builder: Request.Builder,
        metadata: Map<String, String>,
        condition: CloudWriteCondition,
    ) {
        metadata.forEach { (name, value) ->
            require(METADATA_NAME_PATTERN.matches(name) && value.none { it == '\r' || it == '\n' })
            builder.header("X-Object-Meta-$name", value)
        }
        condition.ifMatch?.let { builder.header("If-Match", "\"" + it.trim('"') + "\"") }
        if (condition.ifNoneMatch) {
            builder.header("If-None-Match", "*")
        }
    }

    private fun toMetadata(response: Response, key: String, fallbackSize: Long?): CloudObjectMetadata {
        val size = response.header("Content-Length")?.toLongOrNull() ?: fallbackSize
        val contentType = response.header("Content-Type")
        val lastModified = response.header("Last-Modified")
        val etag = response.header("ETag")?.trim('"')
        val metadata = response.headers
            .filter { (name, _) -> name.startsWith("X-Object-Meta-") }
            .associate { (name, value) -> name.substring(14).lowercase(Locale.ROOT) to value }
        return CloudObjectMetadata(key, size, contentType, lastModified, etag, metadata)
    }

    private fun parseObjectList(body: String): List<CloudObject> {
        try {
            val entries = json.parseToJsonElement(body) as? JsonArray
                ?: throw CloudStorageException.InvalidResponse(null)
            return entries.mapNotNull { element ->
                val entry = element as? JsonObject ?: return@mapNotNull null
                val name = entry["name"]?.jsonPrimitive?.contentOrNull ?: return@mapNotNull null
                if (!name.startsWith("iroha/")) return@mapNotNull null
                CloudObject(
                    entry["bytes"]?.jsonPrimitive?.longOrNull ?: 0L,
                    name.removePrefix("iroha/"),
                    entry["content_type"]?.jsonPrimitive?.contentOrNull,
                    entry["last_modified"]?.jsonPrimitive?.contentOrNull,
                    entry["hash"]?.jsonPrimitive?.contentOrNull,
                )
            }
        } catch (cause: CloudStorageException) {
            throw cause
        } catch (cause: Exception) {
            throw CloudStorageException.InvalidResponse(cause)
        }
    }

    private suspend fun downloadBytes(key: String): ByteArray {
        val objectKey = normalizeRequiredKey(key)
        return executeStorageRequest { session ->
            Request.Builder().url(objectUrl(session, objectKey)).get().build()
        }.use { response ->
            requireSuccess(response, authentication = false)
            val output = ByteArrayOutputStream()
            response.body.byteStream().use { it.copyTo(output, 65536) }
            output.toByteArray()
        }
    }

    private suspend fun uploadBytes(key: String, bytes: ByteArray) {
        val objectKey = normalizeRequiredKey(key)
        val body = bytes.toRequestBody(TEXT_MEDIA_TYPE)
        executeStorageRequest { session ->
            Request.Builder().url(objectUrl(session, objectKey)).put(body).build()
        }.use { response ->
            requireSuccess(response, authentication = false)
        }
    }

    private suspend fun authenticatedSession(): Session {
        session?.takeIf {
            it.generation == accountGeneration && it.expiresAt.isAfter(Instant.now().plusSeconds(60))
        }?.let { return it }
        return sessionMutex.withLock {
            session?.takeIf {
                it.generation == accountGeneration && it.expiresAt.isAfter(Instant.now().plusSeconds(60))
            }?.let { return@withLock it }
            val generation = accountGeneration
            authenticate(generation).also { authenticated ->
                if (authenticated.generation != accountGeneration) {
                    throw CancellationException("Blomp account changed during authentication")
                }
                session = authenticated
                containerReadyGeneration = -1L
            }
        }
    }

    private suspend fun authenticate(generation: Long): Session {
        val credentials = credentialStore.preferences.getString("username", null)?.let { storedUsername ->
            credentialStore.preferences.getString("password", null)?.let { storedPassword ->
                try {
                    BlompCredentialStore.Credentials(
                        BlompCredentialStore.decrypt(storedUsername),
                        BlompCredentialStore.decrypt(storedPassword),
                    )
                } catch (cause: Exception) {
                    throw CloudStorageException.CredentialStorage(cause)
                }
            }
        } ?: throw CloudStorageException.NotConfigured()
        val username = credentials.username
        val password = credentials.password
        if (username.isBlank() || password.isBlank()) throw CloudStorageException.InvalidCredentials()

        val request = buildJsonObject {
            put(
                "auth",
                buildJsonObject {
                    put(
                        "passwordCredentials",
                        buildJsonObject {
                            put("username", JsonPrimitive(username.trim()))
                            put("password", JsonPrimitive(password))
                        },
                    )
                    put("tenantName", JsonPrimitive("storage"))
                },
            )
        }
        val httpRequest = Request.Builder()
            .url("https://authenticate.blomp.com/v2.0/tokens")
            .post(request.toString().toRequestBody(JSON_MEDIA_TYPE))
            .build()
        executeCall(httpRequest, generation).use { response ->
            if (response.code == 401 || response.code == 403) throw CloudStorageException.InvalidCredentials()
            requireSuccess(response, authentication = true)
            return parseAuthentication(generation, response.body.string(), username.trim())
        }
    }

    private fun parseAuthentication(generation: Long, body: String, username: String): Session {
        try {
            val access = json.parseToJsonElement(body).jsonObject.getValue("access").jsonObject
            val tokenObject = access.getValue("token").jsonObject
            val token = tokenObject.getValue("").jsonPrimitive.content
            if (
                token.isBlank() ||
                token.any { character -> character == '\r' || character == '\n' }
            ) throw CloudStorageException.InvalidResponse(null)
            val expiry = Instant.parse(tokenObject.getValue("expires").jsonPrimitive.content)
            val storage = access.getValue("serviceCatalog").jsonArray
                .map { it.jsonObject }
                .firstOrNull { it["type"]?.jsonPrimitive?.contentOrNull == "object-store" }
                ?: throw CloudStorageException.InvalidResponse(null)
            val publicUrl = storage.getValue("endpoints").jsonArray
                .map { it.jsonObject }
                .firstNotNullOfOrNull { it["publicURL"]?.jsonPrimitive?.contentOrNull }
                ?: throw CloudStorageException.InvalidResponse(null)
            val storageUrl = publicUrl.toHttpUrlOrNull() ?: throw CloudStorageException.InvalidResponse(null)
            if (!isTrustedStorageEndpoint(storageUrl)) throw CloudStorageException.UnsafeEndpoint()
            // The account's container is named after the user
            return Session(token, expiry, storageUrl, username, generation)
        } catch (cause: CloudStorageException) {
            throw cause
        } catch (cause: Exception) {
            throw CloudStorageException.InvalidResponse(cause)
        }
    }

    private suspend fun ensureContainer(session: Session) {
        if (containerReadyGeneration == session.generation) return
        containerMutex.withLock {
            if (containerReadyGeneration == session.generation) return
            val url = session.storageUrl.newBuilder()
                .addPathSegment(session.container)
                .build()
            val head = Request.Builder()
                .url(url)
                .head()
                .header("X-Auth-Token", session.token)
                .build()
            executeCall(head, session.generation).use { response ->
                when {
                    response.isSuccessful -> Unit
                    response.code == 404 -> {
                        val put = Request.Builder()
                            .url(url)
                            .put(EMPTY_REQUEST_BODY)
                            .header("X-Auth-Token", session.token)
                            .build()
                        executeCall(put, session.generation).use { requireSuccess(it, false) }
                    }
                    else -> requireSuccess(response, authentication = false)
                }
            }
            containerReadyGeneration = session.generation
        }
    }

    private suspend fun executeStorageRequest(requestBuilder: (Session) -> Request): Response {
        var lastAuthenticationFailure: CloudStorageException.Authentication? = null
        repeat(MAX_AUTHENTICATION_ATTEMPTS) { attempt ->
            val authenticated = authenticatedSession()
            try {
                ensureContainer(authenticated)
                val request = requestBuilder(authenticated)
                val authenticatedRequest = request.newBuilder()
                    .header("X-Auth-Token", authenticated.token)
                    .build()
                val response = executeCall(authenticatedRequest, authenticated.generation)
                if (response.code != 401 || attempt + 1 >= MAX_AUTHENTICATION_ATTEMPTS) return response
                response.close()
                invalidateExpiredSession(authenticated)
            } catch (failure: CloudStorageException.Authentication) {
                lastAuthenticationFailure = failure
                if (attempt + 1 >= MAX_AUTHENTICATION_ATTEMPTS) throw failure
                invalidateExpiredSession(authenticated)
            }
        }
        throw lastAuthenticationFailure ?: CloudStorageException.Authentication()
    }

    private suspend fun invalidateExpiredSession(expired: Session) {
        sessionMutex.withLock {
            if (session === expired) {
                session = null
                containerReadyGeneration = -1L
            }
        }
    }

    private suspend fun executeCall(request: Request, generation: Long): Response {
        if (generation != accountGeneration) throw CancellationException("Blomp account changed")
        val call = client.newCall(request)
        synchronized(activeCallsLock) { activeCalls += call }
        return try {
            call.await().also { response ->
                if (generation != accountGeneration) {
                    response.close()
                    throw CancellationException("Blomp account changed")
                }
            }
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: SocketTimeoutException) {
            throw CloudStorageException.Timeout(cause)
        } catch (cause: InterruptedIOException) {
            throw CloudStorageException.Timeout(cause)
        } catch (cause: SSLException) {
            throw CloudStorageException.Network(cause)
        } catch (cause: IOException) {
            throw CloudStorageException.Network(cause)
        } finally {
            synchronized(activeCallsLock) { activeCalls -= call }
        }
    }

    private companion object {
        const val MAX_AUTHENTICATION_ATTEMPTS = 2

        private val TEXT_MEDIA_TYPE = "text/plain; charset=utf-8".toMediaType()
        private val METADATA_NAME_PATTERN = Regex("")

        private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
        private val EMPTY_REQUEST_BODY = ByteArray(0).toRequestBody()

        fun isTrustedStorageEndpoint(url: HttpUrl): Boolean = when (url.scheme) {
            "https" -> url.host == "swiftproxy.acs.ai.net" || url.host.endsWith(".blomp.com")
            "http" -> url.host == "swiftproxy.acs.ai.net" && url.port == 8080
            else -> false
        }

        fun normalizeOptionalKey(key: String): String {
            val trimmed = key.trim().trim('/')
            if (trimmed.isEmpty()) return ""
            require(trimmed.split('/').all { it.isNotEmpty() && it != "." && it != ".." }) {
                "Cloud object key contains an invalid path segment"
            }
            return trimmed
        }

        fun normalizeRequiredKey(key: String): String {
            val normalized = normalizeOptionalKey(key)
            require(normalized.isNotEmpty()) { "Cloud object key is empty" }
            return normalized
        }

        fun objectName(key: String): String = "iroha/" + key

        fun objectUrl(session: Session, key: String): HttpUrl {
            val builder = session.storageUrl.newBuilder().addPathSegment(session.container).build().newBuilder()
            objectName(key).split('/').forEach(builder::addPathSegment)
            return builder.build()
        }

        fun requireSuccess(response: Response, authentication: Boolean) {
            if (response.isSuccessful) return
            throw when (response.code) {
                401 -> CloudStorageException.Authentication()
                403 -> if (authentication) {
                    CloudStorageException.Authentication()
                } else {
                    CloudStorageException.AccessDenied()
                }
                404 -> CloudStorageException.NotFound()
                409, 412 -> CloudStorageException.Conflict()
                408, 504 -> CloudStorageException.Timeout()
                413, 507 -> CloudStorageException.QuotaExceeded()
                else -> CloudStorageException.Http(response.code)
            }
        }
    }
}
