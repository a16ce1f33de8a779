/*
 * Holds one search_titles row: a title and its type, tied to a manga_id.
 */
package tachiyomi.data

public data class Search_titles(
  public val _id: Long,
  public val manga_id: Long,
  public val title: String,
  public val type: Long,
)
