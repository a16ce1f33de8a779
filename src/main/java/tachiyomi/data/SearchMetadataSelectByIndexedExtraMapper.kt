package tachiyomi.data

import kotlin.jvm.functions.Function5

/**
 * Adapting the constructor [Search_metadata] to [FunctionN].
 */
@Suppress("FunctionName")
private class SearchMetadataSelectByIndexedExtraMapper :
    Function5<Long, String?, String, String?, Long, Search_metadata> {
    /**
     * Reorders column order (manga_id, uploader, extra, indexed_extra, extra_version) into
     * constructor order (uploader, extra, manga_id, indexed_extra, extra_version).
     */
    override fun invoke(p0: Long, p1: String?, p2: String, p3: String?, p4: Long): Search_metadata = Search_metadata(p1, p2, p0, p3, p4)
}
