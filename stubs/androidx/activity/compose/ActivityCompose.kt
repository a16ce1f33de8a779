// Stand-in for activity-compose (androidx.activity.compose): setContent shows a composable in an
// activity through ComposeHost, BackHandler registers a back handler, and result launchers start the
// contract's intent for a result that the activity hands back.
package androidx.activity.compose

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeHost
import androidx.compose.runtime.currentComposer

/** Shows [content] in this activity; the host is kept as ComposeHost.current. */
fun Activity.setContent(parent: Any? = null, content: @Composable () -> Unit) {
    ComposeHost(this).setContent(content)
    setContentView(android.view.View(this))
}

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    if (enabled) currentComposer.backHandlers.add(onBack)
}

/**
 * A launcher remembered by a composable. launch() starts the contract's intent from the context and
 * keeps it as [pending]; the device or a test answers it with [deliver].
 */
class ManagedActivityResultLauncher<I, O>(
    private val context: android.content.Context,
    private val contract: androidx.activity.result.contract.ActivityResultContract<I, O>,
    internal var onResult: (O) -> Unit,
) : androidx.activity.result.ActivityResultLauncher<I>() {
    var lastIntent: android.content.Intent? = null
        private set

    override fun launch(input: I) {
        lastIntent = contract.createIntent(context, input)
        pending = this
    }

    fun deliver(resultCode: Int, data: android.content.Intent?) {
        if (pending === this) pending = null
        onResult(contract.parseResult(resultCode, data))
    }

    companion object {
        /** The launcher whose intent waits for a result. */
        @JvmStatic
        var pending: ManagedActivityResultLauncher<*, *>? = null
    }
}

@Composable
fun <I, O> rememberLauncherForActivityResult(
    contract: androidx.activity.result.contract.ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
): ManagedActivityResultLauncher<I, O> {
    val context = androidx.compose.ui.platform.LocalContext.current
    return androidx.compose.runtime.remember { ManagedActivityResultLauncher(context, contract, onResult) }
        .also { it.onResult = onResult }
}
