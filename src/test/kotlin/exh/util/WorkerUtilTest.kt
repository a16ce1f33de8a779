/*
 * Checks that WorkerUtil.isPeriodicJobScheduled reports a unique work name only while its work is
 * unfinished. It must be false before enqueueing and true while GatedWorker blocks on the gate,
 * false for another name, and false again once the gate opens and WorkManager goes idle.
 */
package exh.util

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WorkerUtilTest {
    class GatedWorker(context: Context, parameters: WorkerParameters) : CoroutineWorker(context, parameters) {
        override suspend fun doWork(): Result {
            gate.await()
            return Result.success()
        }
    }

    @Test
    fun scheduledOnlyWhileTheUniqueWorkIsUnfinished() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val workManager = WorkManager.getInstance(context)
        assertFalse(WorkerUtil.isPeriodicJobScheduled(context, "sync"))

        workManager.enqueueUniqueWork("sync", ExistingWorkPolicy.KEEP, OneTimeWorkRequestBuilder<GatedWorker>().build())
        assertTrue(WorkerUtil.isPeriodicJobScheduled(context, "sync"))
        assertFalse(WorkerUtil.isPeriodicJobScheduled(context, "other"))

        gate.complete(Unit)
        while (!workManager.isIdle()) delay(10)
        assertFalse(WorkerUtil.isPeriodicJobScheduled(context, "sync"))
    }

    companion object {
        /**
         * Kept static because WorkManager creates the worker itself, so the test can reach it only
         * through shared state. Once completed, it stays open for every later await in the JVM.
         */
        val gate = CompletableDeferred<Unit>()
    }
}
