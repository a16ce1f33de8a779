// Stand-in for Voyager (cafe.adriel.voyager: core.screen, core.model, navigator, navigator.tab) on the
// Compose stand-in: a Navigator holds a stack of screens and shows the last one; screen models live
// until their screen leaves the stack; tabs switch the shown tab.
package cafe.adriel.voyager.core.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

typealias ScreenKey = String

interface Screen : java.io.Serializable {
    val key: ScreenKey get() = this::class.java.name + "@" + System.identityHashCode(this)

    @Composable
    fun Content()

    /** The compiled form's call: (changed, composer). */
    fun Content(changed: Int, composer: Composer) = Content()
}

val Screen.uniqueScreenKey: ScreenKey get() = key
