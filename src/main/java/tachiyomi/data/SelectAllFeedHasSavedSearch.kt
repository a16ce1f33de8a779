/*
 * Holds a feed entry that links a source to a saved_search id, with a global flag and a
 * feed_order.
 */
package tachiyomi.data

public data class SelectAllFeedHasSavedSearch(
  public val _id: Long,
  public val source: Long,
  public val saved_search: Long,
  public val global: Boolean,
  public val feed_order: Long,
)
