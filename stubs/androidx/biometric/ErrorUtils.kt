// Stand-in for the R8 host androidx.biometric.ErrorUtils as the compiled form uses it: it carries two
// relocated Compose statics (an icon getter and the GridItemSpan packer), nothing of biometric.
package androidx.biometric

import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

object ErrorUtils {
    @JvmStatic
    fun getError(): ImageVector = materialIcon("Filled.Error")

    @JvmStatic
    fun GridItemSpan(currentLineSpan: Int): Long = currentLineSpan.toLong()
}
