// Host of the Compose stand-in: what a test or the device stand-in uses to show content, read the
// screen tree, tap, type, go back and let pending passes and effects settle (it runs Robolectric's
// main looper when Robolectric is there).
package androidx.compose.runtime

import android.content.Context
import androidx.compose.ui.platform.LocalContext

class ComposeHost(val context: Context) {
    private var composition: Composition? = null

    /** Shows [content]; the host shown before (another screen or test) is disposed. */
    fun setContent(content: @Composable () -> Unit) {
        current?.takeIf { it !== this }?.dispose()
        composition?.dispose()
        composition = Composition {
            CompositionLocalProvider(LocalContext provides context, content = content)
        }
        current = this
    }

    val root: UiNode get() = composition?.root ?: UiNode("Root", null)

    fun dump(): String = root.dump()

    fun find(text: String): UiNode = root.find(text)

    fun findAll(text: String): List<UiNode> = root.findAll(text)

    fun exists(text: String): Boolean = root.findAll(text).isNotEmpty()

    fun click(text: String) {
        find(text).click()
        settle()
    }

    fun longClick(text: String) {
        find(text).longClick()
        settle()
    }

    /** Types [value] into the text field labelled [label] (or showing [label] as its value). */
    fun type(label: String, value: String) {
        val handler = root.all().firstOrNull { it.onValueChange != null && (it.props["label"] == label || it.props["value"] == label) }
            ?.onValueChange
            ?: find(label).up { it.onValueChange } ?: error("No input \"$label\" in\n${dump()}")
        handler(value)
        settle()
    }

    /** Fires the input handler of the node at or above [text] with [value] (switch, checkbox, slider). */
    fun change(text: String, value: Any?) {
        val handler = find(text).up { it.onValueChange } ?: error("No input at \"$text\"")
        handler(value)
        settle()
    }

    /** Fires the innermost back handler; false if nothing took it. */
    fun back(): Boolean {
        val handler = composition?.composer?.backHandlers?.lastOrNull() ?: return false
        handler()
        settle()
        return true
    }

    fun dispose() {
        composition?.dispose()
        composition = null
        if (current === this) current = null
    }

    companion object {
        /** The host whose content was set last. */
        @JvmStatic
        var current: ComposeHost? = null

        /**
         * Runs the main looper's due tasks and pending passes until nothing is left, waiting up to
         * [timeoutMs] for work on other threads (IO) to post back.
         */
        @JvmStatic
        fun settle(timeoutMs: Long = 5000) {
            val end = System.currentTimeMillis() + timeoutMs
            var quiet = 0
            while (System.currentTimeMillis() < end && quiet < 5) {
                val ran = idleMainLooper() or Recomposer.runPending()
                if (ran) {
                    quiet = 0
                } else {
                    quiet++
                    Thread.sleep(20)
                }
            }
        }

        /** Moves Robolectric's clock on by [ms] (running what falls due, such as delays), then settles. */
        @JvmStatic
        fun advance(ms: Long) {
            runCatching {
                Class.forName("org.robolectric.shadows.ShadowLooper")
                    .getMethod("idleMainLooper", Long::class.javaPrimitiveType, java.util.concurrent.TimeUnit::class.java)
                    .invoke(null, ms, java.util.concurrent.TimeUnit.MILLISECONDS)
            }
            settle()
        }

        private val idle by lazy {
            runCatching { Class.forName("org.robolectric.shadows.ShadowLooper").getMethod("idleMainLooper") }.getOrNull()
        }

        private fun idleMainLooper(): Boolean {
            val idleMethod = idle ?: return false
            val queue = android.os.Looper.getMainLooper().queue
            val before = queue.isIdle
            idleMethod.invoke(null)
            return !before
        }
    }
}

fun ComposeHost.settle() = ComposeHost.settle()
