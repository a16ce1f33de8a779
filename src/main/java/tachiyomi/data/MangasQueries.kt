/*
 * Loads one manga row by id. getMangaById wraps a mapper in a GetMangaByIdQuery, whose execute
 * runs a 27-column SELECT with the id bound to its single placeholder. The cursor then turns each
 * row into the caller's type by column position. Listeners registered on such a query are attached
 * to the mangas table through the driver, so they are told when the driver reports changes to that
 * table. Genre, update strategy and memo are decoded through mangasAdapter.
 */
package tachiyomi.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import eu.kanade.tachiyomi.source.model.UpdateStrategy
import kotlinx.serialization.json.JsonObject

/**
 * The driver passed to TransacterImpl is what the inner query reads as driver, and mangasAdapter
 * supplies the three decoders used by the mapper.
 */
public class MangasQueries(
  driver: SqlDriver,
  public val mangasAdapter: Mangas.Adapter,
) : TransacterImpl(driver) {
  /**
   * Cursor indexes follow the SELECT column order, 0 to 26. Columns read with !! throw
   * NullPointerException if the cursor returns null, while the others pass through as null. Genre
   * is decoded only when present, and update strategy and memo always go through their adapters.
   */
  public fun <T : Any> getMangaById(id: Long, mapper: (
    _id: Long,
    source: Long,
    url: String,
    artist: String?,
    author: String?,
    description: String?,
    genre: List<String>?,
    title: String,
    status: Long,
    thumbnail_url: String?,
    favorite: Boolean,
    last_update: Long?,
    next_update: Long?,
    initialized: Boolean,
    viewer: Long,
    chapter_flags: Long,
    cover_last_modified: Long,
    date_added: Long,
    filtered_scanlators: String?,
    update_strategy: UpdateStrategy,
    calculate_interval: Long,
    last_modified_at: Long,
    favorite_modified_at: Long?,
    version: Long,
    is_syncing: Long,
    notes: String,
    memo: JsonObject,
  ) -> T): Query<T> = GetMangaByIdQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6)?.let { mangasAdapter.genreAdapter.decode(it) },
      cursor.getString(7)!!,
      cursor.getLong(8)!!,
      cursor.getString(9),
      cursor.getBoolean(10)!!,
      cursor.getLong(11),
      cursor.getLong(12),
      cursor.getBoolean(13)!!,
      cursor.getLong(14)!!,
      cursor.getLong(15)!!,
      cursor.getLong(16)!!,
      cursor.getLong(17)!!,
      cursor.getString(18),
      mangasAdapter.update_strategyAdapter.decode(cursor.getLong(19)!!),
      cursor.getLong(20)!!,
      cursor.getLong(21)!!,
      cursor.getLong(22),
      cursor.getLong(23)!!,
      cursor.getLong(24)!!,
      cursor.getString(25)!!,
      mangasAdapter.memoAdapter.decode(cursor.getBytes(26)!!)
    )
  }

  /**
   * The Mangas constructor takes the 27 mapper arguments in the same order and types, so it can be
   * passed as the mapper directly.
   */
  public fun getMangaById(id: Long): Query<Mangas> = getMangaById(id, ::Mangas)

  /**
   * Inner so that execute and the listener methods can use the enclosing class's driver.
   */
  public inner class GetMangaByIdQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("mangas", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("mangas", listener = listener)
    }

    // The trailing 1 is the parameter count, matching the single ? in the WHERE clause.
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(1_885_427_312, """
    |SELECT mangas._id, mangas.source, mangas.url, mangas.artist, mangas.author, mangas.description, mangas.genre, mangas.title, mangas.status, mangas.thumbnail_url, mangas.favorite, mangas.last_update, mangas.next_update, mangas.initialized, mangas.viewer, mangas.chapter_flags, mangas.cover_last_modified, mangas.date_added, mangas.filtered_scanlators, mangas.update_strategy, mangas.calculate_interval, mangas.last_modified_at, mangas.favorite_modified_at, mangas.version, mangas.is_syncing, mangas.notes, mangas.memo
    |FROM mangas
    |WHERE _id = ?
    """.trimMargin(), mapper, 1) {
      bindLong(0, id)
    }

    // This label is what the query shows when converted to a string.
    override fun toString(): String = "mangas.sq:getMangaById"
  }
}
