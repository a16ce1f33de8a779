// Stand-in for the Material icons for Compose (androidx.compose.material.icons): an icon is an
// ImageVector carrying only its name, e.g. "Filled.MoreVert".
package androidx.compose.material.icons

import androidx.compose.ui.graphics.vector.ImageVector

object Icons {
    object Filled
    object Outlined
    object Rounded
    object AutoMirrored {
        object Filled
        object Outlined
    }

    val Default = Filled
}

private val cache = HashMap<String, ImageVector>()

/** The icon named [name]. */
fun materialIcon(name: String): ImageVector = synchronized(cache) { cache.getOrPut(name) { ImageVector(name) } }
