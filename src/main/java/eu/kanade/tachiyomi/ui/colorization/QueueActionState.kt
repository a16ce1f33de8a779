/*
 * Holds the job ids under a queue action and whether one is running.
 */
package eu.kanade.tachiyomi.ui.colorization

internal data class QueueActionState(
    val jobIds: Set<Long> = emptySet(),
    val queueActionInProgress: Boolean = false,
)
