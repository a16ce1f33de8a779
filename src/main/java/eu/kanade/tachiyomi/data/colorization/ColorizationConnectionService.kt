/*
 * HTTP client of the colorization server. Every call sends the API token as a bearer token.
 * Protocol (JSON unless noted):
 *   GET    <server>/health                -> HealthInfo
 *   GET    <discovery url>                -> {"server_url": "..."}
 *   POST   <server>/jobs?mode=standard|optimized&optimize_output=true|false, body: the zip
 *                                         -> {"job_id": "...", "identity": "..."}
 *   GET    <server>/jobs/<id>             -> JobStatus
 *   GET    <server>/jobs/<id>/result      -> the result zip (STANDARD: a colored CBZ,
 *                                            OPTIMIZED: an optimized-v1 color-result archive)
 *   DELETE <server>/jobs/<id>             -> cancels the job
 * The saved server URL and token (read through [endpoint]) serve the calls made for queued jobs.
 */
package eu.kanade.tachiyomi.data.colorization

import java.io.File
import java.io.IOException
import java.io.InterruptedIOException
import java.io.OutputStream
import javax.net.ssl.SSLException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.runInterruptible
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink

/**
 * The client and endpoint are providers: client() is called for every request, and each method
 * without explicit arguments reads endpoint() when it is called, so a newly saved URL or token
 * applies from the next call on. checkHealth and fetchDiscoveredServerUrl take the URL and token
 * as arguments, so they can test values that have not been saved.
 */
class ColorizationConnectionService(
    /** The app's HTTP client, taken when the first call is made. */
    private val client: () -> OkHttpClient,
    private val json: Json,
    /** The saved server URL and API token. */
    private val endpoint: () -> Pair<String, String>,
) {
    /**
     * Only status is required; each other field falls back to null when the server leaves it out.
     */
    @Serializable
    data class HealthInfo(
        val status: String,
        @SerialName("gpu_name") val gpuName: String? = null,
        @SerialName("backend_version") val backendVersion: String? = null,
        @SerialName("active_jobs") val activeJobs: Int? = null,
    )

    /**
     * checkHealth's outcome; Failure holds the reason of the ServiceException that ended the call.
     */
    sealed interface Result {
        data class Success(val health: HealthInfo) : Result
        data class Failure(val reason: FailureReason) : Result
    }

    /**
     * Fetch failures happen while reading the discovery document, and Verify failures during the
     * health check of the URL it names; InvalidDiscoveredUrl means the document decoded but its
     * server_url is not an HTTP URL.
     */
    sealed interface DiscoveryResult {
        data class Success(val serverUrl: String, val health: HealthInfo) : DiscoveryResult
        data class Failure(val stage: DiscoveryFailureStage, val reason: FailureReason) : DiscoveryResult
        data object InvalidDiscoveredUrl : DiscoveryResult
    }

    enum class DiscoveryFailureStage { Fetch, Verify }

    /**
     * call and parse choose these: a blank URL gives NotConfigured, an unparsable one InvalidUrl,
     * 401 or 403 Unauthorized, other non-2xx codes ServerError, and undecodable JSON
     * InvalidResponse. An SSLException gives SecureConnection, an InterruptedIOException Timeout,
     * and any other IOException Network.
     */
    enum class FailureReason { NotConfigured, InvalidUrl, Timeout, Network, SecureConnection, Unauthorized, ServerError, InvalidResponse }

    /**
     * Being an IOException, it must be caught before the generic IOException branch in call, or it
     * would be reported again as Network.
     */
    class ServiceException(val reason: FailureReason, message: String) : IOException(message)

    /**
     * identity may be missing, and is then null.
     */
    @Serializable
    data class Submission(@SerialName("job_id") val jobId: String, val identity: String? = null)

    /**
     * process only acts on the states "completed", "failed" and "cancelled". Any other value keeps
     * it polling. Page counts default to 0, which process treats as having no progress to show.
     */
    @Serializable
    data class JobStatus(
        val state: String,
        @SerialName("pages_done") val pagesDone: Long = 0,
        @SerialName("pages_total") val pagesTotal: Long = 0,
        @SerialName("queue_ms") val queueMs: Long? = null,
        @SerialName("gpu_ms") val gpuMs: Long? = null,
        val error: String? = null,
        @SerialName("colorized_pages") val colorizedPages: Long? = null,
        @SerialName("reduced_retry_pages") val reducedRetryPages: Long? = null,
        @SerialName("fallback_pages") val fallbackPages: Long? = null,
        @SerialName("fallback_page_names") val fallbackPageNames: List<String> = emptyList(),
        val partial: Boolean = false,
    )

    @Serializable
    private data class Discovery(@SerialName("server_url") val serverUrl: String)

    /**
     * Only ServiceException becomes a Failure; any other exception, cancellation included,
     * propagates to the caller.
     */
    suspend fun checkHealth(url: String, token: String): Result = try {
        Result.Success(health(url, token))
    } catch (e: ServiceException) {
        Result.Failure(e.reason)
    }

    suspend fun fetchDiscoveredServerUrl(discoveryUrl: String, token: String): DiscoveryResult {
        val serverUrl = try {
            // Surrounding spaces and all trailing slashes are removed, so a value ending in
            // "/api//" is kept as ending in "/api". A discovery body that is not valid JSON, or
            // that has no server_url, fails here at the Fetch stage as InvalidResponse.
            call(parse(discoveryUrl), token) { decode<Discovery>(it).serverUrl.trim().trimEnd('/') }
        } catch (e: ServiceException) {
            return DiscoveryResult.Failure(DiscoveryFailureStage.Fetch, e.reason)
        }
        // toHttpUrlOrNull gives null for anything that is not a well-formed http or https URL. The
        // health check is then skipped.
        if (serverUrl.toHttpUrlOrNull() == null) return DiscoveryResult.InvalidDiscoveredUrl
        // The discovered server is checked with the same token that fetched the discovery
        // document.
        return when (val result = checkHealth(serverUrl, token)) {
            is Result.Success -> DiscoveryResult.Success(serverUrl, result.health)
            is Result.Failure -> DiscoveryResult.Failure(DiscoveryFailureStage.Verify, result.reason)
        }
    }

    /** Health of the saved server; throws [ServiceException] when it can't be reached. */
    suspend fun health(): HealthInfo = endpoint().let { (url, token) -> health(url, token) }

    /**
     * addPathSegment appends "health" as an encoded segment after the parsed base path.
     */
    private suspend fun health(url: String, token: String): HealthInfo =
        call(parse(url).newBuilder().addPathSegment("health").build(), token) { decode<HealthInfo>(it) }

    suspend fun submit(
        mode: ColorizationJob.Mode,
        optimizeOutput: Boolean,
        archive: File,
        onProgress: suspend (sent: Long, total: Long) -> Unit,
    ): Submission {
        // The endpoint is read once, so the request URL and the bearer token come from the same
        // saved pair.
        val (url, token) = endpoint()
        // The mode is sent in lower case, so STANDARD goes out as "standard". optimize_output is
        // sent as "true" or "false".
        val target = parse(url).newBuilder().addPathSegment("jobs")
            .addQueryParameter("mode", mode.name.lowercase())
            .addQueryParameter("optimize_output", optimizeOutput.toString())
            .build()
        // The archive is streamed from disk in chunks rather than loaded into memory.
        val body = object : RequestBody() {
            override fun contentType() = "application/zip".toMediaType()
            // A non-negative length lets OkHttp send a Content-Length header instead of chunked
            // encoding.
            override fun contentLength() = archive.length()
            override fun writeTo(sink: BufferedSink) {
                val total = archive.length()
                var sent = 0L
                val buffer = ByteArray(64 * 1024)
                archive.inputStream().use { input ->
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        sink.write(buffer, 0, read)
                        sent += read
                        // writeTo is not a suspend function, so runBlocking holds the writing
                        // thread until onProgress returns. With typical full reads, a 204800-byte
                        // archive reports 65536, 131072, 196608 and then 204800.
                        runBlocking { onProgress(sent, total) }
                    }
                }
            }
        }
        // The POST is passed through call's method parameter. The reply must decode as a
        // Submission, or the upload ends with InvalidResponse.
        return call(target, token, { post(body) }) { decode<Submission>(it) }
    }

    suspend fun status(serverJobId: String): JobStatus {
        val (url, token) = endpoint()
        return call(jobUrl(url, serverJobId), token) { decode<JobStatus>(it) }
    }

    /** Writes the result archive to [output] and returns its size in bytes. */
    suspend fun downloadResult(
        serverJobId: String,
        output: OutputStream,
        onProgress: suspend (received: Long, total: Long?) -> Unit,
    ): Long {
        val (url, token) = endpoint()
        // The result URL is the job URL with "result" appended as a further segment.
        val target = jobUrl(url, serverJobId).newBuilder().addPathSegment("result").build()
        return call(target, token) { response ->
            val body = response.body
            // OkHttp reports -1 when the length is unknown, and that becomes a null total for
            // onProgress.
            val total = body.contentLength().takeIf { it >= 0 }
            var received = 0L
            val buffer = ByteArray(64 * 1024)
            body.byteStream().use { input ->
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    // output is only written to, never closed here; the caller owns it. Because
                    // this write runs inside call, an IOException while writing also surfaces as a
                    // Network failure.
                    output.write(buffer, 0, read)
                    received += read
                    // As in submit, runBlocking bridges the suspend callback, and it is called
                    // once per chunk received.
                    runBlocking { onProgress(received, total) }
                }
            }
            // The byte count of the streamed body becomes call's result.
            received
        }
    }

    suspend fun cancelJob(serverJobId: String) {
        val (url, token) = endpoint()
        // The read lambda ignores the body. A non-2xx reply still throws ServerError, and a 401 or
        // 403 throws Unauthorized.
        call(jobUrl(url, serverJobId), token, { delete() }) { }
    }

    /**
     * addPathSegment percent-encodes the job id, so a slash inside it stays in one segment instead
     * of adding a path level.
     */
    private fun jobUrl(url: String, serverJobId: String): HttpUrl =
        parse(url).newBuilder().addPathSegment("jobs").addPathSegment(serverJobId).build()

    private fun parse(url: String): HttpUrl {
        // A blank value is reported as NotConfigured, not as an invalid URL; the message of an
        // unparsable one shows the raw value.
        if (url.isBlank()) throw ServiceException(FailureReason.NotConfigured, "No colorization server is set")
        return url.trim().toHttpUrlOrNull() ?: throw ServiceException(FailureReason.InvalidUrl, "Invalid server URL: $url")
    }

    private inline fun <reified T> decode(response: Response): T = try {
        // kotlinx.serialization's SerializationException extends IllegalArgumentException, so both
        // malformed JSON and missing required fields land in the catch below.
        json.decodeFromString<T>(response.body.string())
    } catch (e: IllegalArgumentException) {
        throw ServiceException(FailureReason.InvalidResponse, "Invalid colorization server response")
    }

    private suspend fun <T> call(
        url: HttpUrl,
        token: String,
        method: Request.Builder.() -> Request.Builder = { get() },
        read: (Response) -> T,
    ): T = runInterruptible(Dispatchers.IO) {
        // The method lambda is applied after the URL and Authorization header are set; it defaults
        // to GET.
        val request = Request.Builder().url(url).header("Authorization", "Bearer $token").method().build()
        try {
            // use closes the response after read returns or throws, so read must consume the body
            // inside its lambda.
            client().newCall(request).execute().use { response ->
                when {
                    // 401 and 403 are tested before isSuccessful, so a rejected token is not
                    // reported as a generic server error.
                    response.code == 401 || response.code == 403 ->
                        throw ServiceException(FailureReason.Unauthorized, "The colorization server rejected the API token")
                    !response.isSuccessful ->
                        throw ServiceException(FailureReason.ServerError, "Colorization server error ${response.code}: ${response.body.string().take(200)}")
                    else -> read(response)
                }
            }
        } catch (e: ServiceException) {
            throw e
        } catch (e: SSLException) {
            // SSLException is itself an IOException, so this branch has to come before the generic
            // one below.
            throw ServiceException(FailureReason.SecureConnection, e.message ?: "Secure connection failed")
        } catch (e: InterruptedIOException) {
            // SocketTimeoutException extends InterruptedIOException, so connect and read timeouts
            // are both reported as Timeout.
            throw ServiceException(FailureReason.Timeout, e.message ?: "Colorization server timed out")
        } catch (e: IOException) {
            throw ServiceException(FailureReason.Network, e.message ?: "Colorization server unreachable")
        }
    }
}
