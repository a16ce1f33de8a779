/*
 * Holds a result row with two coalesced strings, a title, a category, and nullable otherGid and
 * otherToken.
 */
package tachiyomi.data

public data class SelectAll(
  public val coalesce: String,
  public val coalesce_: String,
  public val title: String,
  public val category: Long,
  public val otherGid: String?,
  public val otherToken: String?,
)
