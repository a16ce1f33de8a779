/*
 * Builds and runs two read queries over the historyView database view, turning each cursor row
 * into a caller-chosen value or into a GetLatestHistory or History row. Each public method wraps a
 * positional cursor mapper in a private Query subclass. That subclass supplies the SQL, binds its
 * parameters in order, and listens on the history, mangas, chapters and excluded_scanlators tables
 * so observers re-run the query when any of them changes. Both queries recompute the total and
 * read counts from chapterFlags using the same two bit masks.
 */
package tachiyomi.view

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import java.util.Date
import tachiyomi.data.DateColumnAdapter

public class HistoryViewQueries(
  driver: SqlDriver,
  public val historyAdapter: tachiyomi.data.History.Adapter,
) : TransacterImpl(driver) {
  /**
   * Returns the single most recently read history row: rows are ordered by readAt descending and
   * limited to one, so the result holds zero or one element. Cursor indexes follow the SELECT
   * column order. Every column except thumbnailUrl and readAt is forced non-null, and readAt is
   * turned from a Long into a Date by DateColumnAdapter.
   */
  public fun <T : Any> getLatestHistory(mapper: (
    id: Long,
    mangaId: Long,
    chapterId: Long,
    title: String,
    thumbnailUrl: String?,
    source: Long,
    favorite: Boolean,
    cover_last_modified: Long,
    chapterNumber: Double,
    read: Boolean,
    lastPageRead: Long,
    totalCount: Double,
    readCount: Double,
    readAt: Date?,
    readDuration: Long,
  ) -> T): Query<T> = GetLatestHistoryQuery { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getLong(5)!!,
      cursor.getBoolean(6)!!,
      cursor.getLong(7)!!,
      cursor.getDouble(8)!!,
      cursor.getBoolean(9)!!,
      cursor.getLong(10)!!,
      cursor.getDouble(11)!!,
      cursor.getDouble(12)!!,
      cursor.getLong(13)?.let { DateColumnAdapter.decode(it) },
      cursor.getLong(14)!!
    )
  }

  /**
   * Lists history rows, newest first, filtered by the three nullable flags and a title substring.
   * A null flag switches its filter off, and an empty query matches every title. Rows are mapped
   * the same way as in getLatestHistory.
   */
  public fun <T : Any> history(
    unfinishedManga: Long?,
    unfinishedChapter: Boolean?,
    nonLibraryEntries: Boolean?,
    query: String,
    mapper: (
      id: Long,
      mangaId: Long,
      chapterId: Long,
      title: String,
      thumbnailUrl: String?,
      source: Long,
      favorite: Boolean,
      cover_last_modified: Long,
      chapterNumber: Double,
      read: Boolean,
      lastPageRead: Long,
      totalCount: Double,
      readCount: Double,
      readAt: Date?,
      readDuration: Long,
    ) -> T,
  ): Query<T> = HistoryQuery(unfinishedManga, unfinishedChapter, nonLibraryEntries, query) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getLong(5)!!,
      cursor.getBoolean(6)!!,
      cursor.getLong(7)!!,
      cursor.getDouble(8)!!,
      cursor.getBoolean(9)!!,
      cursor.getLong(10)!!,
      cursor.getDouble(11)!!,
      cursor.getDouble(12)!!,
      cursor.getLong(13)?.let { DateColumnAdapter.decode(it) },
      cursor.getLong(14)!!
    )
  }

  /**
   * Overload whose mapper passes the fifteen columns straight into GetLatestHistory in SELECT
   * order.
   */
  public fun getLatestHistory(): Query<GetLatestHistory> = getLatestHistory { id, mangaId, chapterId, title, thumbnailUrl, source, favorite, cover_last_modified, chapterNumber, read, lastPageRead, totalCount, readCount, readAt, readDuration ->
    GetLatestHistory(
      id,
      mangaId,
      chapterId,
      title,
      thumbnailUrl,
      source,
      favorite,
      cover_last_modified,
      chapterNumber,
      read,
      lastPageRead,
      totalCount,
      readCount,
      readAt,
      readDuration
    )
  }

  /**
   * Overload whose mapper passes the fifteen columns straight into History in SELECT order.
   */
  public fun history(
    unfinishedManga: Long?,
    unfinishedChapter: Boolean?,
    nonLibraryEntries: Boolean?,
    query: String,
  ): Query<History> = history(unfinishedManga, unfinishedChapter, nonLibraryEntries, query) { id, mangaId, chapterId, title, thumbnailUrl, source, favorite, cover_last_modified, chapterNumber, read, lastPageRead, totalCount, readCount, readAt, readDuration ->
    History(
      id,
      mangaId,
      chapterId,
      title,
      thumbnailUrl,
      source,
      favorite,
      cover_last_modified,
      chapterNumber,
      read,
      lastPageRead,
      totalCount,
      readCount,
      readAt,
      readDuration
    )
  }

  private inner class GetLatestHistoryQuery<out T : Any>(
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * This bit is tested against chapterFlags first; when it is set, counts leave out bookmarked
     * chapters. For example, totalCount 10 and bookmarkCount 3 give 7. It wins over bookmarkMask
     * when both bits are set.
     */
    public val bookmarkUnmask: Long = 64L

    /**
     * This bit is tested second; when it is set and the first is clear, counts cover only
     * bookmarked chapters, such as 3 of those 10.
     */
    public val bookmarkMask: Long = 32L

    /**
     * Registers the listener on every table the view reads, so a change to any of them invalidates
     * this query.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("history", "mangas", "chapters", "excluded_scanlators", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("history", "mangas", "chapters", "excluded_scanlators", listener = listener)
    }

    /**
     * A fixed identifier lets the driver reuse one prepared statement. The four placeholders are
     * the two masks, each bound twice in the order the CASE branches appear.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(
      identifier = -1_018_064_882,
      sql = """
      |SELECT
      |id,
      |mangaId,
      |chapterId,
      |title,
      |thumbnailUrl,
      |source,
      |favorite,
      |cover_last_modified,
      |chapterNumber,
      |-- KMK -->
      |read,
      |lastPageRead,
      |CASE
      |    WHEN (chapterFlags & ?) != 0 THEN totalCount - bookmarkCount
      |    WHEN (chapterFlags & ?) != 0 THEN bookmarkCount
      |    ELSE totalCount
      |END AS totalCount,
      |CASE
      |    WHEN (chapterFlags & ?) != 0 THEN readCount - bookmarkReadCount
      |    WHEN (chapterFlags & ?) != 0 THEN bookmarkReadCount
      |    ELSE readCount
      |END AS readCount,
      |-- KMK <--
      |readAt,
      |readDuration
      |FROM historyView
      |WHERE historyView.readAt > 0
      |ORDER BY readAt DESC
      |LIMIT 1
      """.trimMargin(),
      mapper = mapper,
      parameters = 4,
      binders = {
        bindLong(0, bookmarkUnmask)
        bindLong(1, bookmarkMask)
        bindLong(2, bookmarkUnmask)
        bindLong(3, bookmarkMask)
      }
    )

    override fun toString(): String = "historyView.sq:getLatestHistory"
  }

  /**
   * Keeps the filter values so that execute can both bind them and pick parts of the SQL text by
   * whether each one is null.
   */
  private inner class HistoryQuery<out T : Any>(
    public val unfinishedManga: Long?,
    public val unfinishedChapter: Boolean?,
    public val nonLibraryEntries: Boolean?,
    public val query: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public val bookmarkUnmask: Long = 64L

    public val bookmarkMask: Long = 32L

    override fun addListener(listener: Query.Listener) {
      driver.addListener("history", "mangas", "chapters", "excluded_scanlators", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("history", "mangas", "chapters", "excluded_scanlators", listener = listener)
    }

    /**
     * The identifier is null because the SQL text changes with which filters are null, so no
     * single cached statement fits every call. The calculated aliases let the WHERE clause compare
     * the counts after masking. With unfinishedManga 1, rows where total exceeds read are kept;
     * with 0, fully read rows are kept; with null, the check is skipped through ? IS NULL. When
     * true, unfinishedChapter keeps rows where read != 1 and nonLibraryEntries keeps
     * non-favorites. The twelve binders fill the placeholders from left to right.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(
      identifier = null,
      sql = """
      |SELECT
      |id,
      |mangaId,
      |chapterId,
      |title,
      |thumbnailUrl,
      |source,
      |favorite,
      |cover_last_modified,
      |chapterNumber,
      |-- KMK -->
      |read,
      |lastPageRead,
      |CASE
      |    WHEN (chapterFlags & ?) != 0 THEN totalCount - bookmarkCount
      |    WHEN (chapterFlags & ?) != 0 THEN bookmarkCount
      |    ELSE totalCount
      |END AS totalCountCalculated,
      |CASE
      |    WHEN (chapterFlags & ?) != 0 THEN readCount - bookmarkReadCount
      |    WHEN (chapterFlags & ?) != 0 THEN bookmarkReadCount
      |    ELSE readCount
      |END AS readCountCalculated,
      |-- KMK <--
      |readAt,
      |readDuration
      |FROM historyView
      |WHERE historyView.readAt > 0
      |-- KMK -->
      |AND (
      |    ? IS NULL
      |    OR (? ${ if (unfinishedManga == null) "IS" else "=" } 1 AND totalCountCalculated > readCountCalculated)
      |    OR (? ${ if (unfinishedManga == null) "IS" else "=" } 0 AND totalCountCalculated <= readCountCalculated)
      |)
      |AND (? IS NULL OR read ${ if (unfinishedChapter == null) "IS NOT" else "!=" } ?)
      |AND (? IS NULL OR favorite ${ if (nonLibraryEntries == null) "IS NOT" else "!=" } ?)
      |-- KMK <--
      |AND maxReadAtChapterId = historyView.chapterId
      |AND lower(historyView.title) LIKE ('%' || ? || '%')
      |ORDER BY readAt DESC
      """.trimMargin(),
      mapper = mapper,
      parameters = 12,
      binders = {
        bindLong(0, bookmarkUnmask)
        bindLong(1, bookmarkMask)
        bindLong(2, bookmarkUnmask)
        bindLong(3, bookmarkMask)
        bindLong(4, unfinishedManga)
        bindLong(5, unfinishedManga)
        bindLong(6, unfinishedManga)
        bindBoolean(7, unfinishedChapter)
        bindBoolean(8, unfinishedChapter)
        bindBoolean(9, nonLibraryEntries)
        bindBoolean(10, nonLibraryEntries)
        bindString(11, query)
      }
    )

    override fun toString(): String = "historyView.sq:history"
  }
}
