/*
 * Reading of chapter archives (zip/cbz). An open archive is held in memory under an address that
 * its entry streams are opened from.
 */
package priverix.core.archive

import android.content.Context
import com.hippo.unifile.UniFile
import java.io.Closeable
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import java.util.zip.ZipInputStream

/** An open archive. No password can be given, so an encrypted one counts as a wrong password. */
class ArchiveReader(bytes: ByteArray) : Closeable {
    val address: Long = nextAddress.incrementAndGet().also { openArchives[it] = bytes }
    val size: Long = bytes.size.toLong()
    val encrypted: Boolean = isEncrypted(bytes)
    val wrongPassword: Boolean? = if (encrypted) true else null

    /** The content of the entry of this name, or null when there is none. */
    fun getInputStream(entryName: String): InputStream? = ArchiveInputStream(address, size, encrypted).use { archive ->
        generateSequence { archive.nextEntry }.firstOrNull { it.name == entryName }?.let { archive.readEntry() }
    }?.inputStream()

    override fun close() {
        openArchives.remove(address)
    }

    internal companion object {
        val openArchives = ConcurrentHashMap<Long, ByteArray>()
        private val nextAddress = AtomicLong()

        /** Bit 0 of a local file header's flags marks an encrypted entry. */
        fun isEncrypted(bytes: ByteArray): Boolean {
            var i = 0
            while (i + 8 <= bytes.size) {
                if (bytes[i] == 0x50.toByte() && bytes[i + 1] == 0x4B.toByte() && bytes[i + 2] == 3.toByte() &&
                    bytes[i + 3] == 4.toByte() && bytes[i + 6].toInt() and 1 == 1
                ) {
                    return true
                }
                i++
            }
            return false
        }
    }
}

fun UniFile.archiveReader(context: Context): ArchiveReader = ArchiveReader(openInputStream().use { it.readBytes() })

class ArchiveEntry internal constructor(
    val name: String,
    val isDirectory: Boolean,
    private val stream: ArchiveInputStream,
) {
    val isFile: Boolean get() = !isDirectory

    /** The entry's content; read it before moving to the next entry. */
    fun openInputStream(reader: ArchiveReader): InputStream = stream.readEntry().inputStream()
}

/** Walks the entries of the archive open at [address]. */
class ArchiveInputStream(address: Long, size: Long, encrypted: Boolean) : Closeable {
    private val zip = ZipInputStream(
        (ArchiveReader.openArchives[address] ?: throw IllegalStateException("Archive is closed")).inputStream(0, size.toInt()),
    )
    private var current: ByteArray? = null

    val nextEntry: ArchiveEntry?
        get() {
            current = null
            val entry = zip.nextEntry ?: return null
            return ArchiveEntry(entry.name, entry.isDirectory, this)
        }

    internal fun readEntry(): ByteArray = current ?: zip.readBytes().also { current = it }

    override fun close() {
        zip.close()
    }
}
