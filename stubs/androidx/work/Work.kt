/*
 * Stand-in for androidx.work (WorkManager, Google-Maven-only): the members the app calls. Work
 * runs for real in-process: a unique work name holds a chain of requests run one after another on
 * a background coroutine; Result.retry() runs the worker again after its backoff delay;
 * getWorkInfosForUniqueWork reports each request of a name as finished, running or enqueued.
 * Constraints and foreground info are accepted and not enforced.
 */
package androidx.work

import android.app.Notification
import android.content.Context
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

enum class NetworkType { NOT_REQUIRED, CONNECTED, UNMETERED }

enum class BackoffPolicy { EXPONENTIAL, LINEAR }

enum class ExistingWorkPolicy { REPLACE, KEEP, APPEND, APPEND_OR_REPLACE }

class Constraints(val requiredNetworkType: NetworkType = NetworkType.NOT_REQUIRED)

class ForegroundInfo(val notificationId: Int, val notification: Notification, val foregroundServiceType: Int = 0)

class WorkerParameters internal constructor(val id: UUID, val runAttemptCount: Int, val tags: Set<String>)

abstract class ListenableWorker(private val appContext: Context, private val parameters: WorkerParameters) {
    val applicationContext: Context get() = appContext.applicationContext ?: appContext
    val runAttemptCount: Int get() = parameters.runAttemptCount

    /**
     * Nothing here sets isStopped, not even when REPLACE cancels the running job, while
     * WorkManager sets it once the work is stopped.
     */
    @Volatile
    var isStopped: Boolean = false
        internal set

    sealed class Result {
        class Success internal constructor() : Result()
        class Retry internal constructor() : Result()
        class Failure internal constructor() : Result()

        companion object {
            fun success(): Result = Success()
            fun retry(): Result = Retry()
            fun failure(): Result = Failure()
        }
    }
}

abstract class CoroutineWorker(context: Context, parameters: WorkerParameters) : ListenableWorker(context, parameters) {
    abstract suspend fun doWork(): Result

    open suspend fun getForegroundInfo(): ForegroundInfo = throw IllegalStateException("No foreground info")

    suspend fun setForeground(foregroundInfo: ForegroundInfo) {
        currentForeground = foregroundInfo
    }

    @Volatile
    var currentForeground: ForegroundInfo? = null
        private set
}

class OneTimeWorkRequest internal constructor(
    val workerClass: KClass<out CoroutineWorker>,
    val backoffPolicy: BackoffPolicy,
    val backoffDelayMillis: Long,
    val tags: Set<String>,
) {
    val id: UUID = UUID.randomUUID()

    class Builder(private val workerClass: KClass<out CoroutineWorker>) {
        private var backoffPolicy = BackoffPolicy.EXPONENTIAL
        private var backoffDelayMillis = 30_000L
        private val tags = mutableSetOf<String>()

        fun setConstraints(constraints: Constraints) = this

        fun setBackoffCriteria(policy: BackoffPolicy, delay: Long, unit: TimeUnit) = apply {
            backoffPolicy = policy
            backoffDelayMillis = unit.toMillis(delay)
        }

        fun addTag(tag: String) = apply { tags += tag }

        fun build() = OneTimeWorkRequest(workerClass, backoffPolicy, backoffDelayMillis, tags.toSet())
    }
}

inline fun <reified W : CoroutineWorker> OneTimeWorkRequestBuilder(): OneTimeWorkRequest.Builder =
    OneTimeWorkRequest.Builder(W::class)

/** The state of one work request. */
class WorkInfo(val id: UUID, val state: State) {
    enum class State {
        ENQUEUED,
        RUNNING,
        SUCCEEDED,
        FAILED,
        BLOCKED,
        CANCELLED,
        ;

        val isFinished: Boolean get() = this == SUCCEEDED || this == FAILED || this == CANCELLED
    }
}

class WorkManager private constructor(private val context: Context) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val chains = mutableMapOf<String, ArrayDeque<OneTimeWorkRequest>>()
    private val running = mutableMapOf<String, Job>()
    private val runningRequests = mutableMapOf<String, OneTimeWorkRequest>()
    private val finished = mutableMapOf<String, MutableList<WorkInfo>>()

    fun enqueueUniqueWork(name: String, policy: ExistingWorkPolicy, request: OneTimeWorkRequest) {
        synchronized(this) {
            val chain = chains.getOrPut(name) { ArrayDeque() }
            if (policy == ExistingWorkPolicy.KEEP && (running[name] != null || chain.isNotEmpty())) return
            if (policy == ExistingWorkPolicy.REPLACE) {
                val cancelled = chain.map { it.id } + listOfNotNull(runningRequests.remove(name)?.id)
                finished.getOrPut(name) { mutableListOf() } += cancelled.map { WorkInfo(it, WorkInfo.State.CANCELLED) }
                chain.clear()
                running.remove(name)?.cancel()
            }
            // APPEND and APPEND_OR_REPLACE both just queue the request, and it runs even if an
            // earlier one failed, while WorkManager fails work appended with APPEND to a failed
            // predecessor.
            chain.addLast(request)
            if (running[name] == null) start(name)
        }
    }

    /** The work under this unique name: finished, running and waiting requests, in that order. */
    fun getWorkInfosForUniqueWork(name: String): ListenableFuture<List<WorkInfo>> = synchronized(this) {
        // Requests waiting behind the running one show as ENQUEUED, where WorkManager reports
        // appended work that waits on its predecessor as BLOCKED.
        Futures.immediateFuture(
            finished[name].orEmpty() +
                listOfNotNull(runningRequests[name]?.let { WorkInfo(it.id, WorkInfo.State.RUNNING) }) +
                chains[name].orEmpty().map { WorkInfo(it.id, WorkInfo.State.ENQUEUED) },
        )
    }

    /** True while no unique work is running or waiting. */
    fun isIdle(): Boolean = synchronized(this) { running.isEmpty() }

    private fun start(name: String) {
        val request = chains[name]?.removeFirstOrNull() ?: return
        runningRequests[name] = request
        running[name] = scope.launch {
            var attempt = 0
            var result: ListenableWorker.Result
            while (true) {
                val worker = request.workerClass.java
                    .getConstructor(Context::class.java, WorkerParameters::class.java)
                    .newInstance(context, WorkerParameters(request.id, attempt, request.tags))
                result = runCatching { worker.doWork() }.getOrElse { ListenableWorker.Result.failure() }
                if (result !is ListenableWorker.Result.Retry) break
                attempt++
                val factor = if (request.backoffPolicy == BackoffPolicy.EXPONENTIAL) 1L shl (attempt - 1).coerceAtMost(20) else attempt.toLong()
                delay(request.backoffDelayMillis * factor)
            }
            synchronized(this@WorkManager) {
                val state = if (result is ListenableWorker.Result.Success) WorkInfo.State.SUCCEEDED else WorkInfo.State.FAILED
                finished.getOrPut(name) { mutableListOf() } += WorkInfo(request.id, state)
                runningRequests.remove(name)
                running.remove(name)
                start(name)
            }
        }
    }

    companion object {
        @Volatile
        private var instance: WorkManager? = null

        /**
         * One instance per application (a test's new application gets a new one, and the old
         * one's work stops, as it would with its process).
         */
        fun getInstance(context: Context): WorkManager = synchronized(this) {
            val app = context.applicationContext ?: context
            instance?.takeIf { it.context === app } ?: WorkManager(app).also {
                instance?.scope?.cancel()
                instance = it
            }
        }
    }
}
