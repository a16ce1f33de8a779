/*
 * Holds one search_metadata row. Equality still comes from the generated data-class equals over
 * all five properties, so it stays consistent with this hash.
 */
package tachiyomi.data

public data class Search_metadata(
  public val uploader: String?,
  public val extra: String,
  public val manga_id: Long,
  public val indexed_extra: String?,
  public val extra_version: Long,
) {
  // Hashed and printed in column order, not constructor order
  override fun hashCode(): Int {
    // Each step multiplies by 31 and adds the next field's hash, and a null uploader or
    // indexed_extra adds 0.
    var result = manga_id.hashCode()
    result = result * 31 + (uploader?.hashCode() ?: 0)
    result = result * 31 + extra.hashCode()
    result = result * 31 + (indexed_extra?.hashCode() ?: 0)
    result = result * 31 + extra_version.hashCode()
    return result
  }

  override fun toString(): String =
    "Search_metadata(manga_id=$manga_id, uploader=$uploader, extra=$extra, indexed_extra=$indexed_extra, extra_version=$extra_version)"
}
