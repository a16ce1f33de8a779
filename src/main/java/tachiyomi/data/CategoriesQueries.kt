/*
 * Reads and writes the categories table through a SqlDriver, returning SQLDelight Query objects
 * for reads and running statements directly for writes. Each read has a generic form taking a
 * mapper over five selected columns, plus a shorthand that passes a row class constructor as that
 * mapper. Reads keyed by manga id or category id use private inner Query classes that bind their
 * argument when executed and register listeners on the tables they read. Both writes notify
 * listeners of the categories table afterwards, so live queries on that table re-run.
 */
package tachiyomi.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class CategoriesQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Rows come back ordered by sort, which is exposed as order. Every column is read with a
   * non-null assertion, so a null in any selected column throws when that row is mapped.
   */
  public fun <T : Any> getCategories(mapper: (
    id: Long,
    name: String,
    order: Long,
    flags: Long,
    hidden: Long,
  ) -> T): Query<T> = Query(120891965, arrayOf("categories"), driver, "categories.sq", "getCategories", """
  |SELECT
  |_id AS id,
  |name,
  |sort AS `order`,
  |flags,
  |-- KMK -->
  |hidden
  |-- KMK <--
  |FROM categories
  |ORDER BY sort
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!
    )
  }

  public fun getCategories(): Query<GetCategories> = getCategories(::GetCategories)

  public fun <T : Any> getCategoriesByMangaId(mangaId: Long, mapper: (
    id: Long,
    name: String,
    order: Long,
    flags: Long,
    hidden: Long,
  ) -> T): Query<T> = GetCategoriesByMangaIdQuery(mangaId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!
    )
  }

  public fun getCategoriesByMangaId(mangaId: Long): Query<GetCategoriesByMangaId> =
    getCategoriesByMangaId(mangaId, ::GetCategoriesByMangaId)

  public fun <T : Any> getCategory(id: Long, mapper: (
    _id: Long,
    name: String,
    sort: Long,
    flags: Long,
    hidden: Long,
  ) -> T): Query<T> = GetCategoryQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!
    )
  }

  public fun getCategory(id: Long): Query<GetCategory> = getCategory(id, ::GetCategory)

  public fun insert(
    name: String,
    sort: Long,
    flags: Long,
    hidden: Long,
  ) {
    // manga_order is always written as an empty string literal, so the four bind indices follow
    // the remaining placeholders in order.
    driver.execute(65839342, """
        |INSERT INTO categories(name, sort, flags, manga_order, hidden)
        |VALUES (?, ?, ?, "", ?)
        """.trimMargin(), 4) {
          bindString(0, name)
          bindLong(1, sort)
          bindLong(2, flags)
          bindLong(3, hidden)
        }
    // Notification runs only after the insert has executed, so listeners re-query and see the new
    // row.
    notifyQueries(65839342) { emit ->
      emit("categories")
    }
  }

  public fun update(
    name: String?,
    sort: Long?,
    flags: Long?,
    hidden: Long?,
    id: Long,
  ) {
    // A null argument leaves that column unchanged because coalesce falls back to the current
    // value; for example, update(null, 3, null, null, 7) changes only sort on row 7.
    driver.execute(410785534, """
    |UPDATE categories
    |SET name = coalesce(?, name),
    |    sort = coalesce(?, sort),
    |    flags = coalesce(?, flags),
    |    -- KMK -->
    |    hidden = coalesce(?, hidden)
    |    -- KMK <--
    |WHERE _id = ?
    """.trimMargin(), 5) {
      bindString(0, name)
      bindLong(1, sort)
      bindLong(2, flags)
      bindLong(3, hidden)
      bindLong(4, id)
    }
    notifyQueries(410785534) { emit ->
      emit("categories")
    }
  }

  private inner class GetCategoriesByMangaIdQuery<out T : Any>(
    public val mangaId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Listens on both categories and mangas_categories, since the joined result changes when
     * either a category or a manga's links change.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("categories", "mangas_categories", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("categories", "mangas_categories", listener = listener)
    }

    /**
     * Yields one row per link in mangas_categories for the manga; with no ORDER BY, row order is
     * left to SQLite.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-1241405989, """
    |SELECT
    |C._id AS id,
    |C.name,
    |C.sort AS `order`,
    |C.flags,
    |-- KMK -->
    |C.hidden
    |-- KMK <--
    |FROM categories C
    |JOIN mangas_categories MC
    |ON C._id = MC.category_id
    |WHERE MC.manga_id = ?
    """.trimMargin(), mapper, 1) {
      bindLong(0, mangaId)
    }

    override fun toString(): String = "categories.sq:getCategoriesByMangaId"
  }

  private inner class GetCategoryQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Only categories is watched, because this query reads no other table.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("categories", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("categories", listener = listener)
    }

    /**
     * LIMIT 1 caps the result at one row, and an unknown id yields an empty result.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-1215515297, """
    |SELECT _id,name,sort,flags,hidden
    |FROM categories
    |WHERE _id = ?
    |LIMIT 1
    """.trimMargin(), mapper, 1) {
      bindLong(0, id)
    }

    override fun toString(): String = "categories.sq:getCategory"
  }
}
