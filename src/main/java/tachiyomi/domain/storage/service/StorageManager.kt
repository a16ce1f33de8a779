package tachiyomi.domain.storage.service

import android.content.Context
import com.hippo.unifile.UniFile
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** The app's storage folder and the folders in it. */
class StorageManager(
    private val context: Context,
) {
    private val _changes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Emits when the storage location changes. */
    val changes: SharedFlow<Unit> = _changes.asSharedFlow()

    fun getBaseDirectory(): UniFile? = UniFile.fromFile(context.filesDir)?.createDirectory(BASE_DIR)

    fun getDownloadsDirectory(): UniFile? = getBaseDirectory()?.createDirectory(DOWNLOADS_PATH)

    /** `<base>/colorized`, where colorized chapter copies are created; null until it exists. */
    fun findColorizedChaptersDirectory(): UniFile? = getBaseDirectory()?.findFile(COLORIZED_PATH)

    companion object {
        private const val BASE_DIR = "storage"
        private const val DOWNLOADS_PATH = "downloads"
        private const val COLORIZED_PATH = "colorized"
    }
}
