/*
 * Runs the colorization queue as a foreground WorkManager job. doWork keeps asking the shared
 * queue to process available jobs. The queue calls back with each job it picks, and the callback
 * stores it in current and refreshes the foreground notification from it. An empty queue ends the
 * work. A job waiting for its image ends this run with a retry.
 */
package eu.kanade.tachiyomi.data.colorization

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import eu.kanade.tachiyomi.App
import eu.kanade.tachiyomi.util.system.notificationBuilder
import eu.kanade.tachiyomi.util.system.setForegroundSafely
import exh.log.xLogE
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

class ColorizationWorker(
    private val context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters) {

    private val queue: ColorizationJobQueue = Injekt.get()
    /**
     * Job last reported by the queue callback, null until the first one starts; read by
     * getForegroundInfo and by the cancellation log.
     */
    private var current: ColorizationJob? = null

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val action = progressNotificationAction(applicationContext, current)
        val notification = context.notificationBuilder("colorization_progress_channel", action).build()
        // From API 29 the data-sync foreground service type is passed; older versions use the
        // two-argument constructor.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ForegroundInfo(-2101, notification)
        } else {
            ForegroundInfo(-2101, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        }
    }

    override suspend fun doWork(): Result {
        try {
            setForegroundSafely()
            while (!isStopped) {
                // Each pass handles whatever is available; Processed loops again until the queue
                // is empty or the worker is stopped.
                when (queue.processAvailable { job -> current = job; setForeground(getForegroundInfo()) }) {
                    ColorizationJobQueue.ProcessResult.Empty -> return Result.success()
                    ColorizationJobQueue.ProcessResult.Processed -> Unit
                    // Retries back off exponentially from 30 seconds; once runAttemptCount reaches
                    // 5 the run returns success instead, so the retrying stops.
                    ColorizationJobQueue.ProcessResult.WaitingForImage ->
                        return if (runAttemptCount < 5) Result.retry() else Result.success()
                }
            }
            return Result.success()
        } catch (error: CancellationException) {
            // Logs the job that was interrupted, then rethrows so the cancellation still
            // propagates to WorkManager.
            current?.let { xLogE("Colorization worker interrupted while chapter ${it.chapterId} was in state ${it.state}", error) }
            throw error
        }
    }

    companion object {
        /**
         * Enqueues under one unique name; APPEND_OR_REPLACE queues the request after pending work,
         * or starts a new chain if the old one failed or was cancelled.
         */
        fun enqueue(app: App) {
            val request = OneTimeWorkRequestBuilder<ColorizationWorker>()
                .setConstraints(Constraints(requiredNetworkType = NetworkType.NOT_REQUIRED))
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                .addTag(TAG)
                .build()
            WorkManager.getInstance(app)
                .enqueueUniqueWork(TAG, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
        }

        private const val TAG = "colorization-processor"
    }
}
