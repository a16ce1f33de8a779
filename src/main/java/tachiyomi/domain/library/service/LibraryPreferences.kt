/*
 * Builds preference handles from the PreferenceStore, with one key per id: a tri-state tracking
 * filter and a per-category sort string.
 */
package tachiyomi.domain.library.service

import tachiyomi.core.common.preference.PreferenceStore
import tachiyomi.core.common.preference.TriState

/**
 * Library settings. Only the members the library settings handlers use.
 */
class LibraryPreferences(private val preferenceStore: PreferenceStore) {

    /**
     * For id 3 the key is pref_filter_library_tracked_3; the value is stored as the enum name and
     * read back with valueOf, so renaming a TriState constant makes old stored values fail to
     * parse.
     */
    fun filterTracking(id: Int) = preferenceStore.getObject(
        "pref_filter_library_tracked_$id",
        TriState.DISABLED,
        serializer = { it.name },
        deserializer = { TriState.valueOf(it) },
    )

    fun categorySort(categoryId: Long) = preferenceStore.getString("library_sort_$categoryId", "")
}
