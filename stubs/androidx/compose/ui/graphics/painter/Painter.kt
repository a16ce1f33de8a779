// Stand-in for Compose painters (androidx.compose.ui.graphics.painter): a painter is only its name.
package androidx.compose.ui.graphics.painter

open class Painter(val name: String = "painter")

class BitmapPainter(val image: androidx.compose.ui.graphics.ImageBitmap) : Painter("bitmap")
