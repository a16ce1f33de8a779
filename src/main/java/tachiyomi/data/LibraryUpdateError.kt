/*
 * Immutable data class of four Long columns, compared and copied by value.
 */
package tachiyomi.data

public data class LibraryUpdateError(
  public val _id: Long,
  public val manga_id: Long,
  public val message_id: Long,
  public val last_update: Long,
)
