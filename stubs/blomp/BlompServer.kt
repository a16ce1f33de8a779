/*
 * Stand-in for the Blomp cloud storage service: OpenStack Keystone v2 token login plus the Swift
 * object-storage calls that BlompCloudStorageClient makes (container HEAD/PUT, JSON listing with
 * prefix, marker and limit; object PUT/GET/HEAD/DELETE with X-Object-Meta-* headers, If-Match and
 * If-None-Match: * answered with 412, 401 for an unknown token). It speaks HTTPS on a loopback
 * port with a certificate it makes for authenticate.blomp.com and storage.blomp.com and keeps the
 * stored objects in memory. NetworkHelper's `network.hostOverrides` and
 * `network.trustedCertificate` settings (see systemProperties) point the app at it.
 * Alone: `main(port, username, password)` serves until killed and prints those settings.
 */
package blomp

import java.io.BufferedInputStream
import java.io.Closeable
import java.io.DataInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.InetAddress
import java.net.Socket
import java.security.MessageDigest
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import kotlin.concurrent.thread
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

class BlompServer(
    /** Passwords by username; the container of each account is named after the user. */
    val accounts: MutableMap<String, String> = ConcurrentHashMap(),
    port: Int = 0,
) : Closeable {
    class StoredObject(
        val bytes: ByteArray,
        val contentType: String,
        val metadata: Map<String, String>,
        val etag: String,
        val lastModified: String,
    )

    private class Reply(val code: Int, val headers: Map<String, String> = emptyMap(), val body: ByteArray = ByteArray(0))

    val certificate: HeldCertificate = HeldCertificate.Builder()
        .addSubjectAlternativeName(AUTH_HOST)
        .addSubjectAlternativeName(STORAGE_HOST)
        .build()
    private val serverSocket = HandshakeCertificates.Builder().heldCertificate(certificate).build()
        .sslContext().serverSocketFactory.createServerSocket(port, 50, InetAddress.getLoopbackAddress())
    val port: Int get() = serverSocket.localPort

    /** Objects by name, in containers keyed "username/container". */
    val containers = ConcurrentHashMap<String, ConcurrentSkipListMap<String, StoredObject>>()
    private val tokens = ConcurrentHashMap<String, String>()

    fun start() = apply {
        thread(isDaemon = true, name = "blomp-stand-in") {
            while (true) {
                val socket = try { serverSocket.accept() } catch (_: IOException) { break }
                thread(isDaemon = true) { socket.use(::serve) }
            }
        }
    }

    /** Writes the certificate to certificateFile and gives the settings that point NetworkHelper here. */
    fun systemProperties(certificateFile: File): Map<String, String> {
        certificateFile.writeText(certificate.certificatePem())
        return mapOf(
            "network.hostOverrides" to "$AUTH_HOST=127.0.0.1:$port,$STORAGE_HOST=127.0.0.1:$port",
            "network.trustedCertificate" to certificateFile.absolutePath,
        )
    }

    override fun close() = serverSocket.close()

    private fun serve(socket: Socket) {
        val input = BufferedInputStream(socket.getInputStream())
        val requestLine = readLine(input) ?: return
        val (method, target) = requestLine.split(' ')
        val headers = generateSequence { readLine(input)?.takeIf(String::isNotEmpty) }
            .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
        // Only Content-Length bodies are read, so a chunked upload, which Swift accepts, arrives
        // here as an empty body.
        val body = ByteArray(headers["content-length"]?.toInt() ?: 0).also { DataInputStream(input).readFully(it) }
        val reply = try {
            handle(method, "https://$AUTH_HOST$target".toHttpUrl(), headers, body)
        } catch (_: Exception) {
            Reply(400)
        }
        val length = reply.headers["Content-Length"] ?: reply.body.size.toString()
        val head = buildString {
            append("HTTP/1.1 ${reply.code} ${if (reply.code < 400) "OK" else "Error"}\r\n")
            (reply.headers - "Content-Length").forEach { (name, value) -> append("$name: $value\r\n") }
            append("Content-Length: $length\r\nConnection: close\r\n\r\n")
        }
        socket.getOutputStream().apply {
            write(head.encodeToByteArray())
            if (method != "HEAD") write(reply.body)
            flush()
        }
    }

    private fun handle(method: String, url: HttpUrl, headers: Map<String, String>, body: ByteArray): Reply {
        if (method == "POST" && url.encodedPath == "/v2.0/tokens") return login(body)
        val segments = url.pathSegments
        // Requests on the account itself, with no container segment, get 404 here, where Swift
        // lists the account's containers.
        if (segments.size < 3 || segments[0] != "v1") return Reply(404)
        val user = tokens[headers["x-auth-token"]]
        if (user == null || segments[1] != "AUTH_$user") return Reply(401)
        val containerKey = "$user/${segments[2]}"
        val name = segments.drop(3).joinToString("/")
        if (name.isEmpty()) {
            // Container PUT answers 201 even when the container exists, where Swift answers 202
            // for an existing one.
            return when (method) {
                "HEAD" -> Reply(if (containers.containsKey(containerKey)) 204 else 404)
                "PUT" -> Reply(201).also { containers.putIfAbsent(containerKey, ConcurrentSkipListMap()) }
                "GET" -> list(containers[containerKey] ?: return Reply(404), url)
                else -> Reply(405)
            }
        }
        val container = containers[containerKey] ?: return Reply(404)
        val existing = container[name]
        return when (method) {
            "PUT" -> {
                val ifMatch = headers["if-match"]?.trim('"')
                if ((headers["if-none-match"] == "*" && existing != null) || (ifMatch != null && existing?.etag != ifMatch)) {
                    return Reply(412)
                }
                val stored = StoredObject(
                    bytes = body,
                    contentType = headers["content-type"] ?: "application/octet-stream",
                    metadata = headers.filterKeys { it.startsWith(META) }.mapKeys { it.key.removePrefix(META) },
                    etag = MessageDigest.getInstance("MD5").digest(body).joinToString("") { "%02x".format(it) },
                    lastModified = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)),
                )
                container[name] = stored
                Reply(201, mapOf("ETag" to stored.etag, "Last-Modified" to stored.lastModified))
            }
            "GET", "HEAD" -> existing?.let { stored ->
                val objectHeaders = mapOf(
                    "Content-Type" to stored.contentType,
                    "ETag" to stored.etag,
                    "Last-Modified" to stored.lastModified,
                    "Content-Length" to stored.bytes.size.toString(),
                ) + stored.metadata.mapKeys { "X-Object-Meta-" + it.key }
                // Range and conditional headers are ignored, so the whole object comes back with
                // 200, where Swift answers Range with 206 and a matching If-None-Match with 304.
                Reply(200, objectHeaders, stored.bytes)
            } ?: Reply(404)
            "DELETE" -> Reply(if (container.remove(name) != null) 204 else 404)
            else -> Reply(405)
        }
    }

    private fun login(body: ByteArray): Reply {
        val credentials = Json.parseToJsonElement(body.decodeToString()).jsonObject
            .getValue("auth").jsonObject.getValue("passwordCredentials").jsonObject
        val username = credentials.getValue("username").jsonPrimitive.content
        if (accounts[username] != credentials.getValue("password").jsonPrimitive.content) return Reply(401)
        val token = UUID.randomUUID().toString()
        tokens[token] = username
        val publicUrl = "https://$STORAGE_HOST/v1".toHttpUrl().newBuilder().addPathSegment("AUTH_$username").build()
        val access = buildJsonObject {
            put(
                "access",
                buildJsonObject {
                    // Tokens never lapse here and stay in the token map for good, while Keystone
                    // tokens expire.
                    put("token", buildJsonObject { put("id", token); put("expires", "2099-01-01T00:00:00Z") })
                    put(
                        "serviceCatalog",
                        buildJsonArray {
                            add(
                                buildJsonObject {
                                    put("type", "object-store")
                                    put("endpoints", buildJsonArray { add(buildJsonObject { put("publicURL", publicUrl.toString()) }) })
                                },
                            )
                        },
                    )
                },
            )
        }
        return Reply(200, mapOf("Content-Type" to "application/json"), access.toString().encodeToByteArray())
    }

    private fun list(container: ConcurrentSkipListMap<String, StoredObject>, url: HttpUrl): Reply {
        val prefix = url.queryParameter("prefix").orEmpty()
        val marker = url.queryParameter("marker")
        // delimiter and end_marker, which Swift listings support, are ignored here.
        val entries = (if (marker == null) container else container.tailMap(marker, false)).entries
            .filter { it.key.startsWith(prefix) }
            .take(url.queryParameter("limit")?.toInt() ?: 10_000)
        val listing = buildJsonArray {
            entries.forEach { (name, stored) ->
                add(
                    buildJsonObject {
                        put("name", name)
                        put("bytes", stored.bytes.size)
                        put("content_type", stored.contentType)
                        // last_modified uses the RFC 1123 form of the Last-Modified header, while
                        // Swift listings give an ISO 8601 timestamp.
                        put("last_modified", stored.lastModified)
                        put("hash", stored.etag)
                    },
                )
            }
        }
        return Reply(200, mapOf("Content-Type" to "application/json; charset=utf-8"), listing.toString().encodeToByteArray())
    }

    private fun readLine(input: InputStream): String? {
        val line = StringBuilder()
        while (true) {
            when (val byte = input.read()) {
                -1 -> return line.takeIf { it.isNotEmpty() }?.toString()
                '\n'.code -> return line.toString().trimEnd('\r')
                else -> line.append(byte.toChar())
            }
        }
    }

    companion object {
        const val AUTH_HOST = "authenticate.blomp.com"
        const val STORAGE_HOST = "storage.blomp.com"
        private const val META = "x-object-meta-"
    }
}

/** Serves on args[0] (default 8443) with the account args[1]/args[2] and prints the app's settings. */
fun main(args: Array<String>) {
    val server = BlompServer(port = args.getOrNull(0)?.toInt() ?: 8443)
    server.accounts[args.getOrElse(1) { "reader" }] = args.getOrElse(2) { "secret" }
    val settings = server.start().systemProperties(File("target/blomp-stand-in.pem"))
    println(settings.entries.joinToString(" ") { "-D${it.key}=${it.value}" })
    Thread.currentThread().join()
}
