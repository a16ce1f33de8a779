package eu.kanade.presentation.library

import eu.kanade.tachiyomi.ui.library.LibrarySettingsScreenModel
import tachiyomi.domain.category.model.Category
import tachiyomi.domain.library.model.LibrarySort

/**
 * Applies the chosen sort type and direction to one category through the screen model.
 */
private class LibrarySettingsDialogAction(
    private val selectedSort: LibrarySort.Type,
    private val sort: LibrarySort.Type,
    private val ascending: Boolean,
    private val model: LibrarySettingsScreenModel,
    private val category: Category,
) : () -> Unit {

    override fun invoke() {
        // Invert the flag when re-selecting the same sort type, keep it otherwise
        val direction = if (selectedSort == sort) {
            !ascending
        } else {
            ascending
        }
        // With ascending true, the same type becomes Descending and a different type stays
        // Ascending.
        model.setSort(
            category,
            sort,
            if (direction) LibrarySort.Direction.Ascending else LibrarySort.Direction.Descending,
        )
    }
}
