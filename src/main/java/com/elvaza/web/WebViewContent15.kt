/*
 * Re-invokes ThrowablesKt.WebView with the arguments it captured, passing along the composer it is
 * handed. The captured $$changed mask is forwarded through updateChangedFlags with its lowest bit
 * set, and the changed argument of invoke is not used.
 */
package com.elvaza.web

import android.webkit.WebView
import android.widget.FrameLayout

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Stack

import kotlin.jvm.internal.Lambda

import logcat.ThrowablesKt

class `WebViewKt$WebView$15`(
    @JvmField val `$state`: WebViewState,
    @JvmField val `$layoutParams`: FrameLayout.LayoutParams,
    @JvmField val `$captureBackPresses`: Boolean,
    @JvmField val `$navigator`: WebViewNavigator,
    @JvmField val `$onCreated`: Function1<*, Unit>,
    @JvmField val `$onDispose`: Function1<*, Unit>,
    @JvmField val `$client`: AccompanistWebViewClient,
    @JvmField val `$chromeClient`: AccompanistWebChromeClient,
    @JvmField val `$factory`: Function1<*, WebView>?,
    @JvmField val `$$changed`: Int
) : Lambda<Unit>(2), Function2<GapComposer?, Int, Unit> {
    override fun invoke(composer: GapComposer?, changed: Int) {
        // Setting bit 0 turns a captured mask such as 0b0110 into 0b0111 before it goes through
        // updateChangedFlags.
        ThrowablesKt.WebView(
            `$state`,
            `$layoutParams`,
            `$captureBackPresses`,
            `$navigator`,
            `$onCreated`,
            `$onDispose`,
            `$client`,
            `$chromeClient`,
            `$factory`,
            composer,
            Stack.updateChangedFlags(`$$changed` or 0b0001)
        )
    }
}
