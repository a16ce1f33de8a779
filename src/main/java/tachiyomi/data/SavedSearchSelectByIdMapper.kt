package tachiyomi.data

import kotlin.jvm.functions.Function5

/**
 * Adapting the constructor [Saved_search] to [Function5].
 */
@Suppress("FunctionName")
private class SavedSearchSelectByIdMapper :
    Function5<Long, Long, String, String?, String?, Saved_search> {
    /**
     * Passes the columns (_id, source, name, query, filters_json) in the constructor's order.
     */
    override fun invoke(id: Long, source: Long, name: String, query: String?, filtersJson: String?): Saved_search = Saved_search(id, source, name, query, filtersJson)
}
