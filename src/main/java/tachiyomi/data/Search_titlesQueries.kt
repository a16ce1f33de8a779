/*
 * Loads every search_titles row for one manga id, mapped by the caller's function or into
 * Search_titles. The mapper lambda reads columns by position, and SelectByMangaIdQuery binds
 * manga_id when it executes. Listeners are attached to the search_titles table so that writes
 * there can prompt a re-query.
 */
package tachiyomi.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class Search_titlesQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Unlike the tag namespace, title is read with !!, so a null title column throws during mapping.
   */
  public fun <T : Any> selectByMangaId(manga_id: Long, mapper: (
    _id: Long,
    manga_id: Long,
    title: String,
    type: Long,
  ) -> T): Query<T> = SelectByMangaIdQuery(manga_id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!
    )
  }

  public fun selectByMangaId(manga_id: Long): Query<Search_titles> = selectByMangaId(manga_id) {
      _id, manga_id_, title, type ->
    Search_titles(
      _id,
      manga_id_,
      title,
      type
    )
  }

  public inner class SelectByMangaIdQuery<out T : Any>(
    public val manga_id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("search_titles", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("search_titles", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(560795431,
        """
        |SELECT search_titles._id, search_titles.manga_id, search_titles.title, search_titles.type FROM search_titles
        |WHERE manga_id = ?
        """.trimMargin(), mapper, 1) {
      // Index 0 fills the only placeholder, WHERE manga_id = ?.
      bindLong(0, manga_id)
    }

    override fun toString(): String = "search_titles.sq:selectByMangaId"
  }
}
