/*
 * Holds one result row with genre, update strategy and memo already decoded into List,
 * UpdateStrategy and JsonObject. Its first 27 fields match Mangas in name, type and order, and one
 * extra field, chapterCount, follows them.
 */
package tachiyomi.data

import eu.kanade.tachiyomi.source.model.UpdateStrategy
import kotlinx.serialization.json.JsonObject

/**
 * chapterCount is the only non-nullable Long here that Mangas lacks, so code that builds a Mangas
 * from this row must leave chapterCount out.
 */
public data class GetDuplicateLibraryManga(
  public val _id: Long,
  public val source: Long,
  public val url: String,
  public val artist: String?,
  public val author: String?,
  public val description: String?,
  public val genre: List<String>?,
  public val title: String,
  public val status: Long,
  public val thumbnail_url: String?,
  public val favorite: Boolean,
  public val last_update: Long?,
  public val next_update: Long?,
  public val initialized: Boolean,
  public val viewer: Long,
  public val chapter_flags: Long,
  public val cover_last_modified: Long,
  public val date_added: Long,
  public val filtered_scanlators: String?,
  public val update_strategy: UpdateStrategy,
  public val calculate_interval: Long,
  public val last_modified_at: Long,
  public val favorite_modified_at: Long?,
  public val version: Long,
  public val is_syncing: Long,
  public val notes: String,
  public val memo: JsonObject,
  public val chapterCount: Long,
)
