package eu.kanade.tachiyomi.ui.library

import cafe.adriel.voyager.core.model.ScreenModel
import tachiyomi.domain.category.model.Category
import tachiyomi.domain.library.model.LibrarySort
import tachiyomi.domain.library.service.LibraryPreferences

/**
 * The library settings sheet's model; its sheet is not in the tree (see README, "Fragments").
 */
class LibrarySettingsScreenModel(val libraryPreferences: LibraryPreferences) : ScreenModel {

    /**
     * Stores the category's sort as "type,direction".
     */
    fun setSort(category: Category, mode: LibrarySort.Type, direction: LibrarySort.Direction) {
        libraryPreferences.categorySort(category.id).set("${mode.name},${direction.name}")
    }
}
