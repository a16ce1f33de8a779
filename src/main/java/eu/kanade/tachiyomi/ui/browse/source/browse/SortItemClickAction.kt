package eu.kanade.tachiyomi.ui.browse.source.browse

import eu.kanade.tachiyomi.source.model.Filter

/**
 * The click on one entry of a sort filter. Tapping the selected entry flips its direction; tapping
 * another selects it ascending. Then [onUpdate] runs.
 */
class SortItemClickAction(
    private val index: Int,
    private val filter: Filter<*>,
    private val onUpdate: () -> Unit,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        val sort = filter as Filter.Sort
        val current = sort.state
        sort.state = Filter.Sort.Selection(index, if (current?.index == index) !current.ascending else true)
        onUpdate()
    }
}
