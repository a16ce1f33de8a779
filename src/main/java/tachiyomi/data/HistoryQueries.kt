/*
 * Runs the history table's SQL through a SqlDriver: two reactive selects that join history to
 * chapters, and an insert that adds to an existing row. Each select is a Query subclass whose
 * execute binds its arguments and maps rows through a caller lambda, decoding last_read with
 * historyAdapter. After upsert writes, it emits "history", which tells listeners on both selects
 * to re-run.
 */
package tachiyomi.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import java.util.Date

public class HistoryQueries(
  driver: SqlDriver,
  public val historyAdapter: History.Adapter
) : TransacterImpl(driver) {
  /**
   * Convenience overload that maps each row straight into a History value.
   */
  public fun getHistoryByChapterUrl(mangaId: Long, chapterUrl: String): Query<*> =
      getHistoryByChapterUrl(mangaId, chapterUrl) { _id, chapter_id, last_read, time_read ->
    History(
      _id,
      chapter_id,
      last_read,
      time_read
    )
  }

  /**
   * Column 2 is the only nullable column; columns 0, 1 and 3 are asserted non-null with !!.
   */
  public fun <T : Any> getHistoryByChapterUrl(
    mangaId: Long,
    chapterUrl: String,
    mapper: (
      _id: Long,
      chapter_id: Long,
      last_read: Date?,
      time_read: Long
    ) -> T
  ): Query<T> = GetHistoryByChapterUrlQuery(mangaId, chapterUrl) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)?.let { historyAdapter.last_readAdapter.decode(it) },
      cursor.getLong(3)!!
    )
  }

  /**
   * Same projection and decoding as the URL lookup, but returns every history row for chapters of
   * the given manga.
   */
  public fun <T : Any> getHistoryByMangaId(mangaId: Long, mapper: (
    _id: Long,
    chapter_id: Long,
    last_read: Date?,
    time_read: Long
  ) -> T): Query<T> = GetHistoryByMangaIdQuery(mangaId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)?.let { historyAdapter.last_readAdapter.decode(it) },
      cursor.getLong(3)!!
    )
  }

  /**
   * Inserts a row, or on a chapter_id conflict replaces last_read and adds time_read to the stored
   * total; for example, a stored 300 plus 120 gives 420.
   */
  public fun upsert(
    chapter_id: Long,
    last_read: Date?,
    time_read: Long,
  ): QueryResult<Long> {
    return driver.execute(
        1816461798,
        "INSERT INTO history(chapter_id, last_read, time_read)\nVALUES (?, ?, ?)\nON CONFLICT(chapter_id)\nDO UPDATE\nSET\n    last_read = ?,\n    time_read = time_read + ?\nWHERE chapter_id = ?",
        6
    ) {
      // Encoded once and bound twice, once for the insert branch and once for the update branch.
      val encodedLastRead = last_read?.let(historyAdapter.last_readAdapter::encode)
      bindLong(0, chapter_id)
      bindLong(1, encodedLastRead)
      bindLong(2, time_read)
      bindLong(3, encodedLastRead)
      // Parameter 4 feeds the accumulating time_read expression, so upserting the same chapter
      // twice with 120 adds 240 in total.
      bindLong(4, time_read)
      bindLong(5, chapter_id)
    }.also {
      // Listeners on history, including both select queries, are told to re-run after the write.
      notifyQueries(1816461798) { emit ->
        emit("history")
      }
    }
  }

  public inner class GetHistoryByChapterUrlQuery<out T : Any>(
    public val mangaId: Long,
    public val chapterUrl: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Listens on both joined tables, so a notification for either re-runs the query.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("history", "chapters", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("history", "chapters", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(822242254, """
    |SELECT
    |H._id,
    |H.chapter_id,
    |H.last_read,
    |H.time_read
    |FROM history H
    |JOIN chapters C
    |ON H.chapter_id = C._id
    |WHERE C.manga_id = ? AND C.url = ? AND C._id = H.chapter_id
    """.trimMargin(), mapper, 2) {
      // Indexes are zero-based and match the two ? placeholders in order.
      bindLong(0, mangaId)
      bindString(1, chapterUrl)
    }

    override fun toString(): String = "history.sq:getHistoryByChapterUrl"
  }

  public inner class GetHistoryByMangaIdQuery<out T : Any>(
    public val mangaId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("history", "chapters", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("history", "chapters", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1407958403, """
    |SELECT
    |H._id,
    |H.chapter_id,
    |H.last_read,
    |H.time_read
    |FROM history H
    |JOIN chapters C
    |ON H.chapter_id = C._id
    |WHERE C.manga_id = ? AND C._id = H.chapter_id
    """.trimMargin(), mapper, 1) {
      bindLong(0, mangaId)
    }

    override fun toString(): String = "history.sq:getHistoryByMangaId"
  }
}
