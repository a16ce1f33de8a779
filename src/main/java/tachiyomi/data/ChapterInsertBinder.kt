/*
 * Holds a chapter row's fifteen values and binds each to a fixed zero-based statement index when
 * invoked.
 */
package tachiyomi.data

import com.velvivio.sqldelight.androidx.driver.AndroidxStatement

/**
 * Every field except updatedAt is nullable, and memo arrives as bytes already encoded, unlike
 * ChapterUpdateBinder, which encodes a JsonObject itself.
 */
internal class ChapterInsertBinder(
    private val chapterId: Long?,
    private val mangaId: String,
    private val url: String,
    private val `value`: String,
    private val readFlag: Boolean?,
    private val bookmarkFlag: Boolean?,
    private val lastPageNumber: Long?,
    private val chapterNumber: Double?,
    private val sourceOrder: Long?,
    private val dateFetch: Long?,
    private val dateUpload: Long?,
    private val chapterFlags: Long?,
    private val versionFlag: Long?,
    private val memo: ByteArray?,
    private val updatedAt: Long,
) : (AndroidxStatement) -> Unit {
    override fun invoke(statement: AndroidxStatement) {
      // Indices run 0 to 14 in field order; they must match the placeholder order of the
      // statement, or values land in the wrong columns.
      statement.bindLong(0, chapterId)
      statement.bindString(1, mangaId)
      statement.bindString(2, url)
      statement.bindString(3, value)
      statement.bindBoolean(4, readFlag)
      statement.bindBoolean(5, bookmarkFlag)
      statement.bindLong(6, lastPageNumber)
      statement.bindDouble(7, chapterNumber)
      statement.bindLong(8, sourceOrder)
      statement.bindLong(9, dateFetch)
      statement.bindLong(10, dateUpload)
      statement.bindLong(11, chapterFlags)
      statement.bindLong(12, versionFlag)
      statement.bindBytes(13, memo)
      statement.bindLong(14, updatedAt)
    }
  }
