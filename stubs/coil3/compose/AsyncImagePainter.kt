// Stand-in for Coil's Compose painter states (coil3.compose): the load states a caller matches on.
package coil3.compose

import androidx.compose.ui.graphics.painter.Painter

class AsyncImagePainter : Painter("async") {
    sealed class State {
        abstract val painter: Painter?

        data object Empty : State() {
            override val painter: Painter? = null
        }

        data class Loading(override val painter: Painter?) : State()
        data class Success(override val painter: Painter, val result: Any?) : State()
        data class Error(override val painter: Painter?, val result: Any?) : State()
    }
}
