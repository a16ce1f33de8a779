/*
 * Replays an ExtensionScreen call. The constructor captures every argument and the caller's
 * changed flags, and invoke passes them back unchanged together with the supplied composer.
 */
package eu.kanade.presentation.browse

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Stack
import eu.kanade.tachiyomi.ui.browse.extension.ExtensionsScreenModel

/**
 * Recomposition entry point of [ExtensionScreen]: calls it again with the captured arguments.
 */
class ExtensionScreenRestart(
  private val state: ExtensionsScreenModel.State,
  private val contentPadding: PaddingValues,
  private val searchQuery: String?,
  private val onLongClickItem: Function1<Any?, Any?>,
  private val onClickItemCancel: Function1<Any?, Any?>,
  private val onInstallExtension: Function1<Any?, Any?>,
  private val onUpdateExtension: Function1<Any?, Any?>,
  private val onOpenExtension: Function1<Any?, Any?>,
  private val onTrustExtension: Function1<Any?, Any?>,
  private val onUninstallExtension: Function1<Any?, Any?>,
  private val onExtensionClicked: Function1<Any?, Any?>,
  private val onRefresh: Function0<Any?>,
  private val onUpdateAll: Function0<Any?>,
  private val changed: Int,
) : Function2<Any?, Any?, Any?> {

  override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
    // The composer must be a GapComposer, or the cast throws. The second argument is not read.
    val composer = composerArg as GapComposer
    // The flags are recomputed with the lowest bit forced on each replay. For example, a changed
    // value of 4 is passed as updateChangedFlags(5).
    val updateChangedFlags = Stack.updateChangedFlags(changed or 1)
    ExtensionScreen(
      state,
      contentPadding,
      searchQuery,
      onLongClickItem,
      onClickItemCancel,
      onInstallExtension,
      onUpdateExtension,
      onOpenExtension,
      onTrustExtension,
      onUninstallExtension,
      onExtensionClicked,
      onRefresh,
      onUpdateAll,
      composer,
      updateChangedFlags,
    )
    return Unit
  }
}
