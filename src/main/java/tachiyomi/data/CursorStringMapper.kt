package tachiyomi.data

import app.cash.sqldelight.driver.android.AndroidCursor

/**
 * Reads only column 0, which may be null, and passes it to transform unchanged.
 */
internal class CursorStringMapper(private val transform: (String?) -> Any) : (AndroidCursor) ->
    Any {
    override fun invoke(cursor: AndroidCursor) = transform(
        cursor.getString(0)
    )
  }
