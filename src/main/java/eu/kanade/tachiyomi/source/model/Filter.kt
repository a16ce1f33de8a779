package eu.kanade.tachiyomi.source.model

/**
 * A search filter of a source: a name and a state the browse screen edits.
 */
sealed class Filter<out T>(val name: String, var state: @UnsafeVariance T) {

    abstract class Group<out V>(name: String, state: List<V>) : Filter<List<V>>(name, state)

    /**
     * A sort choice among [values]; the state is the selected index and direction, or null.
     */
    abstract class Sort(name: String, val values: Array<String>, state: Selection? = null) :
        Filter<Sort.Selection?>(name, state) {
        data class Selection(val index: Int, val ascending: Boolean)
    }
}
