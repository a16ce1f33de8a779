/*
 * Marks a chapter's job cancelled, first asking the server to cancel it when it has a server job
 * ID.
 */
package eu.kanade.tachiyomi.data.colorization

internal suspend fun ColorizationJobQueue.cancelChapter(chapterId: Long) {
    val job = repository.get(chapterId) ?: return
    job.serverJobId?.let { connectionService.cancelJob(it) }
    update(
        job.copy(
            state = ColorizationJob.State.CANCELLED,
            error = "Cancelled by user",
        ),
    )
    val lock = chapterLocks[chapterId]
    // Temporary artifacts are deleted here only when no chapter lock is currently held.
    if (lock == null || !lock.isLocked) {
        deleteTemporaryArtifacts(chapterId)
    }
}
