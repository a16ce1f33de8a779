/*
 * Stores and fetches files and small byte blobs in a remote object store whose token and storage
 * URL come from a JSON password-authentication call. Every public operation normalizes its key,
 * switches to the IO dispatcher and hands a request-building lambda to executeStorageRequest. That
 * method obtains a cached or fresh Session, makes sure the user's container exists, adds the
 * X-Auth-Token header and retries once after a 401. All network traffic goes through executeCall,
 * which tracks in-flight calls and maps I/O failures to CloudStorageException. invalidateSession
 * bumps accountGeneration, so sessions, container checks and calls begun under the previous
 * generation are discarded or fail with CancellationException.
 */
package eu.kanade.tachiyomi.data.cloud.blomp

import com.hippo.unifile.UniFile
import eu.kanade.tachiyomi.data.cloud.CloudObject
import eu.kanade.tachiyomi.data.cloud.CloudObjectMetadata
import eu.kanade.tachiyomi.data.cloud.CloudStorageClient
import eu.kanade.tachiyomi.data.cloud.CloudStorageException
import eu.kanade.tachiyomi.data.cloud.CloudTransportEndpoint
import eu.kanade.tachiyomi.data.cloud.CloudTransportSecurity
import eu.kanade.tachiyomi.data.cloud.CloudWriteCondition
import eu.kanade.tachiyomi.data.cloud.ConnectionTestResult
import eu.kanade.tachiyomi.data.cloud.ConnectionTestStage
import eu.kanade.tachiyomi.network.NetworkHelper
import eu.kanade.tachiyomi.network.await
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.time.Instant
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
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

/**
 * One instance owns the cached session, the container-ready flag and the set of in-flight calls,
 * and each of them is tied to accountGeneration.
 */
class BlompCloudStorageClient(
    networkHelper: NetworkHelper,
    private val json: Json,
    private val credentialStore: BlompCredentialStore,
) : CloudStorageClient {

    /**
     * A session is reused only while its generation equals accountGeneration. Its container is the
     * trimmed username given to authenticate.
     */
    internal data class Session(
        val token: String,
        val expiresAt: Instant,
        val storageUrl: HttpUrl,
        val container: String,
        val generation: Long,
    )

    /**
     * Streams the file from a new input stream on every writeTo call, so the same body object can
     * be sent again on an authentication retry.
     */
    private class UniFileRequestBody(
        private val file: UniFile,
        private val mediaType: MediaType?,
        private val onProgress: (Long, Long) -> Unit,
    ) : RequestBody() {
        override fun contentType() = mediaType

        /**
         * A known length lets OkHttp send a Content-Length header instead of a chunked body.
         */
        override fun contentLength() = file.length()

        override fun writeTo(sink: BufferedSink) {
            // The total passed to each progress callback is read once here, while written counts
            // the bytes actually copied.
            val length = file.length()
            var written = 0L
            file.openInputStream().use { input ->
                val buffer = ByteArray(65536)
                // Reads 64 KiB at a time until read returns -1. A 150000-byte file reports
                // progress as 65536, 131072 and then 150000, each out of 150000.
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

    /**
     * Carries the stage at which a connection-test step failed together with the
     * CloudStorageException it failed with.
     */
    internal class TestStepException(
        val stage: ConnectionTestStage,
        val cloudError: CloudStorageException,
    ) : Exception()

    /**
     * newBuilder shares the base client's connection pool and dispatcher. Removing
     * HttpLoggingInterceptor instances keeps these requests, which carry tokens and credentials,
     * out of that logger.
     */
    private val client = networkHelper.client.newBuilder().apply {
        networkInterceptors().removeAll { it is HttpLoggingInterceptor }
        connectTimeout(30, TimeUnit.SECONDS)
        readTimeout(15, TimeUnit.MINUTES)
        writeTimeout(15, TimeUnit.MINUTES)
        /**
         * The call timeout bounds a whole transfer, body included. A transfer that runs past 15
         * minutes fails with InterruptedIOException, which executeCall turns into Timeout.
         */
        callTimeout(15, TimeUnit.MINUTES)
        /**
         * With redirects off, a 3xx response comes back as is and requireSuccess reports it as
         * Http(code). The token header is never replayed to another host.
         */
        followRedirects(false)
        followSslRedirects(false)
        /**
         * A failed connection is not retried silently; it surfaces from executeCall as Network.
         */
        retryOnConnectionFailure(false)
    }.build()

    /**
     * sessionMutex serializes authentication and session clearing, and containerMutex serializes
     * the container check.
     */
    private val sessionMutex = Mutex()
    private val containerMutex = Mutex()
    /**
     * activeCallsLock guards activeCalls, the calls currently running in executeCall, so that
     * invalidateSession can cancel them.
     */
    private val activeCallsLock = Any()
    private val activeCalls = linkedSetOf<Call>()

    /**
     * Incremented only by invalidateSession. Sessions, container checks and calls all record the
     * generation they started under and are rejected when it no longer matches.
     */
    @Volatile
    internal var accountGeneration = 0L
        private set

    /**
     * Read without a lock on the fast path of authenticatedSession. It is set under sessionMutex
     * and cleared on invalidation.
     */
    @Volatile
    private var session: Session? = null

    /**
     * The generation for which the container is known to exist, or -1 when it has not been
     * checked. It is reset whenever the session is replaced or dropped.
     */
    @Volatile
    private var containerReadyGeneration = -1L

    suspend fun testConnection(): ConnectionTestResult = withContext(Dispatchers.IO) { testConnectionBody() }

    suspend fun deleteObject(key: String) = withContext(Dispatchers.IO) {
        DeleteObjectRequest(this@BlompCloudStorageClient, key).invokeSuspend()
    }

    /**
     * HEAD gives headers only, so the size comes solely from Content-Length (no fallback).
     */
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
                // The let { null } only satisfies the expression type, because requireSuccess
                // always throws for a response that is neither 2xx nor 404.
                response.isSuccessful -> toMetadata(response, objectKey, null)
                else -> requireSuccess(response, authentication = false).let { null }
            }
        }
    }

    override suspend fun listObjects(prefix: String): List<CloudObject> = withContext(Dispatchers.IO) {
        val normalizedPrefix = normalizeOptionalKey(prefix)
        val objects = mutableListOf<CloudObject>()
        // A Ref holding null at first, meaning the first page is requested with no marker.
        val marker = Ref.ObjectRef<String?>()
        // Pages of 1000 objects; a shorter page is the last one
        do {
            // The factory receives the Ref itself rather than its value, so each pass sees the
            // marker set at the end of the previous page.
            val page = executeStorageRequest(
                UploadOrListRequestFactory(this@BlompCloudStorageClient, normalizedPrefix, marker, 1),
            ).use { response ->
                requireSuccess(response, false)
                parseObjectList(response.body.string())
            }
            // An empty page leaves marker null and ends the loop, because its size is 0.
            objects += page
            // The last key of each page, passed through objectName, is where the next page starts
            marker.element = page.lastOrNull()?.key?.let(::objectName)
        } while (page.size == 1000)
        objects
    }

    override suspend fun uploadObject(
        key: String,
        file: UniFile,
        metadata: Map<String, String>,
        condition: CloudWriteCondition,
        onProgress: (Long, Long) -> Unit,
    ): CloudObjectMetadata = withContext(Dispatchers.IO) {
        // Rejects anything that is not a readable regular file before the key is normalized or any
        // request is sent.
        if (!file.isFile || !file.canRead() || file.length() < 0L) {
            throw CloudStorageException.InvalidResponse()
        }
        val normalizedKey = normalizeRequiredKey(key)
        // One body instance is shared by every attempt the builder lambda makes. Each send
        // re-reads the file and reports progress from zero again.
        val body = UniFileRequestBody(
            file = file,
            mediaType = "application/vnd.comicbook+zip".toMediaType(),
            onProgress = onProgress,
        )
        // applyCloudHeaders runs inside the builder, so a bad metadata name or value throws
        // IllegalArgumentException after a session has already been obtained.
        executeStorageRequest { session ->
            Request.Builder()
                .url(objectUrl(session, normalizedKey))
                .put(body)
                .also { applyCloudHeaders(it, metadata, condition) }
                .build()
        }.use { response ->
            requireSuccess(response, false)
            // The size given here is the local file's length, read again after the upload.
            toMetadata(response, normalizedKey, file.length())
        }
    }

    override suspend fun downloadObject(
        key: String,
        file: UniFile,
        onProgress: (Long, Long) -> Unit,
    ) {
        withContext(Dispatchers.IO) {
            DownloadObjectRequest(this@BlompCloudStorageClient, key, onProgress, file).invokeSuspend()
        }
    }

    /**
     * The key is normalized before switching dispatchers, so an invalid key fails on the caller's
     * context before any network work.
     */
    override suspend fun readSmallObject(maxBytes: Long, key: String): ByteArray? {
        val objectKey = normalizeRequiredKey(key)
        return withContext(Dispatchers.IO) {
            executeStorageRequest { session ->
                Request.Builder().url(objectUrl(session, objectKey)).get().build()
            }.use { response ->
                if (response.code == 404) return@withContext null
                requireSuccess(response, authentication = false)
                // A declared length over the limit is rejected without reading the body. With
                // maxBytes 4096 and Content-Length 5000, this throws InvalidResponse at once. A
                // missing or unparsable header counts as 0 here.
                if ((response.header("Content-Length")?.toLongOrNull() ?: 0L) > maxBytes) {
                    throw CloudStorageException.InvalidResponse(null)
                }
                // The body is read fully and checked again, which covers responses whose header
                // was absent or understated.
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
    ): CloudObjectMetadata = withContext(Dispatchers.IO) {
        val normalizedKey = normalizeRequiredKey(key)
        executeStorageRequest { session ->
            Request.Builder()
                .url(objectUrl(session, normalizedKey))
                .put(bytes.toRequestBody("application/json".toMediaType()))
                .also { applyCloudHeaders(it, metadata, condition) }
                .build()
        }.use { response ->
            requireSuccess(response, false)
            // The size comes from the byte array, so an empty array records a size of zero.
            toMetadata(response, normalizedKey, bytes.size.toLong())
        }
    }

    /**
     * Authenticates if needed but does not check the container. HTTPS or HTTP is reported from the
     * storage URL's scheme.
     */
    override suspend fun transportEndpoint(): CloudTransportEndpoint = withContext(Dispatchers.IO) {
        val session = authenticatedSession()
        CloudTransportEndpoint(
            security = if (session.storageUrl.isHttps) CloudTransportSecurity.HTTPS else CloudTransportSecurity.HTTP,
            identity = session.storageUrl.toString(),
        )
    }

    /**
     * The generation is bumped first, so a call finishing concurrently fails the check in
     * executeCall. After that the session and container flag are cleared and running calls are
     * cancelled.
     */
    fun invalidateSession() {
        accountGeneration += 1L
        session = null
        containerReadyGeneration = -1L
        synchronized(activeCallsLock) {
            activeCalls.forEach { it.cancel() }
            activeCalls.clear()
        }
    }

    /**
     * Adds user metadata as X-Object-Meta-<name> headers plus optional conditional-write headers.
     * For example, chapter=12 becomes X-Object-Meta-chapter: 12.
     */
    private fun applyCloudHeaders(
        builder: Request.Builder,
        metadata: Map<String, String>,
        condition: CloudWriteCondition,
    ) {
        // Names must match [A-Za-z0-9-]+ and values may not contain CR or LF, otherwise require
        // throws IllegalArgumentException. This keeps each entry to a single header line.
        metadata.forEach { (name, value) ->
            require(METADATA_NAME_PATTERN.matches(name) && value.none { it == '\r' || it == '\n' })
            builder.header("X-Object-Meta-$name", value)
        }
        // Surrounding quotes are stripped and added back, so both abc and "abc" are sent as "abc".
        condition.ifMatch?.let { builder.header("If-Match", "\"" + it.trim('"') + "\"") }
        // If-None-Match: * makes the write succeed only when no object exists yet. A 412 answer
        // becomes Conflict in requireSuccess.
        if (condition.ifNoneMatch) {
            builder.header("If-None-Match", "*")
        }
    }

    /**
     * Content-Length from the response takes precedence over fallbackSize, and size is null only
     * when both are missing.
     */
    internal fun toMetadata(response: Response, key: String, fallbackSize: Long?): CloudObjectMetadata {
        val size = response.header("Content-Length")?.toLongOrNull() ?: fallbackSize
        val contentType = response.header("Content-Type")
        val lastModified = response.header("Last-Modified")
        val etag = response.header("ETag")?.trim('"')
        // Metadata names drop their 14-character X-Object-Meta- prefix and are lowercased, so
        // X-Object-Meta-Chapter becomes chapter. Order is kept by the LinkedHashMap.
        val metadata = response.headers
            .filter { (name, _) -> name.startsWith("X-Object-Meta-") }
            .associateTo(LinkedHashMap()) { (name, value) -> name.substring(14).lowercase(Locale.ROOT) to value }
        return CloudObjectMetadata(key, size, contentType, lastModified, etag, metadata)
    }

    /**
     * Expects a JSON array of objects. Entries that are not objects, lack a name or fall outside
     * the iroha/ prefix are skipped. Kept names lose the prefix, and a missing byte count becomes
     * 0.
     */
    private fun parseObjectList(body: String): List<CloudObject> {
        try {
            val entries = json.parseToJsonElement(body) as? JsonArray
                ?: throw CloudStorageException.InvalidResponse(null)
            return entries.mapNotNull { element ->
                val entry = element as? JsonObject ?: return@mapNotNull null
                val name = entry["name"]?.jsonPrimitive?.contentOrNull ?: return@mapNotNull null
                if (!name.startsWith("iroha/")) return@mapNotNull null
                CloudObject(
                    name.removePrefix("iroha/"),
                    entry["bytes"]?.jsonPrimitive?.longOrNull ?: 0L,
                    entry["content_type"]?.jsonPrimitive?.contentOrNull,
                    entry["last_modified"]?.jsonPrimitive?.contentOrNull,
                    entry["hash"]?.jsonPrimitive?.contentOrNull,
                )
            }
        } catch (cause: CloudStorageException) {
            // Rethrown unchanged so the non-array case is not wrapped a second time. Any other
            // parse failure becomes InvalidResponse with its cause.
            throw cause
        } catch (cause: Exception) {
            throw CloudStorageException.InvalidResponse(cause)
        }
    }

    /**
     * Unlike readSmallObject, there is no size cap and no null for 404. A missing object throws
     * NotFound through requireSuccess.
     */
    internal suspend fun downloadBytes(key: String): ByteArray {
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

    /**
     * Sends text/plain with no metadata or conditional headers. The byte-array body can be written
     * again on a retry.
     */
    internal suspend fun uploadBytes(key: String, bytes: ByteArray) {
        val objectKey = normalizeRequiredKey(key)
        val body = bytes.toRequestBody(TEXT_MEDIA_TYPE)
        executeStorageRequest { session ->
            Request.Builder().url(objectUrl(session, objectKey)).put(body).build()
        }.use { response ->
            requireSuccess(response, authentication = false)
        }
    }

    /**
     * Reuses the cached session only if it belongs to the current generation and expires more than
     * 60 seconds from now. For example, a token with 45 seconds left is replaced.
     */
    internal suspend fun authenticatedSession(): Session {
        session?.takeIf {
            it.generation == accountGeneration && it.expiresAt.isAfter(Instant.now().plusSeconds(60))
        }?.let { return it }
        return sessionMutex.withLock {
            // Checked again under the lock because another coroutine may have refreshed the
            // session while this one waited.
            session?.takeIf {
                it.generation == accountGeneration && it.expiresAt.isAfter(Instant.now().plusSeconds(60))
            }?.let { return@withLock it }
            // The generation is captured before the network call. If invalidateSession runs
            // meanwhile, the new session is refused rather than stored for the old account.
            val generation = accountGeneration
            authenticate(generation).also { authenticated ->
                if (authenticated.generation != accountGeneration) {
                    throw CancellationException("Blomp account changed during authentication")
                }
                session = authenticated
                // A new token means the container must be checked again.
                containerReadyGeneration = -1L
            }
        }
    }

    /**
     * Missing username or password gives NotConfigured, a failed decrypt gives CredentialStorage,
     * and blank values give InvalidCredentials.
     */
    private suspend fun authenticate(generation: Long): Session {
        val credentials = credentialStore.preferences.getString("username", null)?.let { storedUsername ->
            credentialStore.preferences.getString("password", null)?.let { storedPassword ->
                try {
                    with(BlompCredentialStore) {
                        BlompCredentialStore.Credentials(storedUsername.decrypt(), storedPassword.decrypt())
                    }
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
                            // The username is trimmed, but the password is sent exactly as stored.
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
            // getValue throws on a missing key and jsonObject throws on a wrong type. Both end as
            // InvalidResponse through the last catch.
            val access = json.parseToJsonElement(body).jsonObject.getValue("access").jsonObject
            val tokenObject = access.getValue("token").jsonObject
            val token = tokenObject.getValue("id").jsonPrimitive.content
            // The token is later sent as a header value, so a blank token or one containing CR or
            // LF is refused.
            if (
                token.isBlank() ||
                token.any { character -> character == '\r' || character == '\n' }
            ) throw CloudStorageException.InvalidResponse(null)
            // An expiry string that Instant.parse cannot read also ends as InvalidResponse.
            val expiry = Instant.parse(tokenObject.getValue("expires").jsonPrimitive.content)
            // Uses the first catalog entry of type object-store and the first of its endpoints
            // that has a publicURL.
            val storage = access.getValue("serviceCatalog").jsonArray
                .map { it.jsonObject }
                .firstOrNull { it["type"]?.jsonPrimitive?.contentOrNull == "object-store" }
                ?: throw CloudStorageException.InvalidResponse(null)
            val publicUrl = storage.getValue("endpoints").jsonArray
                .map { it.jsonObject }
                .firstNotNullOfOrNull { it["publicURL"]?.jsonPrimitive?.contentOrNull }
                ?: throw CloudStorageException.InvalidResponse(null)
            val storageUrl = publicUrl.toHttpUrlOrNull() ?: throw CloudStorageException.InvalidResponse(null)
            // A parsable URL that fails isTrustedStorageEndpoint gives UnsafeEndpoint, which is
            // rethrown unchanged.
            if (!isTrustedStorageEndpoint(storageUrl)) throw CloudStorageException.UnsafeEndpoint()
            // The account's container is named after the user
            return Session(token, expiry, storageUrl, username, generation)
        } catch (cause: CloudStorageException) {
            throw cause
        } catch (cause: Exception) {
            throw CloudStorageException.InvalidResponse(cause)
        }
    }

    /**
     * Checks the container at most once per generation. The return inside the inline withLock
     * leaves the whole method, so waiters skip the work another coroutine has just done.
     */
    internal suspend fun ensureContainer(session: Session) {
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
            // Uses executeCall directly, so a 401 here throws Authentication from requireSuccess.
            // The retry loop in executeStorageRequest catches that.
            executeCall(head, session.generation).use { response ->
                when {
                    response.isSuccessful -> Unit
                    // A missing container is created with an empty PUT.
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
            // Set only after success, so a failed check runs again on the next request.
            containerReadyGeneration = session.generation
        }
    }

    /**
     * Makes at most MAX_AUTHENTICATION_ATTEMPTS (2) tries. The lambda runs once per try and must
     * return a Request, otherwise the cast throws ClassCastException.
     */
    internal suspend fun executeStorageRequest(requestBuilder: (Session) -> Any?): Response {
        var lastAuthenticationFailure: CloudStorageException.Authentication? = null
        repeat(MAX_AUTHENTICATION_ATTEMPTS) { attempt ->
            val authenticated = authenticatedSession()
            try {
                ensureContainer(authenticated)
                val request = requestBuilder(authenticated) as Request
                // header replaces any X-Auth-Token already set by the builder with the current
                // session's token.
                val authenticatedRequest = request.newBuilder()
                    .header("X-Auth-Token", authenticated.token)
                    .build()
                val response = executeCall(authenticatedRequest, authenticated.generation)
                // A 401 on the first try is closed, and the session is dropped so the next try
                // authenticates again. A 401 on the last try is returned for the caller's
                // requireSuccess to report as Authentication.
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

    /**
     * Clears the session only if the cached instance is still the one that failed, so a session
     * another coroutine just refreshed is kept. The generation is not changed.
     */
    private suspend fun invalidateExpiredSession(expired: Session) {
        sessionMutex.withLock {
            if (session === expired) {
                session = null
                containerReadyGeneration = -1L
            }
        }
    }

    private suspend fun executeCall(request: Request, generation: Long): Response {
        // A call from an older generation is refused before it starts. It is checked again after
        // the response arrives, and that response is closed.
        if (generation != accountGeneration) throw CancellationException("Blomp account changed")
        val call = client.newCall(request)
        // The call is registered so invalidateSession can cancel it, and it is always removed in
        // finally.
        synchronized(activeCallsLock) { activeCalls += call }
        return try {
            call.await().also { response ->
                if (generation != accountGeneration) {
                    response.close()
                    throw CancellationException("Blomp account changed")
                }
            }
        } catch (cause: CancellationException) {
            // Cancellation passes through unchanged. SocketTimeoutException is caught before its
            // parent InterruptedIOException, and SSLException before IOException, though each pair
            // maps to the same error.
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

    internal companion object {
        /**
         * A value of 2 means one retry after an authentication failure.
         */
        const val MAX_AUTHENTICATION_ATTEMPTS = 2

        private val TEXT_MEDIA_TYPE = "text/plain; charset=utf-8".toMediaType()
        private val METADATA_NAME_PATTERN = Regex("[A-Za-z0-9-]+")

        private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
        /**
         * Used for the empty PUT that creates the container.
         */
        private val EMPTY_REQUEST_BODY = ByteArray(0).toRequestBody()

        /**
         * HTTPS is accepted for one fixed proxy host or any subdomain of the service's domain. The
         * leading dot means the bare parent domain does not match. Plain HTTP is allowed only for
         * the proxy host on port 8080.
         */
        fun isTrustedStorageEndpoint(url: HttpUrl): Boolean = when (url.scheme) {
            "https" -> url.host == "swiftproxy.acs.ai.net" || url.host.endsWith(".blomp.com")
            "http" -> url.host == "swiftproxy.acs.ai.net" && url.port == 8080
            else -> false
        }

        /**
         * Trims whitespace and then slashes from both ends. For example, " /a/b/ " becomes "a/b",
         * while "a//b" or "a/../b" fail require with IllegalArgumentException. An empty result
         * means no prefix.
         */
        fun normalizeOptionalKey(key: String): String {
            val trimmed = key.trim().trim('/')
            if (trimmed.isEmpty()) return ""
            require(trimmed.split('/').all { it.isNotEmpty() && it != "." && it != ".." }) {
                "Cloud object key contains an invalid path segment"
            }
            return trimmed
        }

        /**
         * A key that normalizes to empty, such as "/", is rejected.
         */
        fun normalizeRequiredKey(key: String): String {
            val normalized = normalizeOptionalKey(key)
            require(normalized.isNotEmpty()) { "Cloud object key is empty" }
            return normalized
        }

        /**
         * Every object lives under iroha/ inside the container, and parseObjectList strips that
         * prefix off again.
         */
        fun objectName(key: String): String = "iroha/" + key

        /**
         * Each key segment is added as its own path segment, so HttpUrl percent-encodes within
         * segments. Key "a/b c.cbz" ends as container/iroha/a/b%20c.cbz.
         */
        fun objectUrl(session: Session, key: String): HttpUrl {
            val builder = session.storageUrl.newBuilder().addPathSegment(session.container).build().newBuilder()
            objectName(key).split('/').forEach(builder::addPathSegment)
            return builder.build()
        }

        /**
         * Returns only for 2xx. A 403 counts as Authentication during login and AccessDenied
         * otherwise. Codes with no mapping, 3xx included, become Http(code).
         */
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
                // 412 is also what a failed If-Match or If-None-Match precondition returns.
                409, 412 -> CloudStorageException.Conflict()
                408, 504 -> CloudStorageException.Timeout()
                413, 507 -> CloudStorageException.QuotaExceeded()
                else -> CloudStorageException.Http(response.code)
            }
        }
    }
}
