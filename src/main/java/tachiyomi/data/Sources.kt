/*
 * Holds a source row with its id, a lang string and a name.
 */
package tachiyomi.data

public data class Sources(
  public val _id: Long,
  public val lang: String,
  public val name: String,
)
