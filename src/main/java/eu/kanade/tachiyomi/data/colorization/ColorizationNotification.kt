package eu.kanade.tachiyomi.data.colorization

import android.app.Notification
import android.content.Context

/** The worker's progress notification: the job's titles and its progress. */
internal fun progressNotificationAction(context: Context, job: ColorizationJob?): Notification.Builder.() -> Unit = {
    setContentTitle(job?.mangaTitle ?: context.applicationInfo.loadLabel(context.packageManager))
    setContentText(job?.let { "${it.chapterTitle} · ${it.state.name.lowercase().replace('_', ' ')}" })
    setOngoing(true)
    val total = job?.progressTotal?.takeIf { it > 0 }
    setProgress(100, total?.let { (job.progressCurrent ?: 0) * 100 / it }?.toInt() ?: 0, total == null)
}
