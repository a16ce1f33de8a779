// Stand-in for one more Compose UI member (androidx.compose.ui), added by the screens helper: the
// compiled form's top-level materializeModifier(composer, modifier) call.
package androidx.compose.ui

import androidx.compose.runtime.Composer

fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = AbsoluteAlignment.materializeModifier(composer, modifier)
