/*
 * Holds one category row keyed by _id, with sort in place of order.
 */
package tachiyomi.data

public data class GetCategory(
  public val _id: Long,
  public val name: String,
  public val sort: Long,
  public val flags: Long,
  public val hidden: Long,
)
