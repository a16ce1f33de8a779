/*
 * Passes column 0 of each cursor row, as a nullable string, to transform.
 */
package tachiyomi.data

import com.velvivio.sqldelight.androidx.driver.AndroidxCursor

internal class CursorStringMapper(private val transform: (String?) -> Any) : (AndroidxCursor) ->
    Any {
    override fun invoke(cursor: AndroidxCursor) = transform(
        cursor.getString(0)
    )
  }
