package eu.kanade.tachiyomi.network

import android.content.Context
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketAddress
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.decodeCertificatePem

/**
 * Holds the app's shared OkHttp client. Two system properties point it at a server on this
 * machine, and nothing changes when neither is set:
 * - `network.hostOverrides`: `host=ip:port` pairs split by commas; a listed host resolves to that
 *   address and its connections go to that port, while TLS still names and verifies the host;
 * - `network.trustedCertificate`: a PEM file whose certificate is trusted beside the platform's.
 */
class NetworkHelper(private val context: Context) {

    /** The cookies of web requests, for the settings that clear them. */
    val cookieJar = AndroidCookieJar()

    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .callTimeout(2, TimeUnit.MINUTES)
        .apply {
            val overrides = System.getProperty("network.hostOverrides").orEmpty()
                .split(',')
                .filter { it.contains('=') }
                .associate { entry ->
                    val (host, target) = entry.split('=', limit = 2).map(String::trim)
                    host to InetSocketAddress(target.substringBeforeLast(':'), target.substringAfterLast(':').toInt())
                }
            if (overrides.isNotEmpty()) {
                dns { hostname ->
                    overrides[hostname]?.let { listOf(InetAddress.getByAddress(hostname, it.address.address)) }
                        ?: Dns.SYSTEM.lookup(hostname)
                }
                socketFactory(OverrideSocketFactory(overrides))
            }
            System.getProperty("network.trustedCertificate")?.let { path ->
                val certificates = HandshakeCertificates.Builder()
                    .addPlatformTrustedCertificates()
                    .addTrustedCertificate(File(path).readText().decodeCertificatePem())
                    .build()
                sslSocketFactory(certificates.sslSocketFactory(), certificates.trustManager)
            }
        }
        .build()

    /**
     * Sends a connection aimed at an overridden host (its address carries the host name given by
     * the Dns above) to the override's port.
     */
    private class OverrideSocketFactory(private val overrides: Map<String, InetSocketAddress>) : SocketFactory() {
        override fun createSocket(): Socket = object : Socket() {
            override fun connect(endpoint: SocketAddress, timeout: Int) {
                // toString gives "host/ip" without a reverse lookup
                val target = (endpoint as? InetSocketAddress)?.address?.toString()?.substringBefore('/')?.let(overrides::get)
                super.connect(target?.let { InetSocketAddress((endpoint as InetSocketAddress).address, it.port) } ?: endpoint, timeout)
            }
        }

        override fun createSocket(host: String, port: Int) = createSocket().apply { connect(InetSocketAddress(host, port)) }

        override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int) =
            createSocket().apply {
                bind(InetSocketAddress(localHost, localPort))
                connect(InetSocketAddress(host, port))
            }

        override fun createSocket(host: InetAddress, port: Int) = createSocket().apply { connect(InetSocketAddress(host, port)) }

        override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int) =
            createSocket().apply {
                bind(InetSocketAddress(localAddress, localPort))
                connect(InetSocketAddress(address, port))
            }
    }
}
