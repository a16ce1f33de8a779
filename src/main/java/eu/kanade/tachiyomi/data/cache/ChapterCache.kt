package eu.kanade.tachiyomi.data.cache

import android.content.Context
import java.io.File

/**
 * The on-disk cache of downloaded chapter pages. Only what the settings screens call.
 */
class ChapterCache(context: Context) {
    private val cacheDir = File(context.cacheDir, "chapter_disk_cache")

    /**
     * Deletes every cached page; returns how many files were deleted.
     */
    fun clear(): Int = cacheDir.listFiles().orEmpty().count { it.deleteRecursively() }
}
