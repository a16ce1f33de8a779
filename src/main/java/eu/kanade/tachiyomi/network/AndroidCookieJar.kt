package eu.kanade.tachiyomi.network

import android.webkit.CookieManager

/**
 * The cookies of the app's web requests, kept by the platform's cookie manager.
 */
class AndroidCookieJar {
    val manager: CookieManager get() = CookieManager.getInstance()
}
