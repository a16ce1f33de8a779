/*
 * Builds a compact grayscale archive from a chapter archive for colorization, and later merges a
 * colorized result back onto the full-size originals. createInferenceArchive decodes each
 * supported image and applies its EXIF orientation. It shrinks the page to a fixed width or
 * height, writes it as a grayscale JPEG, and ends with a manifest that records each page's names
 * and both sizes. reconstruct reads the manifest from the result archive and checks it against the
 * original chapter. For each listed page it either copies the original bytes or upscales the color
 * image and blends it with the original's luminance. Both paths read entries through size-capped
 * reads and reject unsafe entry names.
 */
package eu.kanade.tachiyomi.data.colorization

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.media.ExifInterface
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import com.hippo.unifile.RawFile
import com.hippo.unifile.UniFile
import eu.kanade.tachiyomi.App
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.math.ceil
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import priverix.core.archive.ArchiveInputStream
import priverix.core.archive.ArchiveReader
import priverix.core.archive.archiveReader
import tachiyomi.decoder.ImageDecoder

internal class OptimizedColorizationArchive(
    private val context: App,
    private val json: Json,
) {
    /**
     * Returns the number of pages written. Page ids come from each image's position among the
     * supported entries in archive order. That keeps the zip entries, the manifest and the ids
     * aligned for the count checks in reconstruct.
     */
    fun createInferenceArchive(original: UniFile, destination: RawFile): Int {
        val pages = mutableListOf<ProtocolPage>()
        original.archiveReader(context).use { archive ->
            val entries = archive.supportedImageEntries()
            ZipOutputStream(destination.openOutputStream().buffered()).use { output ->
                entries.forEachIndexed { index, entry ->
                    val originalBytes = archive.readBoundedEntry(entry, MaxEntryBytes, "Colorization page exceeds the supported size")
                    val decoded = decodeOriginalPage(entry.normalizedName, originalBytes)
                    val bitmap = decoded.applyExifOrientation(originalBytes)
                    // applyExifOrientation returns the same object when no transform applies, so
                    // the decoded bitmap is recycled only when a rotated copy replaced it.
                    if (bitmap !== decoded) decoded.recycle()
                    try {
                        val originalWidth = bitmap.width
                        val originalHeight = bitmap.height
                        val inferenceWidth: Int
                        val inferenceHeight: Int
                        // The short side is set to the fixed inference size and the long side
                        // scales to match, rounding up. A 2000x1000 page becomes 1728x864
                        // (ceil(2000*864/1000)), and a 1200x1800 page becomes 576x864. Square
                        // pages take the portrait branch, so 1000x1000 becomes 576x576.
                        if (originalHeight < originalWidth) {
                            inferenceHeight = LandscapeInferenceHeight
                            inferenceWidth = ceil(originalWidth.toDouble() * LandscapeInferenceHeight / originalHeight).toInt()
                        } else {
                            inferenceWidth = PortraitInferenceWidth
                            inferenceHeight = ceil(originalHeight.toDouble() * PortraitInferenceWidth / originalWidth).toInt()
                        }
                        // Index 7 gives "0007". The same id names both the inference image and the
                        // expected color image.
                        val id = index.toString().padStart(4, '0')
                        val inferenceName = "pages/$id.jpg"
                        // outputName keeps the original path and swaps the extension: "ch/01.png"
                        // gives "ch/01.jpg", and a name without a dot such as "cover" gives
                        // "cover.jpg".
                        val page = ProtocolPage(
                            id = id,
                            originalName = entry.normalizedName,
                            outputName = "${entry.normalizedName.substringBeforeLast('.', entry.normalizedName)}.jpg",
                            inferenceName = inferenceName,
                            originalWidth = originalWidth,
                            originalHeight = originalHeight,
                            inferenceWidth = inferenceWidth,
                            inferenceHeight = inferenceHeight,
                            colorName = "colors/$id.png",
                        )
                        // A page is added to the list only after its image entry is fully written,
                        // so the manifest never lists an image that failed to encode.
                        output.putNextEntry(ZipEntry(inferenceName))
                        writeInferencePage(bitmap, inferenceWidth, inferenceHeight, output)
                        output.closeEntry()
                        pages += page
                    } finally {
                        bitmap.recycle()
                    }
                }
                // An archive with no supported images fails here, before any manifest entry is
                // written.
                if (pages.isEmpty()) throw IOException("Original chapter contains no supported images")
                output.putNextEntry(ZipEntry("manifest.json"))
                // The manifest is the last entry, written after every page has been written.
                output.write(json.encodeToString(ProtocolManifest(pages)).toByteArray())
                output.closeEntry()
            }
        }
        return pages.size
    }

    /**
     * Returns the page count from the manifest. The result archive is opened twice: once to read
     * the manifest, then again to read the color pages.
     */
    fun reconstruct(original: UniFile, compactResult: UniFile, destination: RawFile): Int {
        val manifest = compactResult.archiveReader(context).use { archive ->
            val manifestEntry = archive.entries().singleOrNull { it.normalizedName == "manifest.json" }
                ?: throw IOException("Optimized result manifest is missing")
            val bytes = archive.readBoundedEntry(manifestEntry, MaxManifestBytes, "Optimized colorization manifest is too large")
            json.decodeFromString<ProtocolManifest>(bytes.decodeToString())
        }
        if (manifest.protocol != OptimizedColorizationProtocol || manifest.kind != "color-result" || manifest.pages.isEmpty()) {
            throw IOException("Unsupported optimized colorization result")
        }
        original.archiveReader(context).use { originalArchive ->
            compactResult.archiveReader(context).use { colored ->
                val originalEntries = originalArchive.supportedImageEntries()
                val colorEntries = colored.entries().filter { entry ->
                    entry.normalizedName.startsWith("colors/") && entry.normalizedName.substringAfterLast('.', "").lowercase(Locale.ROOT) in SUPPORTED_EXTENSIONS
                }
                // Fallback pages carry no color image. A manifest of 10 pages with 2 fallbacks
                // therefore needs exactly 10 original images and 8 color entries.
                val expectedColorPages = manifest.pages.count { !it.fallbackOriginal }
                if (originalEntries.size != manifest.pages.size || colorEntries.size != expectedColorPages) {
                    throw IOException("Optimized result page count does not match the original chapter")
                }
                // associateBy keeps only the last entry for a repeated name, so a map smaller than
                // its list shows a duplicate.
                val originalByName = originalEntries.associateBy { it.normalizedName }
                val colorByName = colorEntries.associateBy { it.normalizedName }
                if (originalByName.size != originalEntries.size || colorByName.size != colorEntries.size) {
                    throw IOException("Optimized colorization archive contains duplicate page names")
                }
                ZipOutputStream(destination.openOutputStream().buffered()).use { output ->
                    manifest.pages.forEachIndexed { index, page ->
                        val actualOriginalName = page.originalName.normalizedEntryName()
                        // Pages are matched by name, not position. The error reports the entry at
                        // the same index so a maintainer can compare the two.
                        val originalEntry = originalByName[actualOriginalName]
                            ?: throw IOException("Optimized original page mapping mismatch at page ${index + 1}: expected=$actualOriginalName, actual=${originalEntries.getOrNull(index)?.normalizedName ?: "<missing>"}")
                        val originalBytes = originalArchive.readBoundedEntry(originalEntry, MaxEntryBytes, "Colorization page exceeds the supported size")
                        // A fallback page copies the original bytes unchanged, under the
                        // original's normalized name rather than outputName, and skips decoding.
                        if (page.fallbackOriginal) {
                            output.putNextEntry(ZipEntry(page.originalName.normalizedEntryName()))
                            output.write(originalBytes)
                            output.closeEntry()
                            return@forEachIndexed
                        }
                        val actualColorName = page.colorName.normalizedEntryName()
                        val colorEntry = colorByName[actualColorName]
                            ?: throw IOException("Optimized color page mapping mismatch at page ${index + 1}: expected=$actualColorName, actual=${colorEntries.getOrNull(index)?.normalizedName ?: "<missing>"}")
                        val colorBytes = colored.readBoundedEntry(colorEntry, MaxEntryBytes, "Colorization page exceeds the supported size")
                        reconstructPage(page, originalBytes, colorBytes, output)
                    }
                }
            }
        }
        return manifest.pages.size
    }

    /**
     * The extension check ignores case, so "P1.JPG" counts. A name without a dot has an empty
     * extension and is dropped.
     */
    private fun ArchiveReader.supportedImageEntries(): List<ReadableEntry> = entries().filter { entry ->
        entry.normalizedName.substringAfterLast('.', "").lowercase(Locale.ROOT) in SUPPORTED_EXTENSIONS
    }

    /**
     * Each call rescans the whole archive from a new stream and stops at the first null entry.
     * Directories are skipped. One unsafe name throws during normalization and fails the whole
     * listing.
     */
    private fun ArchiveReader.entries(): List<ReadableEntry> = ArchiveInputStream(address, size, encrypted).use { input ->
        generateSequence { input.nextEntry }
            .filter { !it.isDirectory }
            .map { ReadableEntry(it.name, it.name.normalizedEntryName()) }
            .toList()
    }

    private fun reconstructPage(page: ProtocolPage, originalBytes: ByteArray, colorBytes: ByteArray, output: ZipOutputStream) {
        val originalRaw = decodeOriginalPage(page.originalName, originalBytes)
        // The original gets the same orientation it had when its inference page was built, so its
        // size can be compared with the manifest's original dimensions.
        val original = originalRaw.applyExifOrientation(originalBytes)
        if (original !== originalRaw) originalRaw.recycle()
        // If the color bytes don't decode, the original bitmap, already decoded, is recycled
        // before throwing.
        val colorRaw: Bitmap = BitmapFactory.decodeByteArray(colorBytes, 0, colorBytes.size)
            ?: run {
                original.recycle()
                throw IOException("Invalid compact color page: ${page.colorName}")
            }
        // Both sizes are checked against the manifest before any scaling, so a result made for a
        // different page size is rejected.
        if (original.width != page.originalWidth || original.height != page.originalHeight ||
            colorRaw.width != page.inferenceWidth || colorRaw.height != page.inferenceHeight
        ) {
            original.recycle()
            colorRaw.recycle()
            throw IOException("Optimized result dimensions do not match its manifest")
        }
        // The color image is upscaled back to the original size. scale may return the same bitmap,
        // hence the identity check before recycling.
        val color = colorRaw.scale(original.width, original.height)
        if (color !== colorRaw) colorRaw.recycle()
        val result = createBitmap(original.width, original.height)
        // Each row buffer is allocated once and reused for every row, so pixels move in whole
        // rows.
        val originalRow = IntArray(original.width)
        val colorRow = IntArray(original.width)
        val resultRow = IntArray(original.width)
        try {
            for (y in 0 until original.height) {
                original.getPixels(originalRow, 0, original.width, 0, y, original.width, 1)
                color.getPixels(colorRow, 0, original.width, 0, y, original.width, 1)
                originalRow.indices.forEach { x ->
                    val source = originalRow[x]
                    val colorized = colorRow[x]
                    // A source gray of 128 gives a luma of 128.
                    val luma = luma(source)
                    val darkness = 1f - luma / 255f
                    // Darker source pixels keep more of the original line art
                    val alpha = darkness * OverlayDarkness
                    resultRow[x] = Color.rgb(
                        blend(Color.red(colorized), alpha, Color.red(source)),
                        blend(Color.green(colorized), alpha, Color.green(source)),
                        blend(Color.blue(colorized), alpha, Color.blue(source)),
                    )
                }
                result.setPixels(resultRow, 0, original.width, 0, y, original.width, 1)
            }
            // Every reconstructed page is written under its normalized outputName as a JPEG at
            // OutputQuality.
            output.putNextEntry(ZipEntry(page.outputName.normalizedEntryName()))
            if (!result.compress(Bitmap.CompressFormat.JPEG, OutputQuality, output)) {
                throw IOException("Failed to encode reconstructed page")
            }
            output.closeEntry()
        } finally {
            // All three bitmaps are freed even when encoding or writing throws.
            original.recycle()
            color.recycle()
            result.recycle()
        }
    }

    /**
     * Linear mix of the original and colorized channel values. coerceIn keeps the result within
     * 0..255 before truncating to Int.
     */
    private fun blend(colorized: Int, alpha: Float, original: Int): Int =
        (original * alpha + (1f - alpha) * colorized).coerceIn(0f, 255f).toInt()

    // Rejects absolute paths, empty segments and parent references
    private fun String.normalizedEntryName(): String {
        // Backslashes become slashes first, so "a\\b.jpg" is checked as "a/b.jpg".
        val normalized = replace('\\', '/')
        // A leading slash, a ".." segment or an empty segment (as in "a//b" or a trailing "/")
        // sends the name to the throw below.
        if (normalized.startsWith('/').not() &&
            normalized.split('/').any { it == ".." || it.isEmpty() }.not()
        ) {
            // "." segments are dropped, so "./p/1.jpg" gives "p/1.jpg". A bare "." leaves nothing
            // and throws.
            return normalized.split('/').filterNot { it == "." }.joinToString("/").ifEmpty {
                throw IOException("Unsafe colorization archive entry")
            }
        }
        throw IOException("Unsafe colorization archive entry")
    }

    /**
     * Reads in buffer-sized chunks and throws as soon as the running total exceeds limit, so an
     * entry of exactly limit bytes is accepted. A null stream is reported as a missing entry.
     */
    private fun ArchiveReader.readBoundedEntry(entry: ReadableEntry, limit: Int, error: String): ByteArray =
        getInputStream(entry.archiveName)?.use { input ->
            val output = ByteArrayOutputStream()
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var total = 0
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                total += read
                if (total > limit) throw IOException(error)
                output.write(buffer, 0, read)
            }
            output.toByteArray()
        } ?: throw IOException("Archive entry is missing: ${entry.normalizedName}")

    @Serializable
    private data class ProtocolManifest(
        val protocol: String,
        val kind: String,
        val pages: List<ProtocolPage>,
    ) {
        // Stamps kind "inference-input". reconstruct accepts only manifests whose kind is
        // "color-result".
        constructor(pages: List<ProtocolPage>) : this(
            protocol = OptimizedColorizationProtocol,
            kind = "inference-input",
            pages = pages,
        )
    }

    /**
     * Widths and heights are recorded after EXIF orientation. fallbackOriginal defaults to false,
     * so a page without that key is treated as a color page.
     */
    @Serializable
    private data class ProtocolPage(
        val id: String,
        @SerialName("original_name") val originalName: String,
        @SerialName("output_name") val outputName: String,
        @SerialName("inference_name") val inferenceName: String,
        @SerialName("original_width") val originalWidth: Int,
        @SerialName("original_height") val originalHeight: Int,
        @SerialName("inference_width") val inferenceWidth: Int,
        @SerialName("inference_height") val inferenceHeight: Int,
        @SerialName("color_name") val colorName: String,
        @SerialName("fallback_original") val fallbackOriginal: Boolean = false,
    )

    /**
     * archiveName is the raw name passed to getInputStream. normalizedName is used for matching,
     * for output names and in messages.
     */
    private data class ReadableEntry(val archiveName: String, val normalizedName: String)

    internal companion object {
        /**
         * Lowercase only. Callers lowercase the extension before looking it up.
         */
        val SUPPORTED_EXTENSIONS = setOf("jpg", "jpeg", "png", "webp")

        private const val OptimizedColorizationProtocol = "optimized-v1"
        /**
         * 20 MiB, that is 20,971,520 bytes, per image entry.
         */
        private const val MaxEntryBytes = 20 * 1024 * 1024
        private const val MaxManifestBytes = 1024 * 1024
        private const val LandscapeInferenceHeight = 864
        private const val PortraitInferenceWidth = 576
        private const val OverlayDarkness = 0.65f
        private const val OutputQuality = 92
        private const val InputQuality = 85

        /**
         * Scales the page, writes its Rec. 601 luma into all three channels and writes a JPEG at
         * InputQuality into the zip entry that is currently open. The caller opens and closes that
         * entry and still owns original.
         */
        internal fun writeInferencePage(
            original: Bitmap,
            width: Int,
            height: Int,
            output: ZipOutputStream,
        ) {
            val scaled = original.scale(width, height)
            val grayscale = createBitmap(width, height)
            val row = IntArray(width)
            try {
                for (y in 0 until height) {
                    scaled.getPixels(row, 0, width, 0, y, width, 1)
                    for (x in row.indices) {
                        val gray = luma(row[x]).toInt()
                        row[x] = Color.rgb(gray, gray, gray)
                    }
                    grayscale.setPixels(row, 0, width, 0, y, width, 1)
                }
                if (!grayscale.compress(Bitmap.CompressFormat.JPEG, InputQuality, output)) {
                    throw IOException("Failed to encode optimized inference page")
                }
            } finally {
                // scale can hand back original itself, which must not be recycled here.
                if (scaled !== original) scaled.recycle()
                grayscale.recycle()
            }
        }

        /** The standard Rec. 601 luma of a color, 0 to 255, for both the inference input and reconstruction. */
        private fun luma(color: Int): Float =
            0.299f * Color.red(color) + 0.587f * Color.green(color) + 0.114f * Color.blue(color)

        /**
         * The decoder is recycled in finally. Both a missing decoder and a null decode become an
         * IOException that names the entry.
         */
        internal fun decodeOriginalPage(name: String, bytes: ByteArray): Bitmap {
            val decoder = ImageDecoder.newInstance(ByteArrayInputStream(bytes))
                ?: throw IOException("Unsupported image format: $name")
            try {
                return decoder.decode() ?: throw IOException("Unable to decode image: $name")
            } finally {
                decoder.recycle()
            }
        }

        internal fun Bitmap.applyExifOrientation(bytes: ByteArray): Bitmap {
            // An unreadable EXIF block counts as the normal orientation, so the bitmap comes back
            // unchanged.
            val orientation = runCatching {
                ExifInterface(ByteArrayInputStream(bytes)).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL,
                )
            }.getOrElse { ExifInterface.ORIENTATION_NORMAL }
            val matrix = Matrix()
            when (orientation) {
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1f, 1f)
                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180f)
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.setScale(1f, -1f)
                ExifInterface.ORIENTATION_TRANSPOSE -> {
                    matrix.setRotate(90f)
                    matrix.postScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90f)
                ExifInterface.ORIENTATION_TRANSVERSE -> {
                    matrix.setRotate(-90f)
                    matrix.postScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90f)
                else -> return this
            }
            // The transpose, transverse and 90/270-degree cases swap width and height. The result
            // is a new bitmap, and the caller decides whether to recycle the source.
            return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
        }
    }
}
