/*
 * Turns a positional array of 35 values into a LibraryView by casting each slot to the type
 * expected at that position, so the row can be built through the generic FunctionN interface.
 * Callers must pass the values in the same column order that the library query selects them. A
 * null in a non-nullable slot, or a value of the wrong type in any slot, makes that cast throw.
 */
package tachiyomi.view

import eu.kanade.tachiyomi.source.model.UpdateStrategy
import kotlin.jvm.functions.FunctionN
import kotlinx.serialization.json.JsonObject

/** Reference to the [LibraryView] constructor, called with its 35 column values. */
private class LibraryViewMapper :
    FunctionN<Any> {
    /**
     * Must stay equal to the size check in invoke and to the number of slots it reads.
     */
    override val arity: Int get() = 35

    override fun invoke(vararg values: Any?): Any {
        // Rejects any other count before indexing, so a short array fails here rather than partway
        // through the casts.
        if (values.size != 35) throw IllegalArgumentException("Expected 35 arguments")
        return LibraryView(
            values[0] as Long,
            values[1] as Long,
            values[2] as String,
            values[3] as String?,
            values[4] as String?,
            values[5] as String?,
            values[6] as List<String>?,
            values[7] as String,
            values[8] as Long,
            values[9] as String?,
            values[10] as Boolean,
            values[11] as Long?,
            values[12] as Long?,
            values[13] as Boolean,
            values[14] as Long,
            values[15] as Long,
            values[16] as Long,
            values[17] as Long,
            values[18] as String?,
            values[19] as UpdateStrategy,
            values[20] as Long,
            values[21] as Long,
            values[22] as Long?,
            values[23] as Long,
            values[24] as Long,
            values[25] as String,
            values[26] as JsonObject,
            values[27] as Long,
            (values[28] as Number).toDouble(),
            values[29] as Long,
            values[30] as Long,
            values[31] as Long,
            (values[32] as Number).toDouble(),
            values[33] as Long,
            values[34] as String,
        )
    }
}
