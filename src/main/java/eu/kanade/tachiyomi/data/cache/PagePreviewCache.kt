package eu.kanade.tachiyomi.data.cache

import android.content.Context
import java.io.File

/**
 * The on-disk cache of gallery page previews. Only what the settings screens call.
 */
class PagePreviewCache(context: Context) {
    private val cacheDir = File(context.cacheDir, "page_preview_cache")

    /**
     * Deletes every cached preview; returns how many files were deleted.
     */
    fun clear(): Int = cacheDir.listFiles().orEmpty().count { it.deleteRecursively() }
}
