/*
 * Content lambda for a BoxWithConstraints scope: it reads the scope's constraints and calls
 * ThrowablesKt.WebView with FrameLayout params sized from them. Each axis gets MATCH_PARENT when
 * the constraints fix that dimension, and WRAP_CONTENT otherwise. Before the call it derives dirty
 * flags and may skip the whole group when the composer allows it. The captured dirty bits are
 * repacked into the changed mask passed to the inner call.
 */
package com.elvaza.web

import android.widget.FrameLayout

import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.unit.Constraints

import kotlin.jvm.internal.Lambda

import logcat.ThrowablesKt

class `WebViewKt$WebView$5`(
    @JvmField val `$state`: WebViewState,
    @JvmField val `$captureBackPresses`: Boolean,
    @JvmField val `$navigator`: WebViewNavigator,
    @JvmField val `$onCreated`: Function1<Any?, Unit>,
    @JvmField val `$onDispose`: Function1<Any?, Unit>,
    @JvmField val `$client`: AccompanistWebViewClient,
    @JvmField val `$chromeClient`: AccompanistWebChromeClient,
    @JvmField val `$factory`: Function1<Any?, Any?>?,
    @JvmField val `$$dirty`: Int
) : Lambda<Unit>(3),
    Function3<BoxWithConstraintsScopeImpl, GapComposer, Int, Unit> {
    override fun invoke(
        scope: BoxWithConstraintsScopeImpl,
        composer: GapComposer,
        changed: Int
    ) {
        val constraints = scope.constraints
        // When bits 1 to 3 of changed are all zero, the scope is checked with the composer, adding
        // 4 if it changed and 2 if not; with changed at 0 and an unchanged scope, dirtyFlags
        // becomes 2.
        val dirtyFlags = if ((changed and 0xe) == 0) {
            changed or (if (composer.changed(scope)) 4 else 2)
        } else {
            changed
        }
        // Skipping needs the bits under 0x5b to equal exactly 18 and the composer to be skipping;
        // the example value 2 masks to 2, so the body runs.
        if ((dirtyFlags and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A fixed height gives MATCH_PARENT and any other height gives WRAP_CONTENT; the width
            // below follows the same rule.
            val maxHeight = if (Constraints.getHasFixedHeight_impl(constraints)) {
                FrameLayout.LayoutParams.MATCH_PARENT
            } else {
                FrameLayout.LayoutParams.WRAP_CONTENT
            }

            // Forward this lambda's dirty bits into the changed mask of the inner WebView call.
            val dirty = `$$dirty`
            // The captured dirty bits move up three places before masking, so a captured 0x200
            // becomes 0x1000 and lands in the 0x1c00 field.
            val shifted = dirty shl 3
            // The mask keeps bits 1 to 3 of the captured dirty value in place and always adds
            // 0x90001c0; with a captured dirty of 2, shifted is 16, which every shifted mask
            // drops, leaving 2 or 0x90001c0.
            ThrowablesKt.WebView(
                `$state`,
                FrameLayout.LayoutParams(
                    if (Constraints.getHasFixedWidth_impl(constraints)) {
                        FrameLayout.LayoutParams.MATCH_PARENT
                    } else {
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    },
                    maxHeight
                ),
                `$captureBackPresses`,
                `$navigator`,
                `$onCreated`,
                `$onDispose`,
                `$client`,
                `$chromeClient`,
                `$factory`,
                composer,
                (dirty and 0xe) or 0x90001c0 or (shifted and 0x1c00) or (shifted and 0xe000) or
                    (shifted and 0x70000) or (shifted and 0x380000) or (shifted and 0x70000000)
            )
        }
    }
}
