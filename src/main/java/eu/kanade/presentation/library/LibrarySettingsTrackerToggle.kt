/*
 * Advances the library's tracking filter for one tracker, looking up the preference by the
 * tracker's id converted to Int.
 */
package eu.kanade.presentation.library

import eu.kanade.tachiyomi.data.track.BaseTracker
import eu.kanade.tachiyomi.ui.library.LibrarySettingsScreenModel
import tachiyomi.core.common.preference.TriState

private class LibrarySettingsTrackerToggle(
    private val model: LibrarySettingsScreenModel,
    private val tracker: BaseTracker,
) : (TriState) -> Unit {

    override fun invoke(state: TriState) {
        val trackingId = tracker.id.toInt()
        val preference = model.libraryPreferences.filterTracking(trackingId)
        // Reads the stored state and writes back whatever next() returns for it.
        preference.set(preference.get().next())
    }
}
