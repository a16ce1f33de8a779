// Stand-in for Compose interaction sources (androidx.compose.foundation.interaction): no interactions.
package androidx.compose.foundation.interaction

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

interface InteractionSource {
    /**
     * Always false: no press is ever reported.
     */
    fun collectIsPressedAsState(): State<Boolean> = mutableStateOf(false)
}

interface MutableInteractionSource : InteractionSource

class MutableInteractionSourceImpl : MutableInteractionSource

fun MutableInteractionSource(): MutableInteractionSource = MutableInteractionSourceImpl()
