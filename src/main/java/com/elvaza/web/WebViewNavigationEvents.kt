package com.elvaza.web

import android.webkit.WebView

import kotlinx.coroutines.CoroutineScope

/** Suspend block shared by two call sites; [classId] selects which body runs. */
class `WebViewKt$WebView$12$1`(
    @JvmField val `$navigator`: WebViewNavigator,
    @JvmField val `$wv`: WebView,
    @JvmField val classId: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * Id 0 hands events to the navigator. Any other id collects navigationEvents and suspends
     * until the flow ends or the scope is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (classId) {
            0 -> `$navigator`.handleNavigationEvents(`$wv`)
            else -> `$navigator`.navigationEvents.collect(`WebViewKt$WebView$12$2$2`(`$wv`, 1))
        }
    }
}
