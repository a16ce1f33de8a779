// Stand-in for Compose UI platform locals (androidx.compose.ui.platform): the context, view, haptics,
// uri handler and keyboard controller a composable may ask for.
package androidx.compose.ui.platform

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.Density

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }
val LocalView = staticCompositionLocalOf<View> { error("CompositionLocal LocalView not present") }
/**
 * With no provider, haptics, density, clipboard, focus manager and configuration get do-nothing
 * defaults here, where Compose throws for a missing value.
 */
val LocalHapticFeedback = staticCompositionLocalOf<HapticFeedback> { object : HapticFeedback {} }
val LocalDensity = staticCompositionLocalOf<Density> { Density(1f) }
val LocalUriHandler = staticCompositionLocalOf<UriHandler> { error("CompositionLocal LocalUriHandler not present") }
val LocalClipboardManager = staticCompositionLocalOf<ClipboardManager> { object : ClipboardManager {} }
val LocalSoftwareKeyboardController = staticCompositionLocalOf<SoftwareKeyboardController?> { null }
val LocalFocusManager = staticCompositionLocalOf<androidx.compose.ui.focus.FocusManager> { object : androidx.compose.ui.focus.FocusManager {} }
val LocalConfiguration = staticCompositionLocalOf<android.content.res.Configuration> { android.content.res.Configuration() }

interface UriHandler {
    fun openUri(uri: String)
}

class AndroidUriHandler(private val context: Context) : UriHandler {
    override fun openUri(uri: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

interface ClipboardManager {
    /**
     * setText discards the text, and the system clipboard is never written.
     */
    fun setText(text: androidx.compose.ui.text.AnnotatedString) {}
}

interface SoftwareKeyboardController {
    fun hide() {}
    fun show() {}
}

class DelegatingSoftwareKeyboardController : SoftwareKeyboardController

fun androidx.compose.ui.Modifier.testTag(tag: String): androidx.compose.ui.Modifier = this
