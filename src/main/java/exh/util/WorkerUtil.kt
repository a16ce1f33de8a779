/*
 * Checks whether a unique WorkManager job still has unfinished work; compress returns its input
 * unchanged.
 */
package exh.util

import android.content.Context
import androidx.work.WorkManager
import kotlinx.coroutines.guava.await

object WorkerUtil : DataSaver {
    override fun compress(text: String): String = text

    suspend fun isPeriodicJobScheduled(context: Context, name: String): Boolean {
        val workInfoList = WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).await()
        // An empty list, or one holding only succeeded, failed or cancelled entries, gives false.
        return when {
            workInfoList.isEmpty() -> false
            else -> workInfoList.any { workInfo -> !workInfo.state.isFinished }
        }
    }
}
