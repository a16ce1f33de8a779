/*
 * Reads the search_metadata table through a SqlDriver, either by manga id or by indexed_extra, and
 * returns Query objects that map each row with a function the caller supplies. Both queries select
 * manga_id, uploader, extra, indexed_extra and extra_version in that order, and both observe the
 * table name "search_metadata". Nothing in this class writes to the table or emits that name.
 */
package tachiyomi.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class Search_metadataQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * manga_id, extra and extra_version are unwrapped with !!, so a NULL in any of them throws
   * NullPointerException, while uploader and indexed_extra may be null.
   */
  public fun <T : Any> selectByMangaId(manga_id: Long, mapper: (
    manga_id: Long,
    uploader: String?,
    extra: String,
    indexed_extra: String?,
    extra_version: Long,
  ) -> T): Query<T> = SelectByMangaIdQuery(manga_id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1),
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getLong(4)!!
    )
  }

  public fun <T : Any> selectByIndexedExtra(indexed_extra: String, mapper: (
    manga_id: Long,
    uploader: String?,
    extra: String,
    indexed_extra: String?,
    extra_version: Long,
  ) -> T): Query<T> = SelectByIndexedExtraQuery(indexed_extra) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1),
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getLong(4)!!
    )
  }

  /**
   * Keeps manga_id so each execution binds it as parameter 0 to the statement with the fixed
   * identifier.
   */
  public inner class SelectByMangaIdQuery<out T : Any>(
    public val manga_id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("search_metadata", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("search_metadata", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(904193939,
        """SELECT search_metadata.manga_id, search_metadata.uploader, search_metadata.extra, search_metadata.indexed_extra, search_metadata.extra_version FROM search_metadata WHERE manga_id = ?""",
        mapper, 1) {
      bindLong(0, manga_id)
    }

    override fun toString(): String = "search_metadata.sq:selectByMangaId"
  }

  public inner class SelectByIndexedExtraQuery<out T : Any>(
    public val indexed_extra: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("search_metadata", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("search_metadata", listener = listener)
    }

    /**
     * The argument is a non-null String, and SQL equality with it is never true for a NULL column,
     * so rows whose indexed_extra is NULL are never returned.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-1_540_183_442,
        """SELECT search_metadata.manga_id, search_metadata.uploader, search_metadata.extra, search_metadata.indexed_extra, search_metadata.extra_version FROM search_metadata WHERE indexed_extra = ?""",
        mapper, 1) {
      bindString(0, indexed_extra)
    }

    /**
     * The label shown when this query is printed.
     */
    override fun toString(): String = "search_metadata.sq:selectByIndexedExtra"
  }
}
