/*
 * A single Function1 implementation acts as one of several small lambdas, chosen by classId. Ids 0
 * and 1 filter and map archive entries, ids 2 to 5 read benchmark fields, and id 6 escapes a CSV
 * field. The owner argument of the secondary constructor is ignored.
 */
package eu.kanade.tachiyomi.data.colorization

import priverix.core.archive.ArchiveEntry

// Shared function object; classId selects which lambda body runs.
internal class ArchiveEntryOrBenchmarkMapper(private val classId: Int) : Function1<Any?, Any?> {

    constructor(@Suppress("UNUSED_PARAMETER") owner: Any?, classId: Int) : this(classId)

    /**
     * Ids above 6 behave like id 0, and ids 2 and 3 both return totalMs.
     */
    override operator fun invoke(input: Any?): Any? = when (classId) {
        0 -> (input as ArchiveEntry).isFile

        1 -> {
            val entry = input as ArchiveEntry
            OptimizedColorizationArchive.ReadableEntry(
                entry.name,
                OptimizedColorizationArchive.normalizedEntryName(entry.name),
            )
        }

        2 -> (input as ColorizationBenchmark).totalMs

        3 -> (input as ColorizationBenchmark).totalMs

        4 -> (input as ColorizationBenchmark).originalBytes

        5 -> (input as ColorizationBenchmark).coloredBytes

        6 -> { // Escapes a value as a CSV field
            // Null becomes an empty field. A value containing a comma, quote or line break is
            // wrapped in quotes with inner quotes doubled, so a"b,c becomes "a""b,c".
            input?.toString().orEmpty().let { value ->
                if (value.any { ch -> ch == ',' || ch == '"' || ch == '\n' || ch == '\r' }) {
                    "\"${value.replace("\"", "\"\"")}\""
                } else {
                    value
                }
            }
        }

        else -> (input as ArchiveEntry).isFile
    }
}
