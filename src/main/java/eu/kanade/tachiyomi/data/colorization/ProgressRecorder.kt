/*
 * Checks cancellation of the current job, then records done-of-total progress.
 */
package eu.kanade.tachiyomi.data.colorization

import kotlin.jvm.internal.Ref

internal class ProgressRecorder(
    private val queue: ColorizationJobQueue,
    private val current: Ref.ObjectRef<ColorizationJob>,
    private val progress: ColorizationJobQueue.ProgressWriter,
) {
    suspend operator fun invoke(done: Long, total: Long) {
        // Read per call, so a job placed later in the reference is checked.
        queue.checkCancelled(current.element.chapterId)
        progress.record(done, total)
    }
}
