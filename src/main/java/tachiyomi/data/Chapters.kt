/*
 * Holds one row of the chapters table, with its fields in the table's column order. memo is a JSON
 * object here, while the table stores it as a blob.
 */
package tachiyomi.data

import kotlinx.serialization.json.JsonObject

public data class Chapters(
  public val _id: Long,
  public val manga_id: Long,
  public val url: String,
  public val name: String,
  public val scanlator: String?,
  public val read: Boolean,
  public val bookmark: Boolean,
  public val last_page_read: Long,
  public val chapter_number: Double,
  public val source_order: Long,
  public val date_fetch: Long,
  public val date_upload: Long,
  public val last_modified_at: Long,
  public val version: Long,
  public val is_syncing: Long,
  public val memo: JsonObject,
)
