/*
 * Holds a feed row that pairs a non-null source and global flag with a nullable saved_search id,
 * name, query and filters_json.
 */
package tachiyomi.data

public data class SelectAllFeedWithSavedSearch(
  public val source: Long,
  public val global: Boolean,
  public val saved_search: Long?,
  public val name: String?,
  public val query: String?,
  public val filters_json: String?,
)
