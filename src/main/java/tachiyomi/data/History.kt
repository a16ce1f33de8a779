/*
 * Holds one history row, with last_read decoded to a nullable Date.
 */
package tachiyomi.data

import app.cash.sqldelight.ColumnAdapter
import java.util.Date

public data class History(
  public val _id: Long,
  public val chapter_id: Long,
  public val last_read: Date?,
  public val time_read: Long,
) {
  /**
   * last_readAdapter has the same Date to Long type pair as DateColumnAdapter.
   */
  public class Adapter(
    public val last_readAdapter: ColumnAdapter<Date, Long>,
  )
}
