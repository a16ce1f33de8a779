package tachiyomi.data

import com.velvivio.sqldelight.androidx.driver.AndroidxStatement

// Binds two longs around a title to the first three statement parameters.
class Search_titlesStatementBinder(
  private val id: Long,
  private val title: String,
  private val mangaId: Long,
) : Function1<AndroidxStatement, Unit> {
  /**
   * Indices start at 0. The order id, title, mangaId must match the statement's placeholders.
   */
  override fun invoke(statement: AndroidxStatement) {
    statement.bindLong(0, id)
    statement.bindString(1, title)
    statement.bindLong(2, mangaId)
  }
}
