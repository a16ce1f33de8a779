/*
 * Bundles the given client with headers whose only entry is the supplied User-Agent.
 */
package exh.md.handlers

import okhttp3.Headers
import okhttp3.OkHttpClient

class ComikeyHandler(cloudflareClient: OkHttpClient, userAgent: String) {
    val headers = Headers.Builder()
        .add("User-Agent", userAgent)
        .build()

    val client = cloudflareClient
}
