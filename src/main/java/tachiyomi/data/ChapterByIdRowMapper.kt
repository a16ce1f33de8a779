/*
 * Maps sixteen untyped column values onto a Chapters by positional casts; scanlator stays nullable
 * and memo must already be a decoded JsonObject rather than raw bytes.
 */
package tachiyomi.data

import kotlin.jvm.functions.Function16
import kotlinx.serialization.json.JsonObject

/**
 * A singleton is enough because invoke reads no state; its body matches
 * BookmarkedChaptersRowMapper, so a column change must be made in both.
 */
internal object ChapterByIdRowMapper : Function16<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Chapters> {
  /**
   * Casts throw on a wrong type or on a null for any argument except scanlator.
   */
  override fun invoke(
    id: Any?,
    mangaId: Any?,
    url: Any?,
    name: Any?,
    scanlator: Any?,
    read: Any?,
    bookmark: Any?,
    lastPageRead: Any?,
    chapterNumber: Any?,
    sourceOrder: Any?,
    dateFetch: Any?,
    dateUpload: Any?,
    lastModifiedAt: Any?,
    version: Any?,
    isSyncing: Any?,
    memo: Any?,
  ) = Chapters(
    id as Long,
    mangaId as Long,
    url as String,
    name as String,
    scanlator as String?,
    read as Boolean,
    bookmark as Boolean,
    lastPageRead as Long,
    chapterNumber as Double,
    sourceOrder as Long,
    dateFetch as Long,
    dateUpload as Long,
    lastModifiedAt as Long,
    version as Long,
    isSyncing as Long,
    memo as JsonObject,
  )
}
