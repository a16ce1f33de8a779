/*
 * Column adapters of the database: how dates, string lists, update strategies and memo objects
 * are stored.
 */
package tachiyomi.data

import app.cash.sqldelight.ColumnAdapter
import eu.kanade.tachiyomi.source.model.UpdateStrategy
import java.util.Date
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * Stores a Date as its epoch milliseconds, so a decoded value has the same time as the encoded
 * one.
 */
object DateColumnAdapter : ColumnAdapter<Date, Long> {
    override fun decode(databaseValue: Long): Date = Date(databaseValue)
    override fun encode(value: Date): Long = value.time
}

private const val LIST_OF_STRINGS_SEPARATOR = ", "

/**
 * Joins with the comma-space separator and splits on the same one, so ["a", "b"] is stored as "a,
 * b" and read back as two elements.
 */
object StringListColumnAdapter : ColumnAdapter<List<String>, String> {
    /**
     * An empty string decodes to an empty list, which is also what encode produces for an empty
     * list.
     */
    override fun decode(databaseValue: String) =
        if (databaseValue.isEmpty()) emptyList() else databaseValue.split(LIST_OF_STRINGS_SEPARATOR)

    override fun encode(value: List<String>) = value.joinToString(separator = LIST_OF_STRINGS_SEPARATOR)
}

object UpdateStrategyColumnAdapter : ColumnAdapter<UpdateStrategy, Long> {
    /**
     * A stored number that is not a valid ordinal, such as -1, decodes to ALWAYS_UPDATE instead of
     * throwing.
     */
    override fun decode(databaseValue: Long): UpdateStrategy =
        UpdateStrategy.entries.getOrElse(databaseValue.toInt()) { UpdateStrategy.ALWAYS_UPDATE }

    /**
     * Stores the ordinal, so reordering the enum entries changes what already stored numbers
     * decode to.
     */
    override fun encode(value: UpdateStrategy): Long = value.ordinal.toLong()
}

/** The memo column holds a JSON object as UTF-8 bytes. */
object MemoColumnAdapter : ColumnAdapter<JsonObject, ByteArray> {
    /**
     * Empty bytes give an empty object; any other bytes must hold a JSON object, or decoding
     * throws.
     */
    override fun decode(databaseValue: ByteArray): JsonObject =
        if (databaseValue.isEmpty()) JsonObject(emptyMap()) else Json.decodeFromString(JsonObject.serializer(), databaseValue.decodeToString())

    override fun encode(value: JsonObject): ByteArray = value.toString().encodeToByteArray()
}
