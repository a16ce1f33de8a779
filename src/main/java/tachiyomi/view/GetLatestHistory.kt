/*
 * Holds one row of a latest-history query: the history entry, its manga and chapter fields, read
 * and total counts as doubles, and a nullable readAt Date.
 */
package tachiyomi.view

import java.util.Date

public data class GetLatestHistory(
  public val id: Long,
  public val mangaId: Long,
  public val chapterId: Long,
  public val title: String,
  public val thumbnailUrl: String?,
  public val source: Long,
  public val favorite: Boolean,
  public val cover_last_modified: Long,
  public val chapterNumber: Double,
  public val read: Boolean,
  public val lastPageRead: Long,
  public val totalCount: Double,
  public val readCount: Double,
  public val readAt: Date?,
  public val readDuration: Long,
)
