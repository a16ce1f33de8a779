// Stand-in for the statics that compiled Compose bodies call under R8-relocated or mangled names
// (androidx.compose.runtime.Stack, Updater, updateChangedFlags). Node setters are accepted and ignored.
package androidx.compose.runtime

/** R8 host of Updater.set/reconcile, updateChangedFlags and rememberUpdatedState. */
object Stack {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = flags

    @JvmStatic
    fun <V> set_impl(composer: Composer, value: V, block: Any?) {
        if (value is androidx.compose.ui.Modifier) androidx.compose.ui.applyModifier(composer.node, value)
    }

    @JvmStatic
    fun reconcile_impl(composer: Composer, block: Any?) {}

    @JvmStatic
    fun <T> rememberUpdatedState(newValue: T, composer: Composer, changed: Int): State<T> =
        androidx.compose.runtime.rememberUpdatedState(newValue)
}

class Updater<T>(val composer: Composer) {
    fun <V> set(value: V, block: Any?) = Stack.set_impl(composer, value, block)
    fun reconcile(block: Any?) {}
}

fun updateChangedFlags(flags: Int): Int = flags

fun interface ScopeUpdateScopeBlock {
    fun invoke(composer: Composer, changed: Int)
}
