// Stand-in for the filled Material icons (androidx.compose.material.icons.filled): named icons only.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Each getter passes only a name to materialIcon, while the library's icons are built from vector
 * path data.
 */
val Icons.Filled.ArrowBack: ImageVector get() = materialIcon("Filled.ArrowBack")
val Icons.Filled.ArrowDownward: ImageVector get() = materialIcon("Filled.ArrowDownward")
val Icons.Filled.ArrowUpward: ImageVector get() = materialIcon("Filled.ArrowUpward")
val Icons.Filled.Book: ImageVector get() = materialIcon("Filled.Book")
val Icons.Filled.Error: ImageVector get() = materialIcon("Filled.Error")
val Icons.Filled.LocalLibrary: ImageVector get() = materialIcon("Filled.LocalLibrary")
val Icons.Filled.MoreVert: ImageVector get() = materialIcon("Filled.MoreVert")
val Icons.Filled.Refresh: ImageVector get() = materialIcon("Filled.Refresh")
val Icons.Filled.Stop: ImageVector get() = materialIcon("Filled.Stop")
