/*
 * Runs SQLDelight queries over the feed_saved_search table and its join with saved_search, passing
 * each cursor row to a caller-supplied mapper. Each select has an overload that builds
 * Feed_saved_search, Saved_search or SelectAllFeedWithSavedSearch through the generic version.
 * Queries that take a sourceId use inner Query subclasses, which bind that id when they run and
 * register listeners on the tables they read. insert writes a row and then notifies
 * feed_saved_search listeners, so every query here that reads that table re-runs.
 */
package tachiyomi.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class Feed_saved_searchQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Returns only rows with global = 1, sorted by feed_order. The saved_search column is nullable,
   * so cursor.getLong(2) is read without !! while the other columns are asserted non-null.
   */
  public fun <T : Any> selectAllGlobal(mapper: (
    _id: Long,
    source: Long,
    saved_search: Long?,
    global: Boolean,
    feed_order: Long,
  ) -> T): Query<T> = Query(20540036, arrayOf("feed_saved_search"), driver, "feed_saved_search.sq",
      "selectAllGlobal", """
  |SELECT feed_saved_search._id, feed_saved_search.source, feed_saved_search.saved_search, feed_saved_search.global, feed_saved_search.feed_order FROM feed_saved_search WHERE global = 1 ORDER BY feed_order
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2),
      cursor.getBoolean(3)!!,
      cursor.getLong(4)!!
    )
  }

  public fun selectAllGlobal(): Query<Feed_saved_search> = selectAllGlobal { _id, source,
      saved_search, global, feed_order ->
    Feed_saved_search(
      _id,
      source,
      saved_search,
      global,
      feed_order
    )
  }

  /**
   * Returns the non-global feeds of a single source. The returned query object keeps sourceId and
   * binds it again each time it re-runs.
   */
  public fun <T : Any> selectBySource(sourceId: Long, mapper: (
    _id: Long,
    source: Long,
    saved_search: Long?,
    global: Boolean,
    feed_order: Long,
  ) -> T): Query<T> = SelectBySourceQuery(sourceId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2),
      cursor.getBoolean(3)!!,
      cursor.getLong(4)!!
    )
  }

  public fun selectBySource(sourceId: Long): Query<Feed_saved_search> = selectBySource(sourceId) {
      _id, source_, saved_search, global, feed_order ->
    Feed_saved_search(
      _id,
      source_,
      saved_search,
      global,
      feed_order
    )
  }

  /**
   * Returns saved_search rows, not feed rows. The inner join drops any feed whose saved_search is
   * null or points to an id that is missing from saved_search.
   */
  public fun <T : Any> selectSourceFeedSavedSearch(sourceId: Long, mapper: (
    _id: Long,
    source: Long,
    name: String,
    query: String?,
    filters_json: String?,
  ) -> T): Query<T> = SelectSourceFeedSavedSearchQuery(sourceId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4)
    )
  }

  public fun selectSourceFeedSavedSearch(sourceId: Long): Query<Saved_search> =
      selectSourceFeedSavedSearch(sourceId) { _id, source_, name, query, filters_json ->
    Saved_search(
      _id,
      source_,
      name,
      query,
      filters_json
    )
  }

  /**
   * The LEFT JOIN keeps feeds that have no saved search. For such a feed, name, query and
   * filters_json come back null. coalesce falls back to s.source only when f.source is null, so a
   * feed with source 5 and saved_search null maps to source 5 with a null name.
   */
  public fun <T : Any> selectAllFeedWithSavedSearch(mapper: (
    source: Long,
    global: Boolean,
    saved_search: Long?,
    name: String?,
    query: String?,
    filters_json: String?,
  ) -> T): Query<T> = Query(-1340010582, arrayOf("feed_saved_search", "saved_search"), driver,
      "feed_saved_search.sq", "selectAllFeedWithSavedSearch", """
  |SELECT coalesce(f.source, s.source) source, f.global, f.saved_search, s.name, s.query, s.filters_json
  | FROM feed_saved_search AS f LEFT JOIN saved_search AS s
  | ON f.saved_search = s._id ORDER BY f.feed_order
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getBoolean(1)!!,
      cursor.getLong(2),
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5)
    )
  }

  public fun selectAllFeedWithSavedSearch(): Query<SelectAllFeedWithSavedSearch> =
      selectAllFeedWithSavedSearch { source, global, saved_search, name, query, filters_json ->
    SelectAllFeedWithSavedSearch(
      source,
      global,
      saved_search,
      name,
      query,
      filters_json
    )
  }

  /**
   * Counts with the same join and filter as selectSourceFeedSavedSearch, so the result equals the
   * number of rows that query returns for the same sourceId.
   */
  public fun countSourceFeedSavedSearch(sourceId: Long): Query<Long> =
      CountSourceFeedSavedSearchQuery(sourceId) { cursor ->
    cursor.getLong(0)!!
  }

  public fun insert(
    source: Long,
    saved_search: Long?,
    global: Boolean,
  ): Unit {
    // feed_order is computed over the whole table, across global and per-source rows alike. An
    // empty table gives COALESCE(NULL, 0) + 1 = 1, and existing orders 1, 2 and 5 give 6. The 3
    // matches the three placeholders bound below.
    driver.execute(1428451261, """
    |INSERT INTO feed_saved_search (source, saved_search, global, feed_order)
    | VALUES (?, ?, ?, (SELECT COALESCE(MAX(feed_order), 0) + 1 FROM feed_saved_search))
    """.trimMargin(), 3) {
      bindLong(0, source)
      bindLong(1, saved_search)
      bindBoolean(2, global)
    }
    // Only feed_saved_search is announced. The join queries also listen on that table, so they
    // refresh as well.
    notifyQueries(1428451261) { emit ->
      emit("feed_saved_search")
    }
  }

  public inner class SelectBySourceQuery<out T : Any>(
    public val sourceId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener): Unit {
      // Registers on feed_saved_search alone because the SQL reads no other table.
      driver.addListener("feed_saved_search", listener = listener)
    }

    override fun removeListener(listener: Query.Listener): Unit {
      driver.removeListener("feed_saved_search", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1518717298,
        """
    |SELECT feed_saved_search._id, feed_saved_search.source, feed_saved_search.saved_search, feed_saved_search.global, feed_saved_search.feed_order FROM feed_saved_search WHERE source = ? AND global = 0 ORDER BY feed_order
    """.trimMargin(), mapper, 1) {
      bindLong(0, sourceId)
    }

    override fun toString(): String = "feed_saved_search.sq:selectBySource"
  }

  public inner class SelectSourceFeedSavedSearchQuery<out T : Any>(
    public val sourceId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener): Unit {
      // Listens on both tables because a change to either one can alter the joined result.
      driver.addListener("saved_search", "feed_saved_search", listener = listener)
    }

    override fun removeListener(listener: Query.Listener): Unit {
      driver.removeListener("saved_search", "feed_saved_search", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-110848298,
        """
    |SELECT saved_search._id, saved_search.source, saved_search.name, saved_search.query, saved_search.filters_json
    |FROM (
    |    SELECT saved_search FROM feed_saved_search WHERE global = 0 AND source = ? ORDER BY feed_order
    |) AS M
    |JOIN saved_search
    |ON saved_search._id = M.saved_search
    """.trimMargin(), mapper, 1) {
      // Binds to the single placeholder in the subquery's WHERE clause.
      bindLong(0, sourceId)
    }

    override fun toString(): String = "feed_saved_search.sq:selectSourceFeedSavedSearch"
  }

  public inner class CountSourceFeedSavedSearchQuery<out T : Any>(
    public val sourceId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener): Unit {
      // Uses the same two tables as selectSourceFeedSavedSearch, so the count and the list refresh
      // together.
      driver.addListener("feed_saved_search", "saved_search", listener = listener)
    }

    override fun removeListener(listener: Query.Listener): Unit {
      driver.removeListener("feed_saved_search", "saved_search", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-869238229,
        """
    |SELECT count(*)
    |FROM (
    |    SELECT saved_search FROM feed_saved_search WHERE global = 0 AND source = ? ORDER BY feed_order
    |) AS M
    |JOIN saved_search
    |ON saved_search._id = M.saved_search
    """.trimMargin(), mapper, 1) {
      bindLong(0, sourceId)
    }

    /**
     * Identifies the query by its .sq file and query name when it is logged or printed.
     */
    override fun toString(): String = "feed_saved_search.sq:countSourceFeedSavedSearch"
  }
}
