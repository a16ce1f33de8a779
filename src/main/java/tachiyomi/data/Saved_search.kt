/*
 * Holds one saved search row: its id, owning source, name, and an optional query and filters JSON.
 */
package tachiyomi.data

public data class Saved_search(
  public val _id: Long,
  public val source: Long,
  public val name: String,
  public val query: String?,
  public val filters_json: String?,
)
