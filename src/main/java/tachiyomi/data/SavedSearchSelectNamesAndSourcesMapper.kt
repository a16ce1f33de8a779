/*
 * Wraps a two-column row, source id first and then name, into a SelectNamesAndSources by passing
 * both to its constructor.
 */
package tachiyomi.data

import kotlin.jvm.functions.Function2

/**
 * Adapting the constructor [SelectNamesAndSources] to [Function2].
 */
@Suppress("FunctionName")
private class SavedSearchSelectNamesAndSourcesMapper :
    Function2<Long, String, SelectNamesAndSources> {
    override fun invoke(source: Long, name: String): SelectNamesAndSources = SelectNamesAndSources(source, name)
}
