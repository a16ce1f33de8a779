/*
 * Queries of the colorization_jobs and colorization_benchmarks tables.
 */
package tachiyomi.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * Reads and writes colorization jobs and colorization benchmarks. There is one job row per
 * chapter, keyed by chapter_id, and benchmark rows are keyed by id. The readers are ListenedQuery
 * objects subscribed to their own table. Every writer runs its statement and then calls
 * notifyQueries for the table it changed, which lets observed queries refetch. Rows reach callers
 * through the two mapper typealiases, whose parameter order must match the SELECT column lists.
 */
public class Colorization_jobsQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Returns at most one row, because chapter_id is the table's primary key; the single parameter
   * is bound at index 0.
   */
  public fun <T : Any> getByChapterId(chapter_id: Long, mapper: ColorizationJobMapper<T>): Query<T> =
    ListenedQuery(-2_034_511_871, arrayOf("colorization_jobs"), "getByChapterId",
      "SELECT chapter_id, manga_id, source_id, manga_title, chapter_title, chapter_url, chapter_scanlator, state, error, retry_count, progress_current, progress_total, server_job_id, created_at, updated_at, original_download_started_at, original_download_completed_at, processing_started_at, mode, prerequisite_retry_count, standard_output_optimization, backend_job_identity, colorized_pages, reduced_retry_pages, fallback_pages, fallback_page_names, partial FROM colorization_jobs WHERE chapter_id = ?", 1, { bindLong(0, chapter_id) }) { jobRow(it, mapper) }

  /**
   * Lists every job with no filter, oldest created_at first. Listeners on colorization_jobs let an
   * observed flow refresh after upsert or delete.
   */
  public fun <T : Any> observeAll(mapper: ColorizationJobMapper<T>): Query<T> =
    ListenedQuery(1_403_172_661, arrayOf("colorization_jobs"), "observeAll",
      "SELECT chapter_id, manga_id, source_id, manga_title, chapter_title, chapter_url, chapter_scanlator, state, error, retry_count, progress_current, progress_total, server_job_id, created_at, updated_at, original_download_started_at, original_download_completed_at, processing_started_at, mode, prerequisite_retry_count, standard_output_optimization, backend_job_identity, colorized_pages, reduced_retry_pages, fallback_pages, fallback_page_names, partial FROM colorization_jobs ORDER BY created_at", 0, null) { jobRow(it, mapper) }

  /** Jobs that have not reached COMPLETED, FAILED or CANCELLED. */
  public fun <T : Any> getUnfinished(mapper: ColorizationJobMapper<T>): Query<T> =
    ListenedQuery(-662_985_113, arrayOf("colorization_jobs"), "getUnfinished",
      "SELECT chapter_id, manga_id, source_id, manga_title, chapter_title, chapter_url, chapter_scanlator, state, error, retry_count, progress_current, progress_total, server_job_id, created_at, updated_at, original_download_started_at, original_download_completed_at, processing_started_at, mode, prerequisite_retry_count, standard_output_optimization, backend_job_identity, colorized_pages, reduced_retry_pages, fallback_pages, fallback_page_names, partial FROM colorization_jobs WHERE state NOT IN ('COMPLETED', 'FAILED', 'CANCELLED') ORDER BY created_at", 0, null) { jobRow(it, mapper) }

  /**
   * Lists the newest benchmarks first, by timestamp descending. The id column reaches the mapper
   * as its first argument even though insertBenchmark never writes it, because SQLite assigns the
   * INTEGER PRIMARY KEY.
   */
  public fun <T : Any> getBenchmarks(mapper: ColorizationBenchmarkMapper<T>): Query<T> =
    ListenedQuery(309_447_026, arrayOf("colorization_benchmarks"), "getBenchmarks",
      "SELECT id, timestamp, manga_title, chapter_title, chapter_id, source_id, server_job_id, attempt, outcome, error, original_bytes, colored_bytes, page_count, upload_ms, server_queue_ms, gpu_ms, result_download_ms, storage_ms, total_ms, gpu_name, backend_version, original_download_ms, queue_wait_ms, mode, upload_preprocessing_ms, upload_bytes, result_archive_bytes, reconstruction_ms FROM colorization_benchmarks ORDER BY timestamp DESC", 0, null) { benchmarkRow(it, mapper) }

  /**
   * Returns the same kind of listened query as getBenchmarks, so both react to benchmark table
   * notifications in the same way.
   */
  public fun <T : Any> observeBenchmarks(mapper: ColorizationBenchmarkMapper<T>): Query<T> = getBenchmarks(mapper)

  /**
   * Writes a job's full state in one statement. INSERT OR REPLACE deletes any row with the same
   * chapter_id and inserts this one. So every column must be passed, not only the changed ones,
   * and a field passed as null clears what was stored before.
   */
  public fun upsert(
    chapter_id: Long,
    manga_id: Long,
    source_id: Long,
    manga_title: String,
    chapter_title: String,
    chapter_url: String,
    chapter_scanlator: String?,
    state: String,
    error: String?,
    retry_count: Long,
    progress_current: Long?,
    progress_total: Long?,
    server_job_id: String?,
    created_at: Long,
    updated_at: Long,
    original_download_started_at: Long?,
    original_download_completed_at: Long?,
    processing_started_at: Long?,
    mode: String,
    prerequisite_retry_count: Long,
    standard_output_optimization: Boolean,
    backend_job_identity: String?,
    colorized_pages: Long?,
    reduced_retry_pages: Long?,
    fallback_pages: Long?,
    fallback_page_names: String?,
    partial: Boolean,
  ) {
    // There are twenty-seven placeholders, bound below at indexes 0 to 26 in the order of the
    // column list.
    driver.execute(-1_556_237_590, """
    |INSERT OR REPLACE INTO colorization_jobs(chapter_id, manga_id, source_id, manga_title, chapter_title, chapter_url, chapter_scanlator, state, error, retry_count, progress_current, progress_total, server_job_id, created_at, updated_at, original_download_started_at, original_download_completed_at, processing_started_at, mode, prerequisite_retry_count, standard_output_optimization, backend_job_identity, colorized_pages, reduced_retry_pages, fallback_pages, fallback_page_names, partial)
    |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 27) {
        bindLong(0, chapter_id)
        bindLong(1, manga_id)
        bindLong(2, source_id)
        bindString(3, manga_title)
        bindString(4, chapter_title)
        bindString(5, chapter_url)
        bindString(6, chapter_scanlator)
        bindString(7, state)
        bindString(8, error)
        bindLong(9, retry_count)
        bindLong(10, progress_current)
        bindLong(11, progress_total)
        bindString(12, server_job_id)
        bindLong(13, created_at)
        bindLong(14, updated_at)
        bindLong(15, original_download_started_at)
        bindLong(16, original_download_completed_at)
        bindLong(17, processing_started_at)
        bindString(18, mode)
        bindLong(19, prerequisite_retry_count)
        // standard_output_optimization is stored in an INTEGER column through bindBoolean and read
        // back with getBoolean in jobRow; partial is handled the same way.
        bindBoolean(20, standard_output_optimization)
        bindString(21, backend_job_identity)
        bindLong(22, colorized_pages)
        bindLong(23, reduced_retry_pages)
        bindLong(24, fallback_pages)
        bindString(25, fallback_page_names)
        bindBoolean(26, partial)
    }
    // Notifies the listeners of every query registered on colorization_jobs, such as observeAll
    // and getUnfinished, so their observers refetch.
    notifyQueries(-1_556_237_590) { emit -> emit("colorization_jobs") }
  }

  /**
   * Removes one chapter's job. If that chapter has no job, the table is unchanged, but listeners
   * are still notified.
   */
  public fun delete(chapter_id: Long) {
    driver.execute(1_271_810_255, "DELETE FROM colorization_jobs WHERE chapter_id = ?", 1) {
      bindLong(0, chapter_id)
    }
    notifyQueries(1_271_810_255) { emit -> emit("colorization_jobs") }
  }

  /**
   * Adds one benchmark row and leaves id for SQLite to assign. The required values are timestamp,
   * titles, chapter and source ids, attempt, outcome and mode; every other column may be null.
   */
  public fun insertBenchmark(
    timestamp: Long,
    manga_title: String,
    chapter_title: String,
    chapter_id: Long,
    source_id: Long,
    server_job_id: String?,
    attempt: Long,
    outcome: String,
    error: String?,
    original_bytes: Long?,
    colored_bytes: Long?,
    page_count: Long?,
    upload_ms: Long?,
    server_queue_ms: Long?,
    gpu_ms: Long?,
    result_download_ms: Long?,
    storage_ms: Long?,
    total_ms: Long?,
    gpu_name: String?,
    backend_version: String?,
    original_download_ms: Long?,
    queue_wait_ms: Long?,
    mode: String,
    upload_preprocessing_ms: Long?,
    upload_bytes: Long?,
    result_archive_bytes: Long?,
    reconstruction_ms: Long?,
  ) {
    // A plain INSERT: calling again with identical values adds another row instead of replacing
    // one.
    driver.execute(-497_823_664, """
    |INSERT INTO colorization_benchmarks(timestamp, manga_title, chapter_title, chapter_id, source_id, server_job_id, attempt, outcome, error, original_bytes, colored_bytes, page_count, upload_ms, server_queue_ms, gpu_ms, result_download_ms, storage_ms, total_ms, gpu_name, backend_version, original_download_ms, queue_wait_ms, mode, upload_preprocessing_ms, upload_bytes, result_archive_bytes, reconstruction_ms)
    |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 27) {
        bindLong(0, timestamp)
        bindString(1, manga_title)
        bindString(2, chapter_title)
        bindLong(3, chapter_id)
        bindLong(4, source_id)
        bindString(5, server_job_id)
        bindLong(6, attempt)
        bindString(7, outcome)
        bindString(8, error)
        bindLong(9, original_bytes)
        bindLong(10, colored_bytes)
        bindLong(11, page_count)
        bindLong(12, upload_ms)
        bindLong(13, server_queue_ms)
        bindLong(14, gpu_ms)
        bindLong(15, result_download_ms)
        bindLong(16, storage_ms)
        bindLong(17, total_ms)
        bindString(18, gpu_name)
        bindString(19, backend_version)
        bindLong(20, original_download_ms)
        bindLong(21, queue_wait_ms)
        bindString(22, mode)
        bindLong(23, upload_preprocessing_ms)
        bindLong(24, upload_bytes)
        bindLong(25, result_archive_bytes)
        bindLong(26, reconstruction_ms)
    }
    // Only listeners on colorization_benchmarks, used by getBenchmarks and observeBenchmarks, are
    // notified.
    notifyQueries(-497_823_664) { emit -> emit("colorization_benchmarks") }
  }

  /**
   * Clears every benchmark in one statement with no parameters, then notifies the benchmark
   * listeners.
   */
  public fun deleteAllBenchmarks() {
    driver.execute(1_050_328_214, "DELETE FROM colorization_benchmarks", 0)
    notifyQueries(1_050_328_214) { emit -> emit("colorization_benchmarks") }
  }

  public fun deleteBenchmarksByIds(ids: Collection<Long>) {
    // createArguments builds the placeholder list for the IN clause, so three ids give "(?, ?,
    // ?)", bound at indexes 0 to 2.
    val idsIndexes = createArguments(count = ids.size)
    // A null identifier asks the driver for a fresh statement instead of a cached one, because the
    // SQL text changes with the number of ids.
    driver.execute(null, "DELETE FROM colorization_benchmarks WHERE id IN $idsIndexes", ids.size) {
      // Ids bind in the collection's iteration order, and a duplicate id only repeats a
      // placeholder.
      ids.forEachIndexed { index, id -> bindLong(index, id) }
    }
    notifyQueries(-1_974_013_660) { emit -> emit("colorization_benchmarks") }
  }

  /**
   * Maps the 27 columns of the job SELECTs in order. The !! operators mark NOT NULL columns, so a
   * NULL there throws, while nullable columns pass null straight to the mapper. Columns 20 and 26
   * are read as booleans.
   */
  private fun <T : Any> jobRow(cursor: SqlCursor, mapper: ColorizationJobMapper<T>): T = mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6),
      cursor.getString(7)!!,
      cursor.getString(8),
      cursor.getLong(9)!!,
      cursor.getLong(10),
      cursor.getLong(11),
      cursor.getString(12),
      cursor.getLong(13)!!,
      cursor.getLong(14)!!,
      cursor.getLong(15),
      cursor.getLong(16),
      cursor.getLong(17),
      cursor.getString(18)!!,
      cursor.getLong(19)!!,
      cursor.getBoolean(20)!!,
      cursor.getString(21),
      cursor.getLong(22),
      cursor.getLong(23),
      cursor.getLong(24),
      cursor.getString(25),
      cursor.getBoolean(26)!!
  )

  /**
   * Follows the same scheme for benchmarks, with 28 columns because id is read here although
   * insertBenchmark does not write it.
   */
  private fun <T : Any> benchmarkRow(cursor: SqlCursor, mapper: ColorizationBenchmarkMapper<T>): T = mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getString(6),
      cursor.getLong(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9),
      cursor.getLong(10),
      cursor.getLong(11),
      cursor.getLong(12),
      cursor.getLong(13),
      cursor.getLong(14),
      cursor.getLong(15),
      cursor.getLong(16),
      cursor.getLong(17),
      cursor.getLong(18),
      cursor.getString(19),
      cursor.getString(20),
      cursor.getLong(21),
      cursor.getLong(22),
      cursor.getString(23)!!,
      cursor.getLong(24),
      cursor.getLong(25),
      cursor.getLong(26),
      cursor.getLong(27)
  )

  /**
   * Backs every reader in this class. It carries its SQL, parameter count and optional binder, and
   * subscribes listeners to the given tables. The parameterless queries pass null binders, so
   * nothing is bound before the SQL runs.
   */
  private inner class ListenedQuery<out T : Any>(
    private val identifier: Int,
    private val tables: Array<String>,
    private val label: String,
    private val sql: String,
    private val parameters: Int,
    private val binders: (app.cash.sqldelight.db.SqlPreparedStatement.() -> Unit)?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    // Listeners are registered on every table in the array, so a notification for any one of them
    // reaches this query.
    override fun addListener(listener: Query.Listener) {
      driver.addListener(*tables, listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener(*tables, listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
      driver.executeQuery(identifier, sql, mapper, parameters, binders)

    // The label appears only in toString and plays no part in execution.
    override fun toString(): String = "colorization_jobs.sq:$label"
  }
}

/**
 * Parameter order follows the column order of the job SELECTs and the argument order of upsert.
 */
public typealias ColorizationJobMapper<T> = (
    chapter_id: Long,
    manga_id: Long,
    source_id: Long,
    manga_title: String,
    chapter_title: String,
    chapter_url: String,
    chapter_scanlator: String?,
    state: String,
    error: String?,
    retry_count: Long,
    progress_current: Long?,
    progress_total: Long?,
    server_job_id: String?,
    created_at: Long,
    updated_at: Long,
    original_download_started_at: Long?,
    original_download_completed_at: Long?,
    processing_started_at: Long?,
    mode: String,
    prerequisite_retry_count: Long,
    standard_output_optimization: Boolean,
    backend_job_identity: String?,
    colorized_pages: Long?,
    reduced_retry_pages: Long?,
    fallback_pages: Long?,
    fallback_page_names: String?,
    partial: Boolean,
) -> T

/**
 * Starts with the id that SQLite generates, then follows the argument order of insertBenchmark.
 */
public typealias ColorizationBenchmarkMapper<T> = (
    id: Long,
    timestamp: Long,
    manga_title: String,
    chapter_title: String,
    chapter_id: Long,
    source_id: Long,
    server_job_id: String?,
    attempt: Long,
    outcome: String,
    error: String?,
    original_bytes: Long?,
    colored_bytes: Long?,
    page_count: Long?,
    upload_ms: Long?,
    server_queue_ms: Long?,
    gpu_ms: Long?,
    result_download_ms: Long?,
    storage_ms: Long?,
    total_ms: Long?,
    gpu_name: String?,
    backend_version: String?,
    original_download_ms: Long?,
    queue_wait_ms: Long?,
    mode: String,
    upload_preprocessing_ms: Long?,
    upload_bytes: Long?,
    result_archive_bytes: Long?,
    reconstruction_ms: Long?,
) -> T
