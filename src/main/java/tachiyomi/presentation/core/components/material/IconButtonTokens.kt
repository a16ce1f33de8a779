package tachiyomi.presentation.core.components.material

import androidx.compose.ui.unit.dp

/** Sizes of Material 3's icon button. */
object IconButtonTokens {
    val StateLayerSize = 40.dp
}
