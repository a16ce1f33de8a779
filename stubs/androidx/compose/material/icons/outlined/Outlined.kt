// Stand-in for the outlined Material icons (androidx.compose.material.icons.outlined): named icons only.
package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Only the icon's name goes to materialIcon here, whereas the library's outlined icons carry
 * vector path data.
 */
val Icons.Outlined.CheckCircle: ImageVector get() = materialIcon("Outlined.CheckCircle")
val Icons.Outlined.CloudDownload: ImageVector get() = materialIcon("Outlined.CloudDownload")
val Icons.Outlined.CloudUpload: ImageVector get() = materialIcon("Outlined.CloudUpload")
val Icons.Outlined.Delete: ImageVector get() = materialIcon("Outlined.Delete")
val Icons.Outlined.Download: ImageVector get() = materialIcon("Outlined.Download")
val Icons.Outlined.ErrorOutline: ImageVector get() = materialIcon("Outlined.ErrorOutline")
val Icons.Outlined.GetApp: ImageVector get() = materialIcon("Outlined.GetApp")
val Icons.Outlined.MoreVert: ImageVector get() = materialIcon("Outlined.MoreVert")
val Icons.Outlined.Palette: ImageVector get() = materialIcon("Outlined.Palette")
val Icons.Outlined.Schedule: ImageVector get() = materialIcon("Outlined.Schedule")
