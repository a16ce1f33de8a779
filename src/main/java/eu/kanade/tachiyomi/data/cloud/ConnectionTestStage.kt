package eu.kanade.tachiyomi.data.cloud

/**
 * The step of a storage connection test that failed.
 */
enum class ConnectionTestStage {
    AUTHENTICATION,
    STORAGE_ACCESS,
    CONTAINER_ACCESS,
    UPLOAD,
    LIST,
    DOWNLOAD,
    DELETE,
}
