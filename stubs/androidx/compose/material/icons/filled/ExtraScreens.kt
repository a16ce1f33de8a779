// Stand-in for one more Material icon (androidx.compose.material.icons.filled), added by the screens
// helper: the error icon the E-Hentai settings rows show.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Filled.Error: ImageVector get() = materialIcon("Filled.Error")
