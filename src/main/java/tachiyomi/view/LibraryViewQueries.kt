/*
 * Defines the library select, which reads every column of libraryView for rows whose favorite flag
 * is 1 and passes each row's 35 values to a mapper supplied by the caller, which builds the result
 * type T. Inside the cursor lambda, most columns are read directly by index. The genre,
 * update_strategy and memo columns are decoded through the adapters held in mangasAdapter. The
 * Query is registered against the mangas, chapters, history, excluded_scanlators,
 * mangas_categories and merged tables, so SQLDelight can notify its listeners to re-run it when
 * any of those tables change.
 */
package tachiyomi.view

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import eu.kanade.tachiyomi.source.model.UpdateStrategy
import kotlinx.serialization.json.JsonObject
import tachiyomi.data.Mangas

/**
 * The transaction support comes from TransacterImpl over the given driver, and mangasAdapter
 * supplies the column decoders that the row lambda uses.
 */
public class LibraryViewQueries(
  driver: SqlDriver,
  public val mangasAdapter: Mangas.Adapter,
) : TransacterImpl(driver) {
  /**
   * Returns a Query without running it; the SQL executes only when the caller runs the query, for
   * example with executeAsList. Cursor indexes 0 to 34 follow the SELECT order, so adding or
   * reordering a column means changing the SQL, the mapper signature and every index together.
   * Each !! turns an unexpected NULL into a NullPointerException. Genre is decoded only when it is
   * non-null, memo is read as raw bytes before decoding, and readCount and bookmarkCount are read
   * as Double while the other counts are read as Long.
   */
  public fun <T : Any> library(mapper: (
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
    totalCount: Long,
    readCount: Double,
    latestUpload: Long,
    chapterFetchedAt: Long,
    lastRead: Long,
    bookmarkCount: Double,
    bookmarkedReadCount: Long,
    categories: String,
  ) -> T): Query<T> = Query(-1_688_986_851, arrayOf("mangas", "chapters", "history",
      "excluded_scanlators", "mangas_categories", "merged"), driver, "libraryView.sq", "library",
      """
      |SELECT libraryView._id, libraryView.source, libraryView.url, libraryView.artist, libraryView.author, libraryView.description, libraryView.genre, libraryView.title, libraryView.status, libraryView.thumbnail_url, libraryView.favorite, libraryView.last_update, libraryView.next_update, libraryView.initialized, libraryView.viewer, libraryView.chapter_flags, libraryView.cover_last_modified, libraryView.date_added, libraryView.filtered_scanlators, libraryView.update_strategy, libraryView.calculate_interval, libraryView.last_modified_at, libraryView.favorite_modified_at, libraryView.version, libraryView.is_syncing, libraryView.notes, libraryView.memo, libraryView.totalCount, libraryView.readCount, libraryView.latestUpload, libraryView.chapterFetchedAt, libraryView.lastRead, libraryView.bookmarkCount, libraryView.bookmarkedReadCount, libraryView.categories
      |FROM libraryView
      |WHERE libraryView.favorite = 1
      """.trimMargin()) { cursor ->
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
      mangasAdapter.memoAdapter.decode(cursor.getBytes(26)!!),
      cursor.getLong(27)!!,
      cursor.getDouble(28)!!,
      cursor.getLong(29)!!,
      cursor.getLong(30)!!,
      cursor.getLong(31)!!,
      cursor.getDouble(32)!!,
      cursor.getLong(33)!!,
      cursor.getString(34)!!
    )
  }
}
