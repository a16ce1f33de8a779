// Stand-in for one more Compose foundation layout member (androidx.compose.foundation.layout), added by
// the screens helper: the compiled form's top-level column measure policy call.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): Any =
    ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed)
