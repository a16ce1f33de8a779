package eu.kanade.tachiyomi.ui.browse.extension

import cafe.adriel.voyager.core.model.StateScreenModel

/**
 * The extensions list's model; the list screen is not in the tree (see README, "Fragments"), and
 * this build installs no extensions, so the list stays empty.
 */
class ExtensionsScreenModel : StateScreenModel<ExtensionsScreenModel.State>(State()) {

    data class State(
        val installer: Installer? = null,
        val items: Map<ExtensionUiModel.Header, List<ExtensionUiModel.Item>> = emptyMap(),
    )

    /**
     * How extensions are installed, and whether that needs a system permission.
     */
    data class Installer(val requiresSystemPermission: Boolean)
}

sealed interface ExtensionUiModel {
    data class Header(val text: String) : ExtensionUiModel
    data class Item(val pkgName: String) : ExtensionUiModel
}
