package tachiyomi.presentation.core.components.material

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import tachiyomi.presentation.core.components.Pill

/**
 * A tab's title, with its badge count beside it when there is one.
 */
@Composable
fun TabText(text: String, badgeCount: Int? = null) {
    Row {
        Text(text = text)
        if (badgeCount != null) {
            Pill(text = "$badgeCount")
        }
    }
}

/** The compiled form's call: (text, badgeCount, composer, changed, default). */
object TabsKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun TabText(text: String, badgeCount: Int?, composer: Composer, changed: Int, default: Int) =
        tachiyomi.presentation.core.components.material.TabText(text, badgeCount)
}
