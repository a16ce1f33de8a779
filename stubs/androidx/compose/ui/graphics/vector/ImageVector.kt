// Stand-in for Compose vector images (androidx.compose.ui.graphics.vector): an icon is only its name.
package androidx.compose.ui.graphics.vector

import androidx.compose.ui.graphics.painter.Painter

data class ImageVector(val name: String) {
    companion object
}

fun rememberVectorPainter(image: ImageVector): Painter = Painter(image.name)
