/*
 * The choices of the colorization analytics filters and the per-stage timing figure of its summary.
 */
package eu.kanade.tachiyomi.data.colorization

enum class ColorizationDateRange { LAST_7_DAYS, LAST_30_DAYS, LAST_90_DAYS, ALL, CUSTOM }

enum class ColorizationOutcomeFilter { ALL, SUCCESS, FAILED, CANCELLED }

enum class ColorizationSortOrder {
    NEWEST,
    OLDEST,
    SLOWEST_FIRST,
    LARGEST_UPLOAD_FIRST,
    LARGEST_QUEUE_WAIT_FIRST,
    LARGEST_GPU_TIME_FIRST,
}

/** [percentage] is the stage's share (0..1) of the sum of all stage averages. */
data class ColorizationStageMetric(
    val stage: Stage,
    val averageMs: Double,
    val percentage: Double,
) {
    enum class Stage {
        ORIGINAL_DOWNLOAD,
        QUEUE_WAIT,
        UPLOAD_PREPROCESSING,
        UPLOAD,
        SERVER_QUEUE,
        GPU,
        RESULT_DOWNLOAD,
        RECONSTRUCTION,
        STORAGE,
    }
}
