/*
 * Runs one of two one-argument bodies chosen by classId, reusing the same captured fields in
 * different roles. Branch 0 builds or obtains a WebView from a Context, configures it and records
 * it in WebViewState. The other branch draws with a temporary density and layout direction, then
 * restores the previous pair afterwards.
 */
package com.elvaza.web

import android.content.Context
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.compose.material3.`FabVisibleNode$$ExternalSyntheticLambda3`
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

import kotlin.jvm.internal.Lambda

/** Function1 shared by several call sites; [classId] selects which body runs. */
class `WebViewKt$WebView$13`(
    @JvmField val `$factory`: Function1<*, *>?,
    @JvmField val `$onCreated`: Any?,
    @JvmField val `$layoutParams`: Any?,
    @JvmField val `$state`: Any?,
    @JvmField val `$chromeClient`: Any?,
    @JvmField val `$client`: Any?,
    @JvmField val classId: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (classId) {
            0 -> {
                val context = arg as Context
                val state = `$state` as WebViewState
                // The optional factory is tried first; a missing factory or a null result falls
                // back to a plain WebView(context).
                val view: WebView = if (null != `$factory`) {
                    (`$factory` as Function1<Context, WebView?>).invoke(context)
                } else {
                    null
                } ?: WebView(context)

                (`$onCreated` as (WebView) -> Unit).invoke(view)
                // onCreated has already run at this point, so it saw the view before layout
                // params, saved state and clients were applied.
                view.layoutParams = `$layoutParams` as FrameLayout.LayoutParams
                // Saved view state is restored only when present; a null viewState leaves the view
                // fresh.
                state.viewState?.apply {
                    view.restoreState(this)
                }

                view.webChromeClient = `$chromeClient` as AccompanistWebChromeClient
                view.webViewClient = `$client` as AccompanistWebViewClient

                // The view is recorded in state only after every setting above has been applied.
                state.webView = view
                view
            }
            else -> {
                // In this branch the fields take new meanings: $layoutParams and $state supply the
                // density and direction to draw with, while $chromeClient and $client hold the
                // pair restored afterwards.
                val scope = arg as DrawScope
                val direction = `$client` as LayoutDirection
                val density = `$chromeClient` as Density
                val drawContext = scope.drawContext
                val drawDensity = `$layoutParams` as Density
                val drawDirection = `$state` as LayoutDirection
                drawContext.setDensity(drawDensity)
                drawContext.setLayoutDirection(drawDirection)
                // The finally block puts the earlier density and direction back even when the draw
                // lambda throws.
                try {
                    (`$factory` as `FabVisibleNode$$ExternalSyntheticLambda3`).invoke(`$onCreated` as LayoutNodeDrawScope)
                } finally {
                    val restoredContext = scope.drawContext
                    restoredContext.setDensity(density)
                    restoredContext.setLayoutDirection(direction)
                }
                Unit
            }
        }
    }
}
