/*
 * A no-argument click handler whose behavior is chosen by classId. Cases 0 and 1 hand a pending
 * untrusted extension to onSelect and clear it. Cases 2 to 9 leave the toolbar's selecting display
 * mode, then report a LibraryDisplayMode. Cases 10 to 14 report a chapter download or cover
 * action, then set state to false. All other cases forward the current state value unchanged.
 */
package eu.kanade.presentation.browse

import androidx.compose.runtime.MutableState
import eu.kanade.presentation.browse.components.setSimpleToolbarSelectingDisplayMode
import eu.kanade.presentation.browse.components.setToolbarSelectingDisplayMode
import eu.kanade.presentation.manga.EditCoverAction
import eu.kanade.presentation.manga.components.ChapterDownloadAction
import eu.kanade.tachiyomi.extension.model.Extension
import eu.kanade.tachiyomi.ui.reader.setting.ReaderOrientation
import eu.kanade.tachiyomi.ui.reader.setting.ReadingMode
import tachiyomi.domain.library.model.LibraryDisplayMode

/**
 * Shared click handler: [classId] selects which value is passed to [onSelect] and how [state] is updated.
 */
class SelectionClickAction(
  private val onSelect: Function1<Any?, Any?>,
  private val state: MutableState<Any?>,
  private val classId: Int,
) : Function0<Any?> {

  override fun invoke(): Any? {
    when (classId) {
      0 -> {
        // The state must be non-null when clicked. With null, !! throws before onSelect runs and
        // the state is left as it was.
        val value = state.value as Extension.Untrusted?
        onSelect.invoke(value!!)
        // Cleared only after onSelect returns, so if onSelect throws, the extension stays in
        // state.
        state.value = null
        return Unit
      }
      // Same steps as case 0.
      1 -> {
        val value = state.value as Extension.Untrusted?
        onSelect.invoke(value!!)
        state.value = null
        return Unit
      }
      2 -> {
        // Selection mode is switched off before onSelect is called.
        setSimpleToolbarSelectingDisplayMode(state, false)
        onSelect.invoke(LibraryDisplayMode.ComfortableGrid)
        return Unit
      }
      3 -> {
        setSimpleToolbarSelectingDisplayMode(state, false)
        onSelect.invoke(LibraryDisplayMode.ComfortableGridPanorama)
        return Unit
      }
      4 -> {
        setSimpleToolbarSelectingDisplayMode(state, false)
        onSelect.invoke(LibraryDisplayMode.CompactGrid)
        return Unit
      }
      5 -> {
        setSimpleToolbarSelectingDisplayMode(state, false)
        onSelect.invoke(LibraryDisplayMode.List)
        return Unit
      }
      6 -> {
        // Cases 6 to 9 match cases 2 to 5, except that the non-simple toolbar helper updates the
        // state.
        setToolbarSelectingDisplayMode(state, false)
        onSelect.invoke(LibraryDisplayMode.ComfortableGrid)
        return Unit
      }
      7 -> {
        setToolbarSelectingDisplayMode(state, false)
        onSelect.invoke(LibraryDisplayMode.ComfortableGridPanorama)
        return Unit
      }
      8 -> {
        setToolbarSelectingDisplayMode(state, false)
        onSelect.invoke(LibraryDisplayMode.CompactGrid)
        return Unit
      }
      9 -> {
        setToolbarSelectingDisplayMode(state, false)
        onSelect.invoke(LibraryDisplayMode.List)
        return Unit
      }
      10 -> {
        // Here state holds a Boolean, which is set to false after the action is reported, as in
        // cases 11 to 14.
        onSelect.invoke(ChapterDownloadAction.START_NOW)
        state.value = false
        return Unit
      }
      11 -> {
        onSelect.invoke(ChapterDownloadAction.CANCEL)
        state.value = false
        return Unit
      }
      12 -> {
        onSelect.invoke(ChapterDownloadAction.DELETE)
        state.value = false
        return Unit
      }
      13 -> {
        onSelect.invoke(EditCoverAction.EDIT)
        state.value = false
        return Unit
      }
      14 -> {
        onSelect.invoke(EditCoverAction.DELETE)
        state.value = false
        return Unit
      }
      15 -> {
        // state is read but not changed. A null value is passed on as null, and a value of another
        // type throws ClassCastException.
        onSelect.invoke(state.value as ReaderOrientation?)
        return Unit
      }
      16 -> {
        onSelect.invoke(state.value as ReadingMode?)
        return Unit
      }
      17 -> {
        onSelect.invoke(state.value as String?)
        return Unit
      }
      18 -> {
        onSelect.invoke(state.value as String?)
        return Unit
      }
      else -> {
        // Every classId above 18, or below 0, lands here and forwards the state as a String?.
        onSelect.invoke(state.value as String?)
        return Unit
      }
    }
  }
}
