/*
 * Creates a Mangas from one 27-value row of the getEhMangaWithMetadata query, giving the same type
 * the other Mangas mappers return.
 */
package tachiyomi.data

import eu.kanade.tachiyomi.source.model.UpdateStrategy
import kotlin.jvm.functions.FunctionN
import kotlinx.serialization.json.JsonObject

/** Builds a [Mangas] row from the column values of the getEhMangaWithMetadata query. */
internal class GetEhMangaWithMetadataMapper : FunctionN<Any?> {
    /**
     * Fixed at 27, the number of slots invoke casts.
     */
    override val arity: Int
        get() = 27

    override fun invoke(vararg parameters: Any?): Any? {
        // Fails fast with IllegalArgumentException on a row of the wrong length, before any slot
        // is read or cast.
        require(parameters.size == 27) { "Expected 27 arguments" }

        // Slots 2, 7 and 25 need non-null Strings and slot 26 a non-null JsonObject, while slots
        // 3, 4, 5, 9 and 18 may be null. A value of the wrong type throws ClassCastException at
        // its slot.
        return Mangas(
            (parameters[0] as Number).toLong(),
            (parameters[1] as Number).toLong(),
            parameters[2] as String,
            parameters[3] as String?,
            parameters[4] as String?,
            parameters[5] as String?,
            parameters[6] as List<String>?,
            parameters[7] as String,
            (parameters[8] as Number).toLong(),
            parameters[9] as String?,
            parameters[10] as Boolean,
            parameters[11] as Long?,
            parameters[12] as Long?,
            parameters[13] as Boolean,
            (parameters[14] as Number).toLong(),
            (parameters[15] as Number).toLong(),
            (parameters[16] as Number).toLong(),
            (parameters[17] as Number).toLong(),
            parameters[18] as String?,
            parameters[19] as UpdateStrategy,
            (parameters[20] as Number).toLong(),
            (parameters[21] as Number).toLong(),
            parameters[22] as Long?,
            (parameters[23] as Number).toLong(),
            (parameters[24] as Number).toLong(),
            parameters[25] as String,
            parameters[26] as JsonObject,
        )
    }
}
