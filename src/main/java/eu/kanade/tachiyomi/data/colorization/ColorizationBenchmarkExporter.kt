/*
 * Writes every stored colorization benchmark record as CSV to a document the user picked: one
 * header row, then one row per record from the repository. Each row lists raw record fields in
 * header order, then values derived from them: transfer rates, pages per minute, size ratio and
 * GPU seconds per page. Every cell goes through escape, and null values become empty cells.
 */
package eu.kanade.tachiyomi.data.colorization

import android.content.Context
import android.net.Uri
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ColorizationBenchmarkExporter(
    private val repository: ColorizationRepository,
) {
    suspend fun export(context: Context, uri: Uri) = withContext(Dispatchers.IO) {
        // The order of this list must match the order of the values list built for each record,
        // because cells are matched to headers only by position.
        val headers = listOf(
            "timestamp", "manga_title", "chapter_title", "chapter_id", "source_id", "server_job_id", "attempt",
            "outcome", "error", "mode", "original_bytes", "upload_archive_bytes", "actual_upload_bytes",
            "optimized_result_bytes", "actual_download_bytes", "colored_bytes", "page_count", "original_download_ms",
            "queue_wait_ms", "upload_preprocessing_ms", "upload_ms", "server_queue_ms", "gpu_ms", "result_download_ms",
            "reconstruction_ms", "storage_ms", "total_ms", "upload_mbps", "download_mbps", "pages_per_minute",
            "compression_ratio", "average_gpu_seconds_per_page", "gpu_name", "backend_version",
        )
        // Mode "wt" truncates the target, so a shorter export leaves no old rows behind. The use
        // call closes the writer even if a record fails.
        context.contentResolver.openOutputStream(uri, "wt")!!.bufferedWriter().use { writer ->
            writer.appendLine(headers.joinToString(","))
            repository.benchmarks().forEach { record ->
                val uploadBytes = record.uploadBytes ?: record.originalBytes
                // Example: 20 pages with 60000 GPU ms gives 20.0 pages per minute and 3.0 GPU
                // seconds per page. A zero or null divisor leaves the cell empty.
                val values: List<Any?> = listOf(
                    record.timestamp, record.mangaTitle, record.chapterTitle, record.chapterId, record.sourceId,
                    record.serverJobId, record.attempt, record.outcome, record.error, record.mode.name, record.originalBytes,
                    record.uploadBytes, uploadBytes, record.resultArchiveBytes, record.resultArchiveBytes ?: record.coloredBytes,
                    record.coloredBytes, record.pageCount, record.originalDownloadMs, record.queueWaitMs,
                    record.uploadPreprocessingMs, record.uploadMs, record.serverQueueMs, record.gpuMs,
                    record.resultDownloadMs, record.reconstructionMs, record.storageMs, record.totalMs,
                    uploadBytes.rate(record.uploadMs), (record.resultArchiveBytes ?: record.coloredBytes).rate(record.resultDownloadMs),
                    record.pageCount?.let { pages -> record.gpuMs?.takeIf { gpu -> gpu > 0 }?.let { gpu -> pages * 60_000.0 / gpu } },
                    record.originalBytes?.takeIf { original -> original > 0 }?.let { original -> record.coloredBytes?.let { colored -> colored.toDouble() / original } },
                    record.pageCount?.takeIf { pages -> pages > 0 }?.let { pages -> record.gpuMs?.let { gpu -> gpu / 1000.0 / pages } },
                    record.gpuName, record.backendVersion,
                )
                writer.appendLine(values.joinToString(",") { value -> value?.toString()?.escape().orEmpty() })
            }
        }
    }

    // Transfer rate in MiB per second
    private fun Long?.rate(milliseconds: Long?): Double? = when {
        this == null -> null
        // A zero or negative duration gives null rather than dividing by zero. Example: 2097152
        // bytes over 1000 ms gives 2.0.
        milliseconds == null || milliseconds <= 0 -> null
        else -> toDouble() / 1_048_576.0 / (milliseconds / 1000.0)
    }

    private fun String.escape(): String {
        val escaped = replace("\"", "\"\"")
        // Inner quotes are doubled first, then any value holding a comma, quote, CR or LF is
        // wrapped in quotes. Example: a"b becomes "a""b".
        return if (",\"\n\r".any(escaped::contains)) "\"$escaped\"" else escaped
    }

    companion object {
        /** Suggested name of the exported document, stamped with the local date and time. */
        fun fileName(): String =
            "colorization_benchmarks_${LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss"))}.csv"
    }
}
