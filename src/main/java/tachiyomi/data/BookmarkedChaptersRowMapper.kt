/*
 * Builds a Chapters value from sixteen untyped column values by casting each one to its expected
 * type in argument order, so the parameter order must match the Chapters constructor order
 * exactly.
 */
package tachiyomi.data

import kotlin.jvm.functions.Function16
import kotlinx.serialization.json.JsonObject

/**
 * Holds no state, so one instance can serve any number of rows; the object ChapterByIdRowMapper
 * does the same mapping.
 */
internal class BookmarkedChaptersRowMapper : Function16<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Chapters> {
  /**
   * Each cast throws if a value has another type or is null. Only scanlator may be null.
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
