// Stand-in for Compose's saveable state (androidx.compose.runtime.saveable): a remembered value that
// also survives its call site leaving the composition (a screen under another one), keyed like remember.
package androidx.compose.runtime.saveable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

fun <T : Any> rememberSaveable(vararg inputs: Any?, key: String? = null, init: () -> T): T {
    val c = currentComposer
    val changed = inputs.map { c.changed(it) }.any { it }
    val slot = c.rememberedValue()
    val saved = c.saved(c.lastSlot())
    @Suppress("UNCHECKED_CAST")
    val value = if (changed) init() else if (slot !== Composer.Empty) slot as T else saved as T? ?: init()
    if (value !== slot) c.updateRememberedValue(value)
    c.save(c.lastSlot(), value)
    return value
}
