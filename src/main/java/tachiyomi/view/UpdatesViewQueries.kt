/*
 * Reads chapter update rows from the updatesView through SQLDelight queries, each turning a cursor
 * row into a caller-chosen type through a mapper. The two public methods wrap an inner query
 * class, whose mapper reads the sixteen selected columns by index in SELECT order. Each query
 * class runs its SQL only when executed. It subscribes listeners to the mangas, chapters,
 * excluded_scanlators and merged tables, so observers are told to re-run the query after changes
 * to any of them.
 */
package tachiyomi.view

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * View of manga chapters based Updates.
 */
public class UpdatesViewQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Builds a filtered, unordered query of at most 500 rows. A null read, started or bookmarked
   * disables that filter. Columns 4, 11 and 15 (scanlator, thumbnail URL and excluded scanlator)
   * may be null and are passed through as is. Every other column is force-unwrapped, so a null
   * there throws when the row is mapped.
   */
  public fun <T : Any> getRecentUpdatesWithFilters(
    dateUpload: Long,
    read: Boolean?,
    started: Long?,
    bookmarked: Boolean?,
    hideExcludedScanlators: Long,
    mapper: (
      mangaId: Long,
      mangaTitle: String,
      chapterId: Long,
      chapterName: String,
      chapterScanlator: String?,
      chapterUrl: String,
      read: Boolean,
      bookmark: Boolean,
      lastPageRead: Long,
      sourceId: Long,
      favorite: Boolean,
      thumbnailUrl: String?,
      coverLastModified: Long,
      dateUpload: Long,
      dateFetch: Long,
      excludedScanlator: String?,
    ) -> T,
  ): Query<T> = GetRecentUpdatesWithFiltersQuery(dateUpload, read, started, bookmarked,
      hideExcludedScanlators) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getString(5)!!,
      cursor.getBoolean(6)!!,
      cursor.getBoolean(7)!!,
      cursor.getLong(8)!!,
      cursor.getLong(9)!!,
      cursor.getBoolean(10)!!,
      cursor.getString(11),
      cursor.getLong(12)!!,
      cursor.getLong(13)!!,
      cursor.getLong(14)!!,
      cursor.getString(15)
    )
  }

  /**
   * Returns up to 500 unread chapters uploaded strictly after dateUpload, mapped with the same
   * column-to-parameter order as the filtered query.
   */
  public fun <T : Any> getUpdatesByReadStatus(dateUpload: Long, mapper: (
    mangaId: Long,
    mangaTitle: String,
    chapterId: Long,
    chapterName: String,
    chapterScanlator: String?,
    chapterUrl: String,
    read: Boolean,
    bookmark: Boolean,
    lastPageRead: Long,
    sourceId: Long,
    favorite: Boolean,
    thumbnailUrl: String?,
    coverLastModified: Long,
    dateUpload: Long,
    dateFetch: Long,
    excludedScanlator: String?,
  ) -> T): Query<T> = GetUpdatesByReadStatusQuery(dateUpload) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getString(5)!!,
      cursor.getBoolean(6)!!,
      cursor.getBoolean(7)!!,
      cursor.getLong(8)!!,
      cursor.getLong(9)!!,
      cursor.getBoolean(10)!!,
      cursor.getString(11),
      cursor.getLong(12)!!,
      cursor.getLong(13)!!,
      cursor.getLong(14)!!,
      cursor.getString(15)
    )
  }

  /**
   * Selects every row of the view, newest upload first, with no parameters and no row limit.
   */
  public inner class GetRecentUpdatesQuery<out T : Any> protected constructor(
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registers on the same four tables as the other query classes, so all of them are invalidated
     * together.
     */
    override fun addListener(listener: Query.Listener): Unit = driver.addListener("mangas",
        "chapters", "excluded_scanlators", "merged", listener = listener)

    override fun removeListener(listener: Query.Listener): Unit = driver.removeListener("mangas",
        "chapters", "excluded_scanlators", "merged", listener = listener)

    /**
     * The fixed integer identifies this statement to the driver, so a driver that caches
     * statements can reuse the prepared form; 0 is the parameter count.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1_142_828_122, """
    |SELECT updatesView.mangaId, updatesView.mangaTitle, updatesView.chapterId, updatesView.chapterName, updatesView.scanlator, updatesView.chapterUrl, updatesView.read, updatesView.bookmark, updatesView.last_page_read, updatesView.source, updatesView.favorite, updatesView.thumbnailUrl, updatesView.coverLastModified, updatesView.dateUpload, updatesView.datefetch, updatesView.excludedScanlator
    |FROM updatesView
    |ORDER BY updatesView.dateUpload DESC
    """.trimMargin(), mapper, 0)

    override fun toString(): String = "updatesView.sq:getRecentUpdates"
  }

  /**
   * Holds the filter values that execute() binds, in this order: after, read twice, started three
   * times, bookmarked twice, hideExcludedScanlators, limit.
   */
  public inner class GetRecentUpdatesWithFiltersQuery<out T : Any>(
    public val after: Long,
    public val read: Boolean?,
    public val started: Long?,
    public val bookmarked: Boolean?,
    public val hideExcludedScanlators: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    // Maximum number of rows returned.
    public val limit: Long = 500L

    override fun addListener(listener: Query.Listener): Unit = driver.addListener("mangas",
        "chapters", "excluded_scanlators", "merged", listener = listener)

    override fun removeListener(listener: Query.Listener): Unit = driver.removeListener("mangas",
        "chapters", "excluded_scanlators", "merged", listener = listener)

    /**
     * The SQL text changes with whether read, started and bookmarked are null (IS versus =), so
     * the identifier is null and the statement is not cached under one key. When a filter is null,
     * its leading "? IS NULL" test is true and the rest of that clause does not narrow the rows. A
     * started value other than 0 or 1 matches no rows. With started = 1, a row with last_page_read
     * 5 and read 0 passes. The count of 10 matches the ten placeholders.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
        |SELECT updatesView.mangaId, updatesView.mangaTitle, updatesView.chapterId, updatesView.chapterName, updatesView.scanlator, updatesView.chapterUrl, updatesView.read, updatesView.bookmark, updatesView.last_page_read, updatesView.source, updatesView.favorite, updatesView.thumbnailUrl, updatesView.coverLastModified, updatesView.dateUpload, updatesView.datefetch, updatesView.excludedScanlator
        |FROM updatesView
        |WHERE dateUpload > ?
        |AND (? IS NULL OR read ${if (read == null) "IS" else "="} ?)
        |-- Started means some progress but not finished, Read means finished chapter, thus:
        |AND (
        |    ? IS NULL
        |    OR (? ${if (started == null) "IS" else "="} 1 AND last_page_read > 0 AND read = 0)
        |    OR (? ${if (started == null) "IS" else "="} 0 AND last_page_read = 0 AND read = 0)
        |)
        |AND (? IS NULL OR bookmark ${if (bookmarked == null) "IS" else "="} ?)
        |AND (
        |    (excludedScanlator IS NULL OR ? = 0)
        |)
        |LIMIT ?
        """.trimMargin(), mapper, 10) {
      // Rows whose dateUpload equals after are excluded, because the comparison is strict.
      bindLong(0, after)
      bindBoolean(1, read)
      bindBoolean(2, read)
      // The same value fills three placeholders: the null test and both the started-is-1 and
      // started-is-0 branches.
      bindLong(3, started)
      bindLong(4, started)
      bindLong(5, started)
      bindBoolean(6, bookmarked)
      bindBoolean(7, bookmarked)
      // A non-zero value drops every row with a non-null excludedScanlator. 0 keeps all rows, so
      // with hideExcludedScanlators = 1 a row whose excludedScanlator is set is filtered out.
      bindLong(8, hideExcludedScanlators)
      bindLong(9, limit)
    }

    override fun toString(): String = "updatesView.sq:getRecentUpdatesWithFilters"
  }

  /**
   * Holds only the upload cutoff; the read flag and the 500-row limit are fixed inside execute().
   */
  public inner class GetUpdatesByReadStatusQuery<out T : Any>(
    public val after: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    // Maximum number of rows returned.
    public val limit: Long = 500L

    override fun addListener(listener: Query.Listener): Unit = driver.addListener("mangas",
        "chapters", "excluded_scanlators", "merged", listener = listener)

    override fun removeListener(listener: Query.Listener): Unit = driver.removeListener("mangas",
        "chapters", "excluded_scanlators", "merged", listener = listener)

    /**
     * The three placeholders are read, dateUpload and LIMIT, bound below in that order.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(465_213_632, """
    |SELECT updatesView.mangaId, updatesView.mangaTitle, updatesView.chapterId, updatesView.chapterName, updatesView.scanlator, updatesView.chapterUrl, updatesView.read, updatesView.bookmark, updatesView.last_page_read, updatesView.source, updatesView.favorite, updatesView.thumbnailUrl, updatesView.coverLastModified, updatesView.dateUpload, updatesView.datefetch, updatesView.excludedScanlator
    |FROM updatesView
    |WHERE read = ?
    |AND dateUpload > ?
    |LIMIT ?
    """.trimMargin(), mapper, 3) {
      // The read status is always bound as false, so only unread chapters are returned.
      bindBoolean(0, false)
      bindLong(1, after)
      bindLong(2, limit)
    }

    override fun toString(): String = "updatesView.sq:getUpdatesByReadStatus"
  }
}
