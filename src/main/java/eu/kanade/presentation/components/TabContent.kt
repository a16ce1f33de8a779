/*
 * Pieces of the app's tabbed dialog that AppBarComposableLambda calls: a tab's title and badge, and
 * the dialog's overflow menu (its items are not in the tree).
 */
package eu.kanade.presentation.components

import androidx.compose.runtime.Composer
import dev.icerock.moko.resources.StringResource

data class TabContent(
    val titleRes: StringResource,
    val badgeNumber: Int? = null,
)

object TabbedDialogKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun MoreMenu(onClickItems: Function4<*, *, *, *, *>, composer: Composer, changed: Int) = Unit
}
