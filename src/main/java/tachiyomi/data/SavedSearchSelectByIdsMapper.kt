package tachiyomi.data

import kotlin.jvm.functions.Function5

/**
 * Adapting the constructor [Saved_search] to [FunctionN].
 */
@Suppress("FunctionName")
private class SavedSearchSelectByIdsMapper :
    Function5<Long, Long, String, String?, String?, Saved_search> {
    /**
     * Passes the columns (_id, source, name, query, filters_json) in the constructor's order.
     */
    override fun invoke(p0: Long, p1: Long, p2: String, p3: String?, p4: String?): Saved_search = Saved_search(p0, p1, p2, p3, p4)
}
