package eu.kanade.presentation.components

import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

/** The dialog window settings of the app's adaptive sheets (compiled-form facade). */
object AdaptiveSheetKt {
    @JvmField
    val dialogProperties = DialogProperties()
}

/** The height of a source's search box (compiled-form facade). */
object SourceSearchBoxKt {
    @JvmField
    val SOURCE_SEARCH_BOX_HEIGHT = 48.dp
}
