/*
 * Stores the arguments of one of two composable calls and replays that call when invoked with a
 * composer. Each constructor fills the fields and fixes classId. invoke switches on classId, casts
 * the shared fields back to the types that constructor stored, and calls ExtensionContent or
 * ExtensionStoresContent. Several fields hold unrelated types depending on classId, so a field's
 * meaning depends on which constructor ran.
 */
package eu.kanade.presentation.browse

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Stack
import androidx.compose.ui.Modifier
import eu.kanade.presentation.more.settings.screen.browse.components.ExtensionStoresContent
import eu.kanade.tachiyomi.ui.browse.extension.ExtensionsScreenModel

/**
 * Recomposition entry point shared by [ExtensionContent] (class 0) and [ExtensionStoresContent] (class 1).
 */
class ExtensionContentRestart : Function2<Any?, Any?, Any?> {
  /**
   * Set only by the constructors: 0 for the ExtensionContent arguments and 1 for the
   * ExtensionStoresContent arguments. invoke treats every value other than 0 as case 1.
   */
  private val classId: Int
  /**
   * Holds the State in case 0 and the List in case 1. The other shared fields follow the same
   * pairing, so a cast in invoke is valid only for the constructor that ran.
   */
  private val stateOrList: Any?
  private val paddingOrListState: Any?
  private val onLongClickItem: Function1<Any?, Any?>
  private val onClickItemCancel: Function1<Any?, Any?>
  private val onInstallExtension: Function1<Any?, Any?>
  private val onUpdateExtension: Function1<Any?, Any?>
  private val onOpenExtension: Function1<Any?, Any?>
  private val onTrustExtension: Function1<Any?, Any?>
  /**
   * In case 0 this is the uninstall callback; in case 1 it is the PaddingValuesImpl. For example,
   * a store list keeps its contentPadding here, not in paddingOrListState.
   */
  private val uninstallOrPadding: Any?
  private val clickedOrSet: Any?
  private val updateAllOrModifier: Any?

  constructor(
    state: ExtensionsScreenModel.State,
    contentPadding: PaddingValues,
    onLongClickItem: Function1<Any?, Any?>,
    onClickItemCancel: Function1<Any?, Any?>,
    onInstallExtension: Function1<Any?, Any?>,
    onUpdateExtension: Function1<Any?, Any?>,
    onOpenExtension: Function1<Any?, Any?>,
    onTrustExtension: Function1<Any?, Any?>,
    onUninstallExtension: Function1<Any?, Any?>,
    onExtensionClicked: Function1<Any?, Any?>,
    onUpdateAll: Function0<Any?>,
    changed: Int,
  ) {
    classId = 0
    stateOrList = state
    paddingOrListState = contentPadding
    this.onLongClickItem = onLongClickItem
    this.onClickItemCancel = onClickItemCancel
    this.onInstallExtension = onInstallExtension
    this.onUpdateExtension = onUpdateExtension
    this.onOpenExtension = onOpenExtension
    this.onTrustExtension = onTrustExtension
    uninstallOrPadding = onUninstallExtension
    clickedOrSet = onExtensionClicked
    updateAllOrModifier = onUpdateAll
  }

  /**
   * Arguments for ExtensionStoresContent come in a different order from the first constructor, so
   * listState goes into paddingOrListState and contentPadding into uninstallOrPadding.
   */
  constructor(
    list: List<*>,
    listState: LazyListState,
    contentPadding: PaddingValuesImpl,
    onLongClickItem: Function1<Any?, Any?>,
    onClickItemCancel: Function1<Any?, Any?>,
    onInstallExtension: Function1<Any?, Any?>,
    onUpdateExtension: Function1<Any?, Any?>,
    onOpenExtension: Function1<Any?, Any?>,
    onTrustExtension: Function1<Any?, Any?>,
    set: Set<*>,
    modifier: Modifier,
    changed: Int,
  ) {
    classId = 1
    stateOrList = list
    paddingOrListState = listState
    uninstallOrPadding = contentPadding
    this.onLongClickItem = onLongClickItem
    this.onClickItemCancel = onClickItemCancel
    this.onInstallExtension = onInstallExtension
    this.onUpdateExtension = onUpdateExtension
    this.onOpenExtension = onOpenExtension
    this.onTrustExtension = onTrustExtension
    clickedOrSet = set
    updateAllOrModifier = modifier
  }

  /**
   * For the function-typed casts, only the Function1 or Function0 interface is checked at runtime,
   * not the parameter types.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
    when (classId) {
      0 -> {
        val state = stateOrList as ExtensionsScreenModel.State
        val contentPadding = paddingOrListState as PaddingValues
        val onUninstallExtension = uninstallOrPadding as Function1<Any?, Any?>
        val onExtensionClicked = clickedOrSet as Function1<Any?, Any?>
        val onUpdateAll = updateAllOrModifier as Function0<Any?>
        // Throws ClassCastException for any other composer type. changedArg is not read.
        val composer = composerArg as GapComposer
        // The flags for the replayed call come from the constant 1, not from the changed value
        // given to the constructor.
        val updateChangedFlags = Stack.updateChangedFlags(1)
        ExtensionContent(
          state,
          contentPadding,
          onLongClickItem,
          onClickItemCancel,
          onInstallExtension,
          onUpdateExtension,
          onOpenExtension,
          onTrustExtension,
          onUninstallExtension,
          onExtensionClicked,
          onUpdateAll,
          composer,
          updateChangedFlags,
        )
        return Unit
      }
      else -> {
        // Reached for classId 1 and for any other non-zero value. The casts mirror the second
        // constructor's assignments.
        val list = stateOrList as List<*>
        val listState = paddingOrListState as LazyListState
        val contentPadding = uninstallOrPadding as PaddingValuesImpl
        val set = clickedOrSet as Set<*>
        val modifier = updateAllOrModifier as Modifier
        val composer = composerArg as GapComposer
        val updateChangedFlags = Stack.updateChangedFlags(1)
        ExtensionStoresContent(
          list,
          listState,
          contentPadding,
          onLongClickItem,
          onClickItemCancel,
          onInstallExtension,
          onUpdateExtension,
          onOpenExtension,
          onTrustExtension,
          set,
          modifier,
          composer,
          updateChangedFlags,
        )
        return Unit
      }
    }
  }
}
