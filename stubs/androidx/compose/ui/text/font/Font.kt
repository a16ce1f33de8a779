// Stand-in for Compose UI fonts (androidx.compose.ui.text.font): plain values.
package androidx.compose.ui.text.font

data class FontWeight(val weight: Int) {
    companion object {
        val Thin = FontWeight(100)
        val Light = FontWeight(300)
        val Normal = FontWeight(400)
        val Medium = FontWeight(500)
        val SemiBold = FontWeight(600)
        val Bold = FontWeight(700)
        val Black = FontWeight(900)
    }
}

data class FontStyle(val value: Int) {
    companion object {
        val Normal = FontStyle(0)
        val Italic = FontStyle(1)
    }
}

/**
 * All four families are distinct empty objects that name no typeface.
 */
open class FontFamily {
    companion object {
        val Default = FontFamily()
        val Monospace = FontFamily()
        val SansSerif = FontFamily()
        val Serif = FontFamily()
    }
}
