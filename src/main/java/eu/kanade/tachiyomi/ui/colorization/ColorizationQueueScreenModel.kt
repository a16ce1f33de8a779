/*
 * Lists the job states shown in the queue. The cancellable states are the same set object, so any
 * shown job counts as cancellable.
 */
package eu.kanade.tachiyomi.ui.colorization

import eu.kanade.tachiyomi.data.colorization.ColorizationJob

private val VISIBLE_STATES = setOf(
    ColorizationJob.State.QUEUED,
    ColorizationJob.State.DOWNLOADING_ORIGINAL,
    ColorizationJob.State.READY,
    ColorizationJob.State.UPLOADING,
    ColorizationJob.State.COLORIZING,
    ColorizationJob.State.DOWNLOADING_RESULT,
    ColorizationJob.State.SAVING,
    ColorizationJob.State.WAITING_FOR_CONNECTION,
)

private val CANCELLABLE_STATES = VISIBLE_STATES
