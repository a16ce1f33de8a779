/*
 * Holds one pairing of a manga id with a category id.
 */
package tachiyomi.data

public data class GetCategoriesPerLibraryManga(
  public val manga_id: Long,
  public val category_id: Long,
)
