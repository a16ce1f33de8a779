package tachiyomi.view

import eu.kanade.tachiyomi.source.model.UpdateStrategy
import kotlin.jvm.functions.FunctionN
import kotlinx.serialization.json.JsonObject

/** Reference to the [LibraryView] constructor, called with its 35 column values. */
private class LibraryViewMapper :
    FunctionN<Any> {
    override val arity: Int get() = 35

    /**
     * Builds a LibraryView from 35 arguments in constructor order. Each argument is cast to its
     * parameter's exact type, so a null in a non-null slot or a wrongly boxed value throws instead
     * of producing a partial row.
     */
    override fun invoke(vararg p0: Any?): Any {
        // Checks the count first, so a short or long array fails before any cast.
        if (p0.size != 35) throw IllegalArgumentException("Expected 35 arguments")
        // Slots 28 and 32 accept any Number and widen it, so a Long 3 becomes 3.0.
        return LibraryView(
            p0[0] as Long,
            p0[1] as Long,
            p0[2] as String,
            p0[3] as String?,
            p0[4] as String?,
            p0[5] as String?,
            p0[6] as List<String>?,
            p0[7] as String,
            p0[8] as Long,
            p0[9] as String?,
            p0[10] as Boolean,
            p0[11] as Long?,
            p0[12] as Long?,
            p0[13] as Boolean,
            p0[14] as Long,
            p0[15] as Long,
            p0[16] as Long,
            p0[17] as Long,
            p0[18] as String?,
            p0[19] as UpdateStrategy,
            p0[20] as Long,
            p0[21] as Long,
            p0[22] as Long?,
            p0[23] as Long,
            p0[24] as Long,
            p0[25] as String,
            p0[26] as JsonObject,
            p0[27] as Long,
            (p0[28] as Number).toDouble(),
            p0[29] as Long,
            p0[30] as Long,
            p0[31] as Long,
            (p0[32] as Number).toDouble(),
            p0[33] as Long,
            p0[34] as String,
        )
    }
}
