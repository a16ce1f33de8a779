package eu.kanade.presentation.more.settings.screen.browse.components

import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The extension stores list that ExtensionContentRestart re-invokes; its content is not in the
 * tree (see README, "Fragments").
 */
@Suppress("UNUSED_PARAMETER")
fun ExtensionStoresContent(
    stores: List<*>,
    lazyListState: LazyListState,
    contentPadding: PaddingValuesImpl,
    onOpenWebView: (Any?) -> Any?,
    onClickCopy: (Any?) -> Any?,
    onClickDelete: (Any?) -> Any?,
    onClickEnable: (Any?) -> Any?,
    onClickDisable: (Any?) -> Any?,
    onClickTrust: (Any?) -> Any?,
    disabledStores: Set<*>,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) = Unit
