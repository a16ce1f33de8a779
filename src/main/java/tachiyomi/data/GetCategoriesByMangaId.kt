/*
 * Holds one category row; its fields match GetCategories in name and type.
 */
package tachiyomi.data

public data class GetCategoriesByMangaId(
  public val id: Long,
  public val name: String,
  public val order: Long,
  public val flags: Long,
  public val hidden: Long,
)
