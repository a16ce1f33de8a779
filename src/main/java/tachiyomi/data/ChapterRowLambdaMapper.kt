/*
 * Reads sixteen columns from the current cursor row and hands them, typed, to transform, returning
 * whatever transform returns.
 */
package tachiyomi.data

import com.velvivio.sqldelight.androidx.driver.AndroidxCursor
import kotlinx.serialization.json.JsonObject

internal class ChapterRowLambdaMapper(
    private val transform: (
        Long,
        Long,
        String,
        String,
        String?,
        Boolean,
        Boolean,
        Long,
        Double,
        Long,
        Long,
        Long,
        Long,
        Long,
        Long,
        JsonObject,
    ) -> Any,
    queries: ChaptersQueries,
) : (AndroidxCursor) -> Any {
    /**
     * Column 4 is the only one allowed to be null; any other null throws a NullPointerException
     * before transform is called, and column 15's bytes are decoded into a JsonObject by
     * MemoColumnAdapter.
     */
    override fun invoke(cursor: AndroidxCursor) = transform(
      ChaptersQueriesHelpers.getRequiredLong(0, cursor, "cursor"),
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
      MemoColumnAdapter.decode(cursor.getBytes(15)!!),
    )
  }
