package tachiyomi.data

import com.velvivio.sqldelight.androidx.driver.AndroidxCursor
import com.velvivio.sqldelight.androidx.driver.AndroidxStatement

// Each reader fails on a null value of the previous column before reading the next required one.
internal object ChaptersQueriesHelpers {
  /**
   * bindMethod is unused. This throws if the column value is null.
   */
  fun getRequiredLong(
    index: Int,
    cursor: AndroidxCursor,
    bindMethod: String,
  ) = cursor.getLong(index)!!

  /**
   * Throws if owner is null, then reads column bindMethod. The value of owner is otherwise
   * discarded.
   */
  fun getRequiredLongOfFlag(
    owner: Boolean?,
    cursor: AndroidxCursor,
    bindMethod: Int,
  ): Long {
    owner!!
    return cursor.getLong(bindMethod)!!
  }

  fun getRequiredLongFromLong(
    owner: Long?,
    cursor: AndroidxCursor,
    bindMethod: Int,
  ): Long {
    owner!!
    return cursor.getLong(bindMethod)!!
  }

  fun getRequiredString(
    owner: Long?,
    cursor: AndroidxCursor,
    bindMethod: Int,
  ): String {
    owner!!
    return cursor.getString(bindMethod)!!
  }

  /**
   * bindMethod is unused; only owner and bindArgument reach the statement.
   */
  fun bindLongAt(
    statement: AndroidxStatement,
    bindMethod: String,
    owner: Long,
    bindArgument: Int,
  ) = statement.bindLong(bindArgument, owner)
}
