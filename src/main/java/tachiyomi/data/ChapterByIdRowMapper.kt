package tachiyomi.data

import kotlin.jvm.functions.Function16
import kotlinx.serialization.json.JsonObject

/**
 * Single shared instance adapting sixteen untyped row values to the Chapters constructor, in
 * descriptor order.
 */
internal object ChapterByIdRowMapper : Function16<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Chapters> {
  /**
   * Casts throw on a wrong type or on a null for any argument except p5.
   */
  override fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?,
    p4: Any?,
    p5: Any?,
    p6: Any?,
    p7: Any?,
    p8: Any?,
    p9: Any?,
    p10: Any?,
    p11: Any?,
    p12: Any?,
    p13: Any?,
    p14: Any?,
    p15: Any?,
    p16: Any?,
  ) = Chapters(
    p1 as Long,
    p2 as Long,
    p3 as String,
    p4 as String,
    p5 as String?,
    p6 as Boolean,
    p7 as Boolean,
    p8 as Long,
    p9 as Double,
    p10 as Long,
    p11 as Long,
    p12 as Long,
    p13 as Long,
    p14 as Long,
    p15 as Long,
    p16 as JsonObject,
  )
}
