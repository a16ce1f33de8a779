/*
 * Creates a Mangas object from one row of 27 positional values, casting each to its constructor
 * parameter type in order. FunctionN is used because Kotlin's fixed-arity function interfaces end
 * at 22 parameters.
 */
package tachiyomi.data

import eu.kanade.tachiyomi.source.model.UpdateStrategy
import kotlin.jvm.functions.FunctionN
import kotlinx.serialization.json.JsonObject

// Reference to the Mangas constructor, called with the 27 column values of a row
internal class ReadMangaNotInLibraryCreator :
    FunctionN<Any?> {
    /**
     * Tells FunctionN callers the expected count; it must match the check in invoke.
     */
    override val arity: Int get() = 27

    override fun invoke(vararg values: Any?): Mangas {
        // A wrong count, such as 28 values, throws IllegalArgumentException before any cast.
        require(values.size == 27) { "Expected 27 arguments" }
        // values[i] feeds parameter i. Null in a non-nullable slot throws, and index 6 verifies
        // only the List type, not its String elements.
        return Mangas(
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
            values[26] as JsonObject
        )
    }
}
