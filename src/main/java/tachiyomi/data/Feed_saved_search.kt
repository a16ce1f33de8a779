/*
 * Holds one feed_saved_search row, whose saved_search column may be null.
 */
package tachiyomi.data

public data class Feed_saved_search(
  public val _id: Long,
  public val source: Long,
  public val saved_search: Long?,
  public val global: Boolean,
  public val feed_order: Long,
)
