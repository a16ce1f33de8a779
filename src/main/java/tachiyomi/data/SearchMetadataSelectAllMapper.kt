/*
 * Adapts a row given in column order, manga_id first, to Search_metadata, whose constructor takes
 * uploader and extra before manga_id.
 */
package tachiyomi.data

import kotlin.jvm.functions.Function5

/**
 * Adapting the constructor [Search_metadata] to [Function5].
 */
@Suppress("FunctionName")
private class SearchMetadataSelectAllMapper :
    Function5<Long, String?, String, String?, Long, Search_metadata> {
    override fun invoke(mangaId: Long, uploader: String?, extra: String, indexedExtra: String?, extraVersion: Long): Search_metadata = Search_metadata(uploader, extra, mangaId, indexedExtra, extraVersion)
}
