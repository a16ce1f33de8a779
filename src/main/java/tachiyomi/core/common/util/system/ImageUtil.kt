/*
 * Tells whether a file is an image, first from its name's extension and then from the first bytes
 * of its content. isImage compares the extension with the ImageType table. It opens the content
 * through findImageType only when the extension does not match and a stream opener was given.
 */
package tachiyomi.core.common.util.system

import java.io.InputStream

object ImageUtil {

    enum class ImageType(val mime: String, val extension: String) {
        AVIF("image/avif", "avif"),
        GIF("image/gif", "gif"),
        HEIF("image/heif", "heif"),
        JPEG("image/jpeg", "jpg"),
        JXL("image/jxl", "jxl"),
        PNG("image/png", "png"),
        WEBP("image/webp", "webp"),
    }

    /** True when the name has an image extension, or else when the content is an image. */
    fun isImage(name: String?, openStream: (() -> InputStream)? = null): Boolean {
        if (name == null) return false
        // The empty default gives names without a dot an empty extension, which matches no entry;
        // "photo.JPEG" becomes "jpeg", which the extra check accepts.
        val extension = name.substringAfterLast('.', "").lowercase()
        return ImageType.entries.any { it.extension == extension } || extension == "jpeg" ||
            (openStream != null && findImageType(openStream) != null)
    }

    /** The image type the content's first bytes tell, or null when it is no known image. */
    fun findImageType(openStream: () -> InputStream): ImageType? {
        // At most 16 bytes are read, and any exception while opening or reading gives null instead
        // of propagating.
        val bytes = try {
            openStream().use { it.readNBytes(16) }
        } catch (e: Exception) {
            return null
        }
        // Masking with 0xFF compares bytes as unsigned values, and the size check makes content
        // that is too short fail instead of throwing.
        fun at(offset: Int, vararg expected: Int) =
            bytes.size >= offset + expected.size && expected.indices.all { bytes[offset + it].toInt() and 0xFF == expected[it] }
        fun text(offset: Int, s: String) = at(offset, *s.map { it.code }.toIntArray())
        return when {
            at(0, 0xFF, 0xD8, 0xFF) -> ImageType.JPEG
            at(0, 0x89, 0x50, 0x4E, 0x47) -> ImageType.PNG
            text(0, "GIF8") -> ImageType.GIF
            text(0, "RIFF") && text(8, "WEBP") -> ImageType.WEBP
            text(4, "ftypavif") || text(4, "ftypavis") -> ImageType.AVIF
            text(4, "ftypheic") || text(4, "ftypmif1") -> ImageType.HEIF
            at(0, 0xFF, 0x0A) || (at(0, 0, 0, 0, 0x0C) && text(4, "JXL ")) -> ImageType.JXL
            else -> null
        }
    }
}
