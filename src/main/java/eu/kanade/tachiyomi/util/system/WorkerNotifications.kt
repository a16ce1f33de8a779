/*
 * Notification builder and foreground helper for the app's workers.
 */
package eu.kanade.tachiyomi.util.system

import android.app.Notification
import android.content.Context
import androidx.work.CoroutineWorker

fun Context.notificationBuilder(channelId: String, block: (Notification.Builder.() -> Unit)? = null): Notification.Builder =
    Notification.Builder(this, channelId)
        .setSmallIcon(android.R.drawable.stat_sys_download)
        .also { block?.invoke(it) }

/** Moves the worker to the foreground; false where the platform refuses it. */
suspend fun CoroutineWorker.setForegroundSafely(): Boolean = try {
    setForeground(getForegroundInfo())
    true
} catch (e: IllegalStateException) {
    false
}
