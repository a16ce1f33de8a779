/*
 * Fills the ? placeholders of a prepared statement from the fields of a query object. invoke
 * receives the statement, and classId chooses both which query class to cast to and which fields
 * go to which zero-based indexes. Most branches bind a single id. A few bind two to six values,
 * and branches 11 and 25 expand a collection into consecutive indexes. The receiver must be an
 * AndroidStatement, and query and classId must agree, because every branch casts both.
 */
package tachiyomi.data

import app.cash.sqldelight.ExecutableQuery
import app.cash.sqldelight.driver.android.AndroidStatement

/**
 * Binds the parameters of one of several queries; [classId] selects which query type [query] is.
 */
public class QueryParameterBinder(
   private val query: ExecutableQuery<*>,
   private val classId: Int
) : (Any?) -> Unit {
   /**
    * classId decides both the cast of query and the binding layout. If it does not match the
    * runtime type of query, the cast throws ClassCastException. Any classId outside 0..28 falls
    * into the last branch.
    */
   public override fun invoke(receiver: Any?) {
      // Each branch number pairs exactly one query class with one binding layout, so a binder
      // built with a given classId must carry a query of that branch's class.
      when (this.classId) {
         0 -> {
            // In every branch the query cast runs before the receiver cast, so a mismatched query
            // fails before the statement is touched.
            val query = this.query as MangasQueries.GetBySourceQuery<*>
            val statement = receiver as AndroidStatement
            statement.bindLong(0, query.sourceId)
         }
         1 -> {
            // Binds only mangaId, as branches 3, 9, 12, 17 and 19 also do, each from its own query
            // class.
            val query = this.query as CategoriesQueries.GetCategoriesByMangaIdQuery<*>
            val statement = receiver as AndroidStatement
            statement.bindLong(0, query.mangaId)
         }
         2 -> {
            // This query class exposes id rather than mangaId, so the single parameter comes from
            // query.id.
            val query = this.query as CategoriesQueries.GetCategoryQuery<*>
            val statement = receiver as AndroidStatement
            statement.bindLong(0, query.id)
         }
         3 -> {
            val query = this.query as ChaptersQueries.GetBookmarkedChaptersByMangaIdQuery<*>
            val statement = receiver as AndroidStatement
            statement.bindLong(0, query.mangaId)
         }
         4 -> {
            // Reads id, as branches 2, 18 and 23 do.
            val query = this.query as ChaptersQueries.GetChapterByIdQuery<*>
            val statement = receiver as AndroidStatement
            statement.bindLong(0, query.id)
         }
         5 -> {
            val query = this.query as ChaptersQueries.GetChapterByUrlAndMangaIdQuery<*>
            val statement = receiver as AndroidStatement
            // The chapter URL comes before the manga id here. Case 16 binds mangaId first, and
            // case 24 binds url before source.
            statement.bindString(0, query.chapterUrl)
            statement.bindLong(1, query.mangaId)
         }
         6 -> {
            // Uses the same chapterUrl property as branch 5, but with no manga id, so the URL
            // alone fills index 0.
            val query = this.query as ChaptersQueries.GetChapterByUrlQuery<*>
            val statement = receiver as AndroidStatement
            statement.bindString(0, query.chapterUrl)
         }
         7 -> {
            val query = this.query as ChaptersQueries.GetChaptersByMangaIdQuery<*>
            val statement = receiver as AndroidStatement
            statement.bindLong(0, query.mangaId)
            // The filter values follow mangaId at indexes 1..3.
            statement.bindLong(1, query.applyFilter)
            // bookmarkUnmask comes before bookmarkMask; swapping the two would send each value to
            // the other's placeholder.
            statement.bindLong(2, query.bookmarkUnmask)
            statement.bindLong(3, query.bookmarkMask)
         }
         8 -> {
            val query = this.query as ChaptersQueries.GetMergedChaptersByMangaIdQuery<*>
            val statement = receiver as AndroidStatement
            // The same mangaId fills indexes 0, 1 and 2, which pushes the filter values to 3..5
            // (compare case 7, where they sit at 1..3).
            statement.bindLong(0, query.mangaId)
            val mangaId = query.mangaId
            // Indexes 1 and 2 reuse one read of mangaId, so those two bound values are always
            // equal.
            statement.bindLong(1, mangaId)
            statement.bindLong(2, mangaId)
            statement.bindLong(3, query.applyFilter)
            statement.bindLong(4, query.bookmarkUnmask)
            statement.bindLong(5, query.bookmarkMask)
         }
         9 -> {
            val query = this.query as ChaptersQueries.GetScanlatorsByMangaIdQuery<*>
            val statement = receiver as AndroidStatement
            statement.bindLong(0, query.mangaId)
         }
         10 -> {
            // This query class names its parameter merge_id, as the classes in branches 27, 28 and
            // the last branch do.
            val query = this.query as ChaptersQueries.GetScanlatorsByMergeIdQuery<*>
            val statement = receiver as AndroidStatement
            statement.bindLong(0, query.merge_id)
         }
         11 -> {
            val query = this.query as EhQueries.GetChaptersByMangaIdsQuery<*>
            val statement = receiver as AndroidStatement
            // Each id gets its own index. An empty mangaIds binds nothing, and n ids occupy
            // 0..n-1.
            var index = 0
            for (mangaId in query.mangaIds) {
               // Elements are cast to Number and widened with toLong, so Int and Long ids bind
               // alike. For ids 3, 8 and 11, index 0 gets 3, index 1 gets 8 and index 2 gets 11; a
               // non-number element throws ClassCastException.
               statement.bindLong(index, (mangaId as Number).toLong())
               index++
            }
         }
         12 -> {
            val query = this.query as Excluded_scanlatorsQueries.GetExcludedScanlatorsByMangaIdQuery<*>
            val statement = receiver as AndroidStatement
            statement.bindLong(0, query.mangaId)
         }
         // Branches 13, 14 and 15 each bind only sourceId, from three different feed query
         // classes, as branches 0 and 22 do from their own.
         13 -> {
            val query = this.query as Feed_saved_searchQueries.CountSourceFeedSavedSearchQuery<*>
            val statement = receiver as AndroidStatement
            statement.bindLong(0, query.sourceId)
         }
         14 -> {
            val query = this.query as Feed_saved_searchQueries.SelectBySourceQuery<*>
            val statement = receiver as AndroidStatement
            statement.bindLong(0, query.sourceId)
         }
         15 -> {
            val query = this.query as Feed_saved_searchQueries.SelectSourceFeedSavedSearchQuery<*>
            val statement = receiver as AndroidStatement
            statement.bindLong(0, query.sourceId)
         }
         16 -> {
            val query = this.query as HistoryQueries.GetHistoryByChapterUrlQuery<*>
            val statement = receiver as AndroidStatement
            // A Long sits at 0 and a String at 1. Changing the order means swapping both the bind
            // calls and the values.
            statement.bindLong(0, query.mangaId)
            statement.bindString(1, query.chapterUrl)
         }
         17 -> {
            val query = this.query as HistoryQueries.GetHistoryByMangaIdQuery<*>
            val statement = receiver as AndroidStatement
            statement.bindLong(0, query.mangaId)
         }
         18 -> {
            // This branch reads id, while branch 19 on a query class of the same queries class
            // reads mangaId.
            val query = this.query as Manga_syncQueries.GetTrackByIdQuery<*>
            val statement = receiver as AndroidStatement
            statement.bindLong(0, query.id)
         }
         19 -> {
            val query = this.query as Manga_syncQueries.GetTracksByMangaIdQuery<*>
            val statement = receiver as AndroidStatement
            statement.bindLong(0, query.mangaId)
         }
         20 -> {
            val query = this.query as MangasQueries.GetDuplicateLibraryMangaQuery<*>
            val statement = receiver as AndroidStatement
            // id is bound twice, at 0 and 1, before title at 2.
            statement.bindLong(0, query.id)
            statement.bindLong(1, query.id)
            // title lands at index 2 only because id fills both 0 and 1. With id 7 and title T,
            // the bound values are 7, 7, T.
            statement.bindString(2, query.title)
         }
         21 -> {
            val query = this.query as MangasQueries.GetEhMangaWithMetadataQuery<*>
            val statement = receiver as AndroidStatement
            // Both values are Longs; eh must stay at index 0 and exh at index 1 to match the
            // statement.
            statement.bindLong(0, query.eh)
            statement.bindLong(1, query.exh)
         }
         22 -> {
            val query = this.query as MangasQueries.GetFavoriteBySourceIdQuery<*>
            val statement = receiver as AndroidStatement
            statement.bindLong(0, query.sourceId)
         }
         23 -> {
            val query = this.query as MangasQueries.GetMangaByIdQuery<*>
            val statement = receiver as AndroidStatement
            // Binds id at index 0, the same way GetMangaByIdQuery.execute in MangasQueries binds
            // it.
            statement.bindLong(0, query.id)
         }
         24 -> {
            val query = this.query as MangasQueries.GetMangaByUrlAndSourceQuery<*>
            val statement = receiver as AndroidStatement
            // Here url is a String at index 0 and source a Long at index 1, the reverse of branch
            // 26 for the same two names.
            statement.bindString(0, query.url)
            statement.bindLong(1, query.source)
         }
         25 -> {
            val query = this.query as MangasQueries.GetUpcomingMangaQuery<*>
            val statement = receiver as AndroidStatement
            statement.bindLong(0, query.startOfDay)
            // startOfDay holds index 0, so statuses start at 1. For example, two statuses take
            // indexes 1 and 2.
            var index = 1
            for (status in query.statuses) {
               // Each status is cast to Number and widened, so a non-number status throws
               // ClassCastException. An empty statuses collection leaves only startOfDay bound.
               statement.bindLong(index, (status as Number).toLong())
               index++
            }
         }
         26 -> {
            val query = this.query as MangasQueries.InsertNetworkMangaQuery<*>
            val statement = receiver as AndroidStatement
            // Binds only source and url, at 0 and 1, for this query class.
            // InsertNetworkMangaBinder uses its own larger layouts for the insert and update
            // statements.
            statement.bindLong(0, query.source)
            statement.bindString(1, query.url)
         }
         27 -> {
            // Branches 27 and 28 bind the same single merge_id, each from its own MergedQueries
            // class.
            val query = this.query as MergedQueries.SelectByMergeIdQuery<*>
            val statement = receiver as AndroidStatement
            statement.bindLong(0, query.merge_id)
         }
         28 -> {
            val query = this.query as MergedQueries.SelectMergedMangasByIdQuery<*>
            val statement = receiver as AndroidStatement
            statement.bindLong(0, query.merge_id)
         }
         else -> {
            // Reached for classId 29 and for every other value not matched above.
            val query = this.query as MergedQueries.SelectMergedMangasForDownloadingByIdQuery<*>
            val statement = receiver as AndroidStatement
            statement.bindLong(0, query.merge_id)
         }
      }
   }
}
