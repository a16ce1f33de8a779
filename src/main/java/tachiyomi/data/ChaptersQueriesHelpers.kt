package tachiyomi.data

import com.velvivio.sqldelight.androidx.driver.AndroidxCursor
import com.velvivio.sqldelight.androidx.driver.AndroidxStatement

// Each reader fails on a null value of the previous column before reading the next required one.
internal object ChaptersQueriesHelpers {
  /**
   * parameterName is unused. This throws if the column value is null.
   */
  fun getRequiredLong(
    index: Int,
    cursor: AndroidxCursor,
    parameterName: String,
  ) = cursor.getLong(index)!!

  /**
   * Throws if previous is null, then reads column index. The value of previous is otherwise
   * discarded.
   */
  fun getRequiredLongOfFlag(
    previous: Boolean?,
    cursor: AndroidxCursor,
    index: Int,
  ): Long {
    previous!!
    return cursor.getLong(index)!!
  }

  fun getRequiredLongFromLong(
    previous: Long?,
    cursor: AndroidxCursor,
    index: Int,
  ): Long {
    previous!!
    return cursor.getLong(index)!!
  }

  fun getRequiredString(
    previous: Long?,
    cursor: AndroidxCursor,
    index: Int,
  ): String {
    previous!!
    return cursor.getString(index)!!
  }

  /**
   * parameterName is unused; only value and index reach the statement.
   */
  fun bindLongAt(
    statement: AndroidxStatement,
    parameterName: String,
    value: Long,
    index: Int,
  ) = statement.bindLong(index, value)
}
