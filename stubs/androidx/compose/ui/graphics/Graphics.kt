// Stand-in for Compose UI graphics (androidx.compose.ui.graphics): colours, brushes, shapes and paths
// as plain values; nothing is drawn.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset

data class Color(val value: Long) {
    constructor(color: Int) : this(color.toLong() and 0xffffffffL)
    /**
     * Truncates each channel (0.5f gives 127); Compose clamps and rounds, giving 128.
     */
    constructor(red: Float, green: Float, blue: Float, alpha: Float = 1f) :
        this(((alpha * 255).toLong() shl 24) or ((red * 255).toLong() shl 16) or ((green * 255).toLong() shl 8) or (blue * 255).toLong())

    val alpha: Float get() = ((value shr 24) and 0xff) / 255f
    val red: Float get() = ((value shr 16) and 0xff) / 255f
    val green: Float get() = ((value shr 8) and 0xff) / 255f
    val blue: Float get() = (value and 0xff) / 255f

    fun copy(alpha: Float = this.alpha, red: Float = this.red, green: Float = this.green, blue: Float = this.blue) =
        Color(red, green, blue, alpha)

    companion object {
        val Black = Color(0xFF000000)
        val White = Color(0xFFFFFFFF)
        val Gray = Color(0xFF888888)
        val LightGray = Color(0xFFCCCCCC)
        val DarkGray = Color(0xFF444444)
        val Red = Color(0xFFFF0000)
        val Green = Color(0xFF00FF00)
        val Blue = Color(0xFF0000FF)
        val Yellow = Color(0xFFFFFF00)
        val Transparent = Color(0L)
        // Equal to Transparent here; in Compose Unspecified is a distinct value.
        val Unspecified = Color(0L)
    }
}

fun Color(red: Int, green: Int, blue: Int, alpha: Int = 255): Color =
    Color((alpha.toLong() shl 24) or (red.toLong() shl 16) or (green.toLong() shl 8) or blue.toLong())

fun Color.toArgb(): Int = value.toInt()
/**
 * Picks one end instead of blending: fraction 0.3 gives start, Compose a mix.
 */
fun lerp(start: Color, stop: Color, fraction: Float): Color = if (fraction < 0.5f) start else stop

abstract class Brush {
    companion object {
        /**
         * Every gradient here is a solid brush of its first colour, or Transparent when empty.
         */
        fun verticalGradient(vararg colors: Color): Brush = SolidColor(colors.firstOrNull() ?: Color.Transparent)
        fun verticalGradient(colors: List<Color>, startY: Float = 0f, endY: Float = Float.POSITIVE_INFINITY): Brush =
            SolidColor(colors.firstOrNull() ?: Color.Transparent)
        fun horizontalGradient(colors: List<Color>, startX: Float = 0f, endX: Float = Float.POSITIVE_INFINITY): Brush =
            SolidColor(colors.firstOrNull() ?: Color.Transparent)
        fun horizontalGradient(vararg colors: Color): Brush = SolidColor(colors.firstOrNull() ?: Color.Transparent)
        fun linearGradient(colors: List<Color>, start: Offset = Offset.Zero, end: Offset = Offset.Zero): Brush =
            SolidColor(colors.firstOrNull() ?: Color.Transparent)
    }
}

class SolidColor(val value: Color) : Brush()

interface Shape

val RectangleShape: Shape = object : Shape {}

enum class StrokeCap { Butt, Round, Square; companion object }

class Path {
    fun moveTo(x: Float, y: Float) {}
    fun lineTo(x: Float, y: Float) {}
    fun close() {}
    fun reset() {}
    fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {}
    fun quadraticTo(x1: Float, y1: Float, x2: Float, y2: Float) {}
}

enum class BlendMode { SrcOver, Multiply, Screen }

class ColorFilter {
    companion object {
        fun tint(color: Color, blendMode: BlendMode = BlendMode.SrcOver) = ColorFilter()
    }
}

fun Modifier.graphicsLayer(block: Any.() -> Unit = {}): Modifier = this
fun Modifier.graphicsLayer(alpha: Float = 1f, scaleX: Float = 1f, scaleY: Float = 1f): Modifier = this

interface ImageBitmap

fun android.graphics.Bitmap.asImageBitmap(): ImageBitmap = object : ImageBitmap {}
