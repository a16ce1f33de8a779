/*
 * Reads the search_tags rows that belong to one manga id, either through a mapper the caller
 * supplies or straight into Search_tags. The generic selectByMangaId wraps that mapper in a lambda
 * that reads the cursor and hands it to SelectByMangaIdQuery. That query runs its SQL only when
 * executed and attaches change listeners to the search_tags table.
 */
package tachiyomi.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class Search_tagsQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Columns are read by position 0 to 4 in SELECT order. Only namespace may be null; any other
   * null column makes its !! throw while the row is mapped.
   */
  public fun <T : Any> selectByMangaId(manga_id: Long, mapper: (
    _id: Long,
    manga_id: Long,
    namespace: String?,
    name: String,
    type: Long,
  ) -> T): Query<T> = SelectByMangaIdQuery(manga_id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2),
      cursor.getString(3)!!,
      cursor.getLong(4)!!
    )
  }

  public fun selectByMangaId(manga_id: Long): Query<Search_tags> = selectByMangaId(manga_id) { _id,
      manga_id_, namespace, name, type ->
    Search_tags(
      _id,
      manga_id_,
      namespace,
      name,
      type
    )
  }

  public inner class SelectByMangaIdQuery<out T : Any>(
    public val manga_id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Listening on the search_tags table name lets writes to that table notify this query's
     * listeners.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("search_tags", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("search_tags", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-77263767,
        """
        |SELECT search_tags._id, search_tags.manga_id, search_tags.namespace, search_tags.name, search_tags.type FROM search_tags
        |WHERE manga_id = ?
        """.trimMargin(), mapper, 1) {
      // Binds manga_id to the single ? placeholder at index 0, matching the parameter count of 1
      // passed above.
      bindLong(0, manga_id)
    }

    override fun toString(): String = "search_tags.sq:selectByMangaId"
  }
}
