package eu.kanade.tachiyomi.network

import android.webkit.ValueCallback

/**
 * The callback handed to CookieManager.removeAllCookies; the result is not used.
 */
class RemoveAllCookiesCallback : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean?) = Unit
}
