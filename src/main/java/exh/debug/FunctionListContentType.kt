/*
 * Content-type lookup for a lazy list that returns null for every index; an index outside items
 * still throws.
 */
package exh.debug

import kotlin.reflect.KFunction

private class FunctionListContentType(private val items: List<Pair<KFunction<*>, String>>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        // Items have no content type
        return null
    }
}
