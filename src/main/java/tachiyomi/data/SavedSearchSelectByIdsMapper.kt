package tachiyomi.data

import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Adapting the constructor [Saved_search] to [FunctionN].
 */
@Suppress("FunctionName")
private class SavedSearchSelectByIdsMapper :
    FunctionReferenceImpl(
        5,
        Saved_search::class.java,
        "<init>",
        "<init>(JJLjava/lang/String;Ljava/lang/String;Ljava/lang/String;)V",
        0,
    ),
    Function5<Long, Long, String, String?, String?, Saved_search> {
    /**
     * Reorders column-order arguments (_id, source, name, query, filters_json) into constructor
     * order (name, query, _id, filters_json, source).
     */
    override fun invoke(p0: Long, p1: Long, p2: String, p3: String?, p4: String?): Saved_search = Saved_search(p2, p3, p0, p4, p1)
}
