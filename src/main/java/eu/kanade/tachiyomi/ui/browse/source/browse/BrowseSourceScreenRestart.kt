/*
 * Calls the screen's Content again with the captured changed value, forcing its lowest bit on
 * through changed or 1; the incoming changedFlags argument is not read.
 */
package eu.kanade.tachiyomi.ui.browse.source.browse

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recomposes the screen content; every classId runs the same body.
class BrowseSourceScreenRestart(
    val screen: BrowseSourceScreen,
    val changed: Int,
    val classId: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (classId) {
            0 -> screen.Content(updateChangedFlags(changed or 1), composer)
            1 -> screen.Content(updateChangedFlags(changed or 1), composer)
            else -> screen.Content(updateChangedFlags(changed or 1), composer)
        }
    }
}
