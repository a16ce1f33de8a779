/*
 * The display-mode menu state setters of the browse toolbars, under the names the tree's shared
 * click handler (SelectionClickAction) calls; the toolbars are not in the tree.
 */
package eu.kanade.presentation.browse.components

import androidx.compose.runtime.MutableState

fun `BrowseSourceSimpleToolbar$lambda$0$2`(selectingDisplayMode: MutableState<Any?>, value: Boolean) {
    selectingDisplayMode.value = value
}

fun `BrowseSourceToolbar$lambda$2`(selectingDisplayMode: MutableState<Any?>, value: Boolean) {
    selectingDisplayMode.value = value
}
