/*
 * Wraps an archive stream as a function returning its next entry on every call.
 */
package eu.kanade.tachiyomi.data.colorization

import priverix.core.archive.ArchiveInputStream

class NextEntryFunction(
    private val stream: ArchiveInputStream,
) : () -> Any? {
    override fun invoke(): Any? = stream.nextEntry
}
