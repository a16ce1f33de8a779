package eu.kanade.presentation.browse

import androidx.compose.runtime.MutableState

import eu.kanade.tachiyomi.source.Source

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * Passes the source at the selected index, or null when nothing is selected, to [onSelect].
 */
class SelectedSourceAction(
    val onSelect: Function1<Any?, Any?>,
    val selectedIndex: MutableState<*>,
    val sources: ArrayList<*>,
) : Function0<Any?> {

    override fun invoke(): Any? {
        // A null index passes null to onSelect. A non-null index must lie within sources or the
        // lookup throws.
        val value = selectedIndex.value as Int?
        onSelect.invoke(if (value != null) sources[value] as Source else null)
        return Unit
    }
}
