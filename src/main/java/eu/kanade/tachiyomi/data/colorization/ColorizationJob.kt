/*
 * One chapter's colorization job as stored in the colorization_jobs table (see
 * ColorizationRepository.mapJob for the column order). State and Mode are stored by name.
 */
package eu.kanade.tachiyomi.data.colorization

/**
 * serverJobId and backendJobIdentity are set once the server accepts an upload. progressCurrent
 * and progressTotal are cleared at every state change and refilled only during transfers and
 * server progress. retryCount counts server-side retries, while prerequisiteRetryCount counts
 * attempts to wait for the original download.
 */
data class ColorizationJob(
    val chapterId: Long,
    val mangaId: Long,
    val sourceId: Long,
    val mangaTitle: String,
    val chapterTitle: String,
    val chapterUrl: String,
    val chapterScanlator: String?,
    val state: State,
    val error: String? = null,
    val retryCount: Long = 0,
    val progressCurrent: Long? = null,
    val progressTotal: Long? = null,
    val serverJobId: String? = null,
    val createdAt: Long,
    val updatedAt: Long,
    val originalDownloadStartedAt: Long? = null,
    val originalDownloadCompletedAt: Long? = null,
    val processingStartedAt: Long? = null,
    val mode: Mode,
    val prerequisiteRetryCount: Long = 0,
    val standardOutputOptimization: Boolean = false,
    val backendJobIdentity: String? = null,
    val colorizedPages: Long? = null,
    val reducedRetryPages: Long? = null,
    val fallbackPages: Long? = null,
    val fallbackPageNames: List<String> = emptyList(),
    val partial: Boolean = false,
) {
    /**
     * The queue leaves CANCELLED, FAILED and COMPLETED alone; WAITING_FOR_CONNECTION only changes
     * through resumeWaiting or cancel.
     */
    enum class State {
        QUEUED,
        DOWNLOADING_ORIGINAL,
        READY,
        UPLOADING,
        COLORIZING,
        DOWNLOADING_RESULT,
        SAVING,
        COMPLETED,
        FAILED,
        WAITING_FOR_CONNECTION,
        CANCELLED,
    }

    /**
     * STANDARD uploads the chapter CBZ unchanged. OPTIMIZED uploads an inference archive and
     * rebuilds the colored CBZ locally from the result.
     */
    enum class Mode {
        STANDARD,
        OPTIMIZED,
    }
}
