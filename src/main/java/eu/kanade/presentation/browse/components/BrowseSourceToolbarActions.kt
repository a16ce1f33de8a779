/*
 * The display-mode menu state setters of the browse toolbars, which the shared click handler
 * (SelectionClickAction) calls; the toolbars are not in the tree.
 */
package eu.kanade.presentation.browse.components

import androidx.compose.runtime.MutableState

fun setSimpleToolbarSelectingDisplayMode(selectingDisplayMode: MutableState<Any?>, value: Boolean) {
    selectingDisplayMode.value = value
}

fun setToolbarSelectingDisplayMode(selectingDisplayMode: MutableState<Any?>, value: Boolean) {
    selectingDisplayMode.value = value
}
