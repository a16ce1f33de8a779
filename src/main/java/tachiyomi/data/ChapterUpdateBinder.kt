/*
 * Binds a chapter update into a prepared statement at zero-based indices 0 to 12, encoding the
 * memo JsonObject to bytes at bind time.
 */
package tachiyomi.data

import com.velvivio.sqldelight.androidx.driver.AndroidxStatement
import kotlinx.serialization.json.JsonObject

/**
 * All fields are non-null, so every index receives a value; memo is kept as a JsonObject and
 * encoded on each invoke, so binding twice encodes it twice.
 */
internal class ChapterUpdateBinder(
    private val chaptersMangaId: Long,
    private val chaptersUrl: String,
    private val chaptersValue: String,
    private val mangaSourceId: String,
    private val chaptersRead: Boolean,
    private val chaptersBookmark: Boolean,
    private val chaptersLastPageNumber: Long,
    private val chaptersChapterNumber: Double,
    private val chaptersSourceOrder: Long,
    private val chaptersDateFetch: Long,
    private val chaptersDateUpload: Long,
    private val chaptersUpdatedAt: Long,
    queries: ChaptersQueries,
    private val memo: JsonObject,
) : (AndroidxStatement) -> Unit {
    override fun invoke(statement: AndroidxStatement) {
      // Index 0 goes through ChaptersQueriesHelpers.bindLongAt, which only forwards value and
      // index, so this equals statement.bindLong(0, chaptersMangaId).
      ChaptersQueriesHelpers.bindLongAt(statement, "${'$'}this${'$'}execute", chaptersMangaId, 0)
      statement.bindString(1, chaptersUrl)
      statement.bindString(2, chaptersValue)
      statement.bindString(3, mangaSourceId)
      statement.bindBoolean(4, chaptersRead)
      statement.bindBoolean(5, chaptersBookmark)
      statement.bindLong(6, chaptersLastPageNumber)
      statement.bindDouble(7, chaptersChapterNumber)
      statement.bindLong(8, chaptersSourceOrder)
      statement.bindLong(9, chaptersDateFetch)
      statement.bindLong(10, chaptersDateUpload)
      statement.bindLong(11, chaptersUpdatedAt)
      statement.bindBytes(12, MemoColumnAdapter.encode(memo))
    }
  }
