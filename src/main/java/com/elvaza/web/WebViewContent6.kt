/*
 * Re-invokes the ThrowablesKt.WebView overload that takes a Modifier, forwarding every captured
 * argument and the composer it receives. The captured $$changed mask gets bit 0 set before
 * updateChangedFlags, while $$default passes through unchanged; the changed argument of invoke
 * itself is unused.
 */
package com.elvaza.web

import android.webkit.WebView

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Stack
import androidx.compose.ui.Modifier

import kotlin.jvm.internal.Lambda

import logcat.ThrowablesKt

class `WebViewKt$WebView$6`(
    @JvmField val `$state`: WebViewState,
    @JvmField val `$modifier`: Modifier,
    @JvmField val `$captureBackPresses`: Boolean,
    @JvmField val `$navigator`: WebViewNavigator,
    @JvmField val `$onCreated`: Function1<*, Unit>,
    @JvmField val `$onDispose`: Function1<*, Unit>,
    @JvmField val `$client`: AccompanistWebViewClient,
    @JvmField val `$chromeClient`: AccompanistWebChromeClient,
    @JvmField val `$factory`: Function1<*, WebView>?,
    @JvmField val `$$changed`: Int,
    @JvmField val `$$default`: Int
) : Lambda<Unit>(2), Function2<GapComposer?, Int, Unit> {
    override fun invoke(composer: GapComposer?, changed: Int) {
        // Both masks are fixed at construction, so a captured $$changed of 0 always reaches
        // updateChangedFlags as 1, whatever changed value invoke receives.
        ThrowablesKt.WebView(
            `$state`,
            `$modifier`,
            `$captureBackPresses`,
            `$navigator`,
            `$onCreated`,
            `$onDispose`,
            `$client`,
            `$chromeClient`,
            `$factory`,
            composer,
            Stack.updateChangedFlags(`$$changed` or 0b0001),
            `$$default`
        )
    }
}
