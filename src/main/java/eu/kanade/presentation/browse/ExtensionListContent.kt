/*
 * Fills a lazy list when invoked with its LazyListIntervalContent. Unless hidePermissionWarning is
 * set, it first adds one warning item if the installer needs a system permission. Then, for each
 * header in state.items, it adds a header item followed by that header's extension rows, wired to
 * the item callbacks and trustState.
 */
package eu.kanade.presentation.browse

import android.content.Context
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import cafe.adriel.voyager.navigator.Navigator
import com.mikepenz.markdown.utils.`EntityConverter$$ExternalSyntheticLambda0`
import eu.kanade.tachiyomi.ui.browse.extension.ExtensionUiModel
import eu.kanade.tachiyomi.ui.browse.extension.ExtensionsScreenModel
import exh.recs.`RecommendsScreen$$ExternalSyntheticLambda4`

/**
 * Content of the extensions list: an optional permission warning, then a header and the items of each group.
 */
class ExtensionListContent(
  private val hidePermissionWarning: Boolean,
  private val state: ExtensionsScreenModel.State,
  private val context: Context,
  private val onUpdateAll: Function0<Any?>,
  private val navigator: Navigator,
  private val onLongClickItem: Function1<Any?, Any?>,
  private val onClickItemCancel: Function1<Any?, Any?>,
  private val onInstallExtension: Function1<Any?, Any?>,
  private val onUpdateExtension: Function1<Any?, Any?>,
  private val onOpenExtension: Function1<Any?, Any?>,
  private val onUninstallExtension: Function1<Any?, Any?>,
  private val trustState: MutableState<Any?>,
) : Function1<Any?, Any?> {

  override fun invoke(p1: Any?): Any? {
    val content = p1 as LazyListIntervalContent
    if (!hidePermissionWarning) {
      val installer = state.installer
      // The warning needs both a non-null installer and its requiresSystemPermission flag. With no
      // installer, nothing is added.
      if (installer != null && installer.requiresSystemPermission) {
        val warning = `RecommendsScreen$$ExternalSyntheticLambda4`(context, 11)
        content.item(
          "extension-permissions-warning",
          null,
          ComposableLambdaImpl(true, -1924126379, warning),
        )
      }
    }
    // Walks state.items in the map's own order. Each key is cast to Header and each value to List,
    // so an entry of another type throws ClassCastException.
    for ((key, value) in state.items) {
      val header = key as ExtensionUiModel.Header
      val items = value as List<*>
      // Derived from hashCode. For example, a header hashing to 42 gets the key
      // "extensionHeader-42".
      val headerKey = "extensionHeader-" + header.hashCode()
      val headerContent = `ExtensionsScreenKt$$ExternalSyntheticLambda28`(0, header, navigator, onUpdateAll)
      content.item(headerKey, "header", ComposableLambdaImpl(true, -1774448363, headerContent))
      val itemKey = `EntityConverter$$ExternalSyntheticLambda0`(28)
      val itemContentType = `EntityConverter$$ExternalSyntheticLambda0`(29)
      // The row count given to the list. The key, content-type and row factories all index into
      // this same items list. An empty group still adds its header but no rows.
      val size = items.size
      val keyFactory = `ExtensionsScreenKt$ExtensionContent$lambda$3$0$1$$inlined$items$1`(itemKey, items)
      val contentTypeFactory = `ExtensionsScreenKt$ExtensionContent$lambda$3$0$1$$inlined$items$2`(itemContentType, items)
      val itemContent = `ExtensionsScreenKt$ExtensionContent$lambda$3$0$1$$inlined$items$3`(
        items,
        onLongClickItem,
        onClickItemCancel,
        onInstallExtension,
        onUpdateExtension,
        onOpenExtension,
        onUninstallExtension,
        trustState,
      )
      content.items(size, keyFactory, contentTypeFactory, ComposableLambdaImpl(true, 802480018, itemContent))
    }
    return Unit
  }
}
