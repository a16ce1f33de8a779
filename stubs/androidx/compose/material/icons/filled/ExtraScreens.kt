// Stand-in for a few more Material icons (androidx.compose.material.icons.filled), added by the screens
// helper: the error icon of the E-Hentai settings rows and the sort arrows of the sort list.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Filled.Error: ImageVector get() = materialIcon("Filled.Error")
val Icons.Filled.ArrowDownward: ImageVector get() = materialIcon("Filled.ArrowDownward")
val Icons.Filled.ArrowUpward: ImageVector get() = materialIcon("Filled.ArrowUpward")
