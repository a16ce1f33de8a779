/*
 * Plain declarations of the extensions composables that the tree's restart lambdas
 * (ExtensionScreenRestart, ExtensionContentRestart) re-invoke; their content is not in the
 * tree (see README, "Fragments").
 */
package eu.kanade.presentation.browse

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import eu.kanade.tachiyomi.ui.browse.extension.ExtensionsScreenModel

/**
 * Takes the arguments ExtensionScreenRestart passes, with composer and changed flags last. The
 * body ignores every argument and returns Unit.
 */
@Suppress("UNUSED_PARAMETER")
fun ExtensionScreen(
    state: ExtensionsScreenModel.State,
    contentPadding: PaddingValues,
    searchQuery: String?,
    onLongClickItem: (Any?) -> Any?,
    onClickItemCancel: (Any?) -> Any?,
    onInstallExtension: (Any?) -> Any?,
    onUpdateExtension: (Any?) -> Any?,
    onOpenExtension: (Any?) -> Any?,
    onTrustExtension: (Any?) -> Any?,
    onUninstallExtension: (Any?) -> Any?,
    onExtensionClicked: (Any?) -> Any?,
    onRefresh: () -> Any?,
    onUpdateAll: () -> Any?,
    composer: Composer,
    changed: Int,
) = Unit

/**
 * Takes the same arguments as ExtensionScreen minus searchQuery and onRefresh.
 * ExtensionContentRestart calls it under class 0 with its captured values, and it also returns
 * Unit without using them.
 */
@Suppress("UNUSED_PARAMETER")
fun ExtensionContent(
    state: ExtensionsScreenModel.State,
    contentPadding: PaddingValues,
    onLongClickItem: (Any?) -> Any?,
    onClickItemCancel: (Any?) -> Any?,
    onInstallExtension: (Any?) -> Any?,
    onUpdateExtension: (Any?) -> Any?,
    onOpenExtension: (Any?) -> Any?,
    onTrustExtension: (Any?) -> Any?,
    onUninstallExtension: (Any?) -> Any?,
    onExtensionClicked: (Any?) -> Any?,
    onUpdateAll: () -> Any?,
    composer: Composer,
    changed: Int,
) = Unit
