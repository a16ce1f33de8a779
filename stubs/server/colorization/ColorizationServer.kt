/*
 * Stand-in for the remote colorization server (a GPU backend that can't be had here). It speaks the
 * protocol of the app's ColorizationConnectionService on loopback only: health, discovery, job
 * submit, progress, result and cancel, all behind a bearer API token. Pages are coloured
 * deterministically on the CPU: each pixel's luma is mapped through a fixed warm palette.
 * STANDARD jobs take a chapter CBZ and return a CBZ with the same page names (JPEG pages when
 * optimize_output=true). OPTIMIZED jobs take an "optimized-v1" inference-input archive and return
 * a "color-result" archive: the same manifest pages plus colors/<id>.png at the inference size.
 * Start it alone with: mvn -q compile exec:java -Dexec.mainClass=server.colorization.ColorizationServerKt -Dexec.args="8765 TOKEN"
 */
package server.colorization

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class ColorizationServer(
    private val token: String,
    port: Int = 0,
    /** Time spent per page, so progress can be watched and a running job cancelled. */
    @Volatile var pageDelayMs: Long = 100,
) : Closeable {
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val workers = Executors.newCachedThreadPool { Thread(it, "colorization-server").apply { isDaemon = true } }
    val jobs = ConcurrentHashMap<String, Job>()

    val url: String get() = "http://127.0.0.1:${http.address.port}"
    val discoveryUrl: String get() = "$url/discovery"

    class Job(val id: String, val mode: String, val optimizeOutput: Boolean, val input: ByteArray) {
        @Volatile var state = "queued"
        @Volatile var pagesDone = 0
        @Volatile var pagesTotal = 0
        @Volatile var error: String? = null
        @Volatile var result: ByteArray? = null
        val submittedAt = System.currentTimeMillis()
        @Volatile var startedAt = 0L
        @Volatile var finishedAt = 0L
    }

    init {
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
        http.executor = workers
        http.start()
    }

    override fun close() {
        http.stop(0)
        workers.shutdownNow()
    }

    private fun handle(exchange: HttpExchange) {
        if (exchange.requestHeaders.getFirst("Authorization") != "Bearer $token") {
            return exchange.reply(401, """{"error":"invalid token"}""")
        }
        val path = exchange.requestURI.path.trimEnd('/').split('/').filter(String::isNotEmpty)
        val method = exchange.requestMethod
        when {
            path == listOf("health") -> exchange.reply(200, buildJsonObject {
                put("status", "ok")
                put("gpu_name", "Stand-in CPU colorizer")
                put("backend_version", "stand-in 1.0")
                put("active_jobs", jobs.values.count { it.state == "queued" || it.state == "running" })
            }.toString())
            path == listOf("discovery") -> exchange.reply(200, buildJsonObject { put("server_url", url) }.toString())
            path == listOf("jobs") && method == "POST" -> {
                val query = exchange.requestURI.query.orEmpty().split('&').associate { it.substringBefore('=') to it.substringAfter('=') }
                val job = Job(UUID.randomUUID().toString(), query["mode"] ?: "standard", query["optimize_output"] == "true", exchange.requestBody.readBytes())
                jobs[job.id] = job
                workers.execute { run(job) }
                exchange.reply(202, buildJsonObject { put("job_id", job.id); put("identity", "stand-in:${job.id}") }.toString())
            }
            path.size >= 2 && path[0] == "jobs" -> {
                val job = jobs[path[1]] ?: return exchange.reply(404, """{"error":"no such job"}""")
                when {
                    path.size == 2 && method == "DELETE" -> {
                        if (job.state == "queued" || job.state == "running") job.state = "cancelled"
                        exchange.reply(204, null)
                    }
                    path.size == 2 -> exchange.reply(200, status(job))
                    path.size == 3 && path[2] == "result" -> {
                        val result = job.result ?: return exchange.reply(409, """{"error":"job is ${job.state}"}""")
                        exchange.responseHeaders.add("Content-Type", "application/zip")
                        exchange.sendResponseHeaders(200, result.size.toLong())
                        exchange.responseBody.write(result)
                    }
                    else -> exchange.reply(404, """{"error":"not found"}""")
                }
            }
            else -> exchange.reply(404, """{"error":"not found"}""")
        }
    }

    private fun status(job: Job): String = buildJsonObject {
        put("state", job.state)
        put("pages_done", job.pagesDone)
        put("pages_total", job.pagesTotal)
        if (job.startedAt > 0) put("queue_ms", job.startedAt - job.submittedAt)
        if (job.finishedAt > 0) put("gpu_ms", job.finishedAt - job.startedAt)
        job.error?.let { put("error", it) }
        if (job.state == "completed") {
            put("colorized_pages", job.pagesTotal)
            put("reduced_retry_pages", 0)
            put("fallback_pages", 0)
            put("fallback_page_names", JsonArray(emptyList()))
            put("partial", false)
        }
    }.toString()

    private fun HttpExchange.reply(code: Int, body: String?) {
        val bytes = body?.toByteArray()
        if (bytes != null) responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(code, bytes?.size?.toLong() ?: -1)
        bytes?.let(responseBody::write)
    }

    private fun run(job: Job) {
        job.startedAt = System.currentTimeMillis()
        if (job.state == "cancelled") return
        job.state = "running"
        try {
            val entries = unzip(job.input)
            val output = ByteArrayOutputStream()
            ZipOutputStream(output).use { zip ->
                if (job.mode == "optimized") colorOptimized(job, entries, zip) else colorStandard(job, entries, zip)
            }
            if (job.state != "running") return
            job.result = output.toByteArray()
            job.finishedAt = System.currentTimeMillis()
            job.state = "completed"
        } catch (e: Exception) {
            job.error = e.message ?: e.toString()
            job.finishedAt = System.currentTimeMillis()
            job.state = "failed"
        }
    }

    private fun colorStandard(job: Job, entries: List<Pair<String, ByteArray>>, zip: ZipOutputStream) {
        val pages = entries.filter { it.first.substringAfterLast('.').lowercase() in setOf("jpg", "jpeg", "png") }
        require(pages.isNotEmpty()) { "Archive contains no pages" }
        job.pagesTotal = pages.size
        for ((name, bytes) in pages) {
            if (!page(job)) return
            val jpeg = job.optimizeOutput || name.substringAfterLast('.').lowercase() != "png"
            val outName = if (job.optimizeOutput) name.substringBeforeLast('.') + ".jpg" else name
            zip.putNextEntry(ZipEntry(outName))
            zip.write(encode(colorize(decode(name, bytes), null, null), jpeg))
            zip.closeEntry()
            job.pagesDone++
        }
    }

    private fun colorOptimized(job: Job, entries: List<Pair<String, ByteArray>>, zip: ZipOutputStream) {
        val byName = entries.toMap()
        val manifest = Json.parseToJsonElement(byName["manifest.json"]?.decodeToString() ?: error("Manifest is missing")).jsonObject
        require(manifest["protocol"]?.jsonPrimitive?.content == "optimized-v1" && manifest["kind"]?.jsonPrimitive?.content == "inference-input") {
            "Unsupported optimized archive"
        }
        val pages = manifest["pages"]!!.jsonArray.map { it.jsonObject }
        job.pagesTotal = pages.size
        for (page in pages) {
            if (!page(job)) return
            val field = { key: String -> page[key]!!.jsonPrimitive.content }
            val image = decode(field("inference_name"), byName[field("inference_name")] ?: error("Missing ${field("inference_name")}"))
            zip.putNextEntry(ZipEntry(field("color_name")))
            zip.write(encode(colorize(image, field("inference_width").toInt(), field("inference_height").toInt()), false))
            zip.closeEntry()
            job.pagesDone++
        }
        zip.putNextEntry(ZipEntry("manifest.json"))
        zip.write(JsonObject(manifest + ("kind" to JsonPrimitive("color-result"))).toString().toByteArray())
        zip.closeEntry()
    }

    /** Waits the per-page time; false once the job was cancelled. */
    private fun page(job: Job): Boolean {
        if (pageDelayMs > 0) Thread.sleep(pageDelayMs)
        return job.state == "running"
    }

    private fun unzip(bytes: ByteArray): List<Pair<String, ByteArray>> = ZipInputStream(ByteArrayInputStream(bytes)).use { zip ->
        generateSequence { zip.nextEntry }.filterNot { it.isDirectory }.map { it.name to zip.readBytes() }.toList()
    }.also { require(it.isNotEmpty()) { "Upload is not a zip archive" } }

    private fun decode(name: String, bytes: ByteArray): BufferedImage =
        ImageIO.read(ByteArrayInputStream(bytes)) ?: error("Cannot decode page $name")

    /** Maps each pixel's luma to a warm tint: dark lines stay dark, light areas turn cream/orange. */
    private fun colorize(source: BufferedImage, width: Int?, height: Int?): BufferedImage {
        val w = width ?: source.width
        val h = height ?: source.height
        val out = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until h) {
            for (x in 0 until w) {
                val rgb = source.getRGB(x * source.width / w, y * source.height / h)
                val luma = (299 * (rgb shr 16 and 0xFF) + 587 * (rgb shr 8 and 0xFF) + 114 * (rgb and 0xFF)) / 1000
                val r = (luma + 40).coerceAtMost(255)
                val g = (luma * 9 / 10 + 10).coerceAtMost(255)
                val b = luma * 6 / 10
                out.setRGB(x, y, (r shl 16) or (g shl 8) or b)
            }
        }
        return out
    }

    private fun encode(image: BufferedImage, jpeg: Boolean): ByteArray =
        ByteArrayOutputStream().also { ImageIO.write(image, if (jpeg) "jpg" else "png", it) }.toByteArray()
}

fun main(args: Array<String>) {
    val server = ColorizationServer(token = args.getOrElse(1) { "colorization-token" }, port = args.getOrElse(0) { "8765" }.toInt())
    println("Colorization server stand-in at ${server.url} (discovery: ${server.discoveryUrl})")
    Thread.currentThread().join()
}
