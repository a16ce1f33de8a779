/*
 * Reads chapter rows by id or by manga through SqlDelight queries that share one SELECT of all
 * sixteen columns. Each public method wraps a query object whose execute binds that method's
 * single parameter. Each query object registers its listeners on the chapters table, so flows
 * built from these queries refresh when that table is notified of a change. Rows reach the caller
 * through a ChapterMapper, fed in column order by the private row extension.
 */
package tachiyomi.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import kotlinx.serialization.json.JsonObject

public class ChaptersQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  public fun <T : Any> getChapterById(id: Long, mapper: ChapterMapper<T>): Query<T> =
    GetChapterByIdQuery(id) { mapper.row(it) }

  public fun <T : Any> getChaptersByMangaId(mangaId: Long, mapper: ChapterMapper<T>): Query<T> =
    GetChaptersByMangaIdQuery(mangaId) { mapper.row(it) }

  /**
   * Positions match SELECT_CHAPTERS, so any change to that column list must be mirrored here. Only
   * scanlator may be null; the !! operators make an unexpected NULL in any other column throw. The
   * memo blob is decoded with MemoColumnAdapter.
   */
  private fun <T : Any> ChapterMapper<T>.row(cursor: SqlCursor): T = this(
    cursor.getLong(0)!!,
    cursor.getLong(1)!!,
    cursor.getString(2)!!,
    cursor.getString(3)!!,
    cursor.getString(4),
    cursor.getBoolean(5)!!,
    cursor.getBoolean(6)!!,
    cursor.getLong(7)!!,
    cursor.getDouble(8)!!,
    cursor.getLong(9)!!,
    cursor.getLong(10)!!,
    cursor.getLong(11)!!,
    cursor.getLong(12)!!,
    cursor.getLong(13)!!,
    cursor.getLong(14)!!,
    MemoColumnAdapter.decode(cursor.getBytes(15)!!)
  )

  public inner class GetChapterByIdQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("chapters", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("chapters", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
      driver.executeQuery(-1_246_583_981, "$SELECT_CHAPTERS WHERE _id = ?", mapper, 1) {
        bindLong(0, id)
      }

    override fun toString(): String = "chapters.sq:getChapterById"
  }

  public inner class GetChaptersByMangaIdQuery<out T : Any>(
    public val mangaId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("chapters", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("chapters", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
      driver.executeQuery(-1_011_734_229, "$SELECT_CHAPTERS WHERE manga_id = ? ORDER BY source_order", mapper, 1) {
        bindLong(0, mangaId)
      }

    override fun toString(): String = "chapters.sq:getChaptersByMangaId"
  }
}

public typealias ChapterMapper<T> = (
  _id: Long,
  manga_id: Long,
  url: String,
  name: String,
  scanlator: String?,
  read: Boolean,
  bookmark: Boolean,
  last_page_read: Long,
  chapter_number: Double,
  source_order: Long,
  date_fetch: Long,
  date_upload: Long,
  last_modified_at: Long,
  version: Long,
  is_syncing: Long,
  memo: JsonObject,
) -> T

/**
 * Shared by both queries, which append their WHERE and ORDER BY clauses after FROM chapters.
 */
private const val SELECT_CHAPTERS = "SELECT chapters._id, chapters.manga_id, chapters.url, chapters.name, " +
  "chapters.scanlator, chapters.read, chapters.bookmark, chapters.last_page_read, chapters.chapter_number, " +
  "chapters.source_order, chapters.date_fetch, chapters.date_upload, chapters.last_modified_at, " +
  "chapters.version, chapters.is_syncing, chapters.memo FROM chapters"
