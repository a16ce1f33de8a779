// Stand-in for the image-decoder library (tachiyomi.decoder, a native decoder from JitPack): a
// decoder over the stream's bytes that decodes through the platform BitmapFactory.
package tachiyomi.decoder

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.InputStream

class ImageDecoder private constructor(private val bytes: ByteArray, val width: Int, val height: Int) {
    fun decode(): Bitmap? = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

    fun recycle() = Unit

    companion object {
        /** Null when the stream holds no image the platform can read. */
        fun newInstance(stream: InputStream): ImageDecoder? {
            val bytes = stream.readBytes()
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
            return if (bounds.outWidth > 0 && bounds.outHeight > 0) ImageDecoder(bytes, bounds.outWidth, bounds.outHeight) else null
        }
    }
}
