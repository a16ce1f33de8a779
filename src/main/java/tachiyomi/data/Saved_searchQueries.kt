/*
 * Runs the saved_search table's SQL through a SqlDriver. Read methods wrap a SELECT in a Query
 * that maps each cursor row to a type the caller chooses, and insert writes a row and then
 * notifies listeners. Every read selects the same five columns in the same order, so each mapper
 * reads cursor positions 0 to 4 the same way. The Query objects register listeners under the table
 * name "saved_search", which is the name insert emits, so observers of any read are told to re-run
 * after each insert.
 */
package tachiyomi.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class Saved_searchQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Non-null columns are unwrapped with !!, so a NULL in _id, source or name throws
   * NullPointerException, while query and filters_json pass through as null.
   */
  public fun <T : Any> selectAll(mapper: (
    _id: Long,
    source: Long,
    name: String,
    query: String?,
    filters_json: String?,
  ) -> T): Query<T> = Query(-489696852, arrayOf("saved_search"), driver, "saved_search.sq", "selectAll", "SELECT saved_search._id, saved_search.source, saved_search.name, saved_search.query, saved_search.filters_json FROM saved_search") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4)
    )
  }

  /**
   * Overload that builds plain Saved_search rows, with fields in column order.
   */
  public fun selectAll(): Query<Saved_search> = selectAll { _id, source, name, query, filters_json ->
    Saved_search(
      _id,
      source,
      name,
      query,
      filters_json
    )
  }

  public fun <T : Any> selectById(id: Long, mapper: (
    _id: Long,
    source: Long,
    name: String,
    query: String?,
    filters_json: String?,
  ) -> T): Query<T> = SelectByIdQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4)
    )
  }

  public fun <T : Any> selectBySource(sourceId: Long, mapper: (
    _id: Long,
    source: Long,
    name: String,
    query: String?,
    filters_json: String?,
  ) -> T): Query<T> = SelectBySourceQuery(sourceId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4)
    )
  }

  public fun <T : Any> selectByIds(ids: Collection<Long>, mapper: (
    _id: Long,
    source: Long,
    name: String,
    query: String?,
    filters_json: String?,
  ) -> T): Query<T> = SelectByIdsQuery(ids) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4)
    )
  }

  public fun insert(
    source: Long,
    name: String,
    query: String?,
    filters_json: String?,
  ) {
    // The trailing 4 is the parameter count and must match the four placeholders in VALUES. _id is
    // not supplied, so its value comes from the table definition.
    driver.execute(1416209778, """
        |INSERT INTO saved_search (source, name, query, filters_json)
        |VALUES (?, ?, ?, ?)
        """.trimMargin(), 4) {
          bindLong(0, source)
          bindString(1, name)
          // A null query or filters_json is bound as SQL NULL.
          bindString(2, query)
          bindString(3, filters_json)
        }
    // Without this call, live queries on saved_search would not learn of the new row.
    notifyQueries(1416209778) { emit ->
      emit("saved_search")
    }
  }

  /**
   * Keeps its argument so each execution binds the same id to the statement with the fixed
   * identifier.
   */
  public inner class SelectByIdQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("saved_search", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("saved_search", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(1999308071,
        """SELECT saved_search._id, saved_search.source, saved_search.name, saved_search.query, saved_search.filters_json FROM saved_search WHERE _id = ?""",
        mapper, 1) {
      bindLong(0, id)
    }

    override fun toString(): String = "saved_search.sq:selectById"
  }

  public inner class SelectByIdsQuery<out T : Any>(
    public val ids: Collection<Long>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("saved_search", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("saved_search", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // For three ids, createArguments yields a list of three placeholders, and the loop below
      // binds indexes 0, 1 and 2 in the collection's iteration order.
      val idsIndexes = createArguments(count = ids.size)
      // A null identifier is passed because the SQL text changes with the number of ids, so one
      // cached statement cannot serve every call.
      return driver.executeQuery(null,
          """SELECT saved_search._id, saved_search.source, saved_search.name, saved_search.query, saved_search.filters_json FROM saved_search WHERE _id IN $idsIndexes""",
          mapper, ids.size) {
        ids.forEachIndexed { index, id -> bindLong(index, id) }
      }
    }

    override fun toString(): String = "saved_search.sq:selectByIds"
  }

  /**
   * Filters on the source column and otherwise behaves like SelectByIdQuery.
   */
  public inner class SelectBySourceQuery<out T : Any>(
    public val sourceId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("saved_search", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("saved_search", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(1143503399,
        """SELECT saved_search._id, saved_search.source, saved_search.name, saved_search.query, saved_search.filters_json FROM saved_search WHERE source = ?""",
        mapper, 1) {
      bindLong(0, sourceId)
    }

    /**
     * The file and label identify this query when it is printed or logged.
     */
    override fun toString(): String = "saved_search.sq:selectBySource"
  }
}
