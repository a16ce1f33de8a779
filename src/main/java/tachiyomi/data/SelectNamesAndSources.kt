/*
 * Pairs a source id with its non-null name.
 */
package tachiyomi.data

public data class SelectNamesAndSources(
  public val source: Long,
  public val name: String,
)
