/*
 * Implements a two-argument function whose body is chosen by classId. Branch 0 calls
 * changeMangaFavorite and then moveMangaToCategories for the manga from a category-change dialog,
 * and branch 1 draws the MangaDex filter header. Any other value emits a column node that lists
 * the sort options of a Filter.Sort. The fields first and second hold the captured values, while
 * p0 and p1 carry either the chosen categories or the Composer and its changed flags.
 */
package eu.kanade.tachiyomi.ui.browse.source.browse

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Stack
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import eu.kanade.tachiyomi.source.model.Filter
import tachiyomi.domain.category.model.Category
import tachiyomi.presentation.core.components.SortItem

// classId selects which of the merged lambda bodies runs.
@Suppress("UNCHECKED_CAST")
class BrowseSourceDialogContent(
    val classId: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Any?, Any?, Unit> {

    /**
     * Builds the header variant, classId 1, with filter and onFilter as the two captured values.
     */
    constructor(filter: Function0<*>, onFilter: Function0<*>, flags: Int) : this(1, filter, onFilter)

    override fun invoke(p0: Any?, p1: Any?) {
        when (classId) {
            0 -> {
                val model = first as BrowseSourceScreenModel
                val dialog = second as BrowseSourceScreenModel.Dialog.ChangeMangaCategory
                val include = p0 as List<Category>

                // The favorite change runs before the category move, and both use the same dialog
                // manga; p0 supplies the categories chosen in the dialog.
                model.changeMangaFavorite(dialog.manga)
                model.moveMangaToCategories(dialog.manga, include)
            }
            1 -> {
                val filter = first as Function0<Unit>
                val onFilter = second as Function0<Unit>
                val composer = p0 as Composer

                // p1 is not read in this branch, and the flags passed on are derived from 1
                // through updateChangedFlags.
                MangaDexFilterHeader(filter, onFilter, composer, updateChangedFlags(1))
            }
            else -> {
                val filter = first as Filter<*>
                val onUpdate = second as Function0<Unit>
                val composer = p0 as Composer
                val changed = p1 as Int

                // When the low two bits of changed equal 2, the parameters count as unchanged and
                // the body can be skipped. For example, changed = 2 gives (2 and 3) != 2 as false,
                // and the composer then decides whether to execute.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Column with top arrangement and start alignment
                    val policy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalMap
                    val modifier = materializeModifier(composer, Modifier)
                    val factory = ComposeUiNode.Constructor
                    // The existing layout node is reused on recomposition, and a new one is
                    // created only while the composer is inserting; endNode below closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Writes the measure policy, locals, key hash and modifier onto the node, so
                    // that it lays out its children as a column.
                    Stack.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    Stack.set_impl(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
                    Stack.set_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
                    Stack.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Stack.set_impl(composer, modifier, ComposeUiNode.SetModifier)

                    // The loop runs inside a replaceable group, so each entry's remembered click
                    // action keeps its slot within this group.
                    composer.startReplaceGroup(-1377517007)
                    val sort = filter as Filter.Sort
                    val values = sort.values
                    val list = ArrayList<Unit>(values.size)
                    var index = 0
                    for (value in values) {
                        val next = index + 1
                        // Only the selected entry shows a sort direction
                        val ascending = sort.state?.ascending?.takeIf { index == sort.state?.index }
                        val descending = ascending?.not()

                        // Uses or rather than || so that every changed call runs on each pass,
                        // which keeps the composer's slot reads in step.
                        val invalid = composer.changed(index) or composer.changedInstance(filter) or
                            composer.changed(onUpdate)
                        var onClick = composer.rememberedValue()
                        // Composer.Empty means nothing has been remembered in this slot yet, as on
                        // first composition.
                        if (invalid || onClick == Composer.Empty) {
                            onClick = SortItemClickAction(index, filter, onUpdate, 2)
                            composer.updateRememberedValue(onClick)
                        }
                        SortItem(value, descending, onClick as Function0<Unit>, composer, 0)
                        list.add(Unit)
                        index = next
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
