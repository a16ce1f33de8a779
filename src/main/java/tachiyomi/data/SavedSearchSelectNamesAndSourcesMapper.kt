package tachiyomi.data

import kotlin.jvm.functions.Function2

/**
 * Adapting the constructor [SelectNamesAndSources] to [FunctionN].
 */
@Suppress("FunctionName")
private class SavedSearchSelectNamesAndSourcesMapper :
    Function2<Long, String, SelectNamesAndSources> {
    /**
     * Argument order already matches the constructor, so no reordering is needed; both values must
     * be non-null.
     */
    override fun invoke(p0: Long, p1: String): SelectNamesAndSources = SelectNamesAndSources(p0, p1)
}
