/*
 * Holds one search tags row, where namespace is the only nullable field.
 */
package tachiyomi.data

public data class Search_tags(
  public val _id: Long,
  public val manga_id: Long,
  public val namespace: String?,
  public val name: String,
  public val type: Long,
)
