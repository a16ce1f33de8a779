/*
 * An immutable record pairing a manga's title, source, cover and favorite fields with its error,
 * message and update values.
 */
package tachiyomi.view

public data class LibraryUpdateErrorView(
  public val mangaId: Long,
  public val mangaTitle: String,
  public val source: Long,
  public val favorite: Boolean,
  public val thumbnailUrl: String?,
  public val coverLastModified: Long,
  public val errorId: Long,
  public val messageId: Long,
  public val lastUpdate: Long,
)
