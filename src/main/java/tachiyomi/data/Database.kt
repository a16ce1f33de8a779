/*
 * The app's database: every query class over one driver, and the schema they run against.
 */
package tachiyomi.data

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import tachiyomi.view.HistoryViewQueries
import tachiyomi.view.LibraryViewQueries
import tachiyomi.view.UpdatesViewQueries

/**
 * Gives one access point to every query class and to transactions over a single driver. Callers
 * build it through the companion's invoke, which returns a DatabaseImpl. They create tables and
 * views through Schema. The adapters passed in are shared by the query classes that take them.
 */
public interface Database : Transacter {
  public val categoriesQueries: CategoriesQueries
  /**
   * Reads the chapters table. Its rows cascade away when their manga is deleted, and it has an
   * index on manga_id that serves the by-manga lookup.
   */
  public val chaptersQueries: ChaptersQueries
  /**
   * Job upserts replace the row with the same chapter_id, the primary key of colorization_jobs.
   * Benchmark inserts leave id for SQLite to assign.
   */
  public val colorization_jobsQueries: Colorization_jobsQueries
  public val colorized_chaptersQueries: Colorized_chaptersQueries
  public val extension_reposQueries: Extension_reposQueries
  public val feed_saved_searchQueries: Feed_saved_searchQueries
  public val historyQueries: HistoryQueries
  public val libraryUpdateErrorMessageQueries: LibraryUpdateErrorMessageQueries
  public val libraryUpdateErrorQueries: LibraryUpdateErrorQueries
  public val mangasQueries: MangasQueries
  public val saved_searchQueries: Saved_searchQueries
  public val search_metadataQueries: Search_metadataQueries
  public val search_tagsQueries: Search_tagsQueries
  public val search_titlesQueries: Search_titlesQueries
  public val historyViewQueries: HistoryViewQueries
  public val libraryViewQueries: LibraryViewQueries
  public val updatesViewQueries: UpdatesViewQueries

  /**
   * Schema and invoke are the only way to reach DatabaseImpl, which is private to this file.
   */
  public companion object {
    /**
     * Delegates to DatabaseImpl.Schema, whose create runs the SCHEMA statements.
     */
    public val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = DatabaseImpl.Schema

    /**
     * historyAdapter goes to both HistoryQueries and HistoryViewQueries, and mangasAdapter to both
     * MangasQueries and LibraryViewQueries, so one adapter instance serves each pair.
     */
    public operator fun invoke(
      driver: SqlDriver,
      historyAdapter: History.Adapter,
      mangasAdapter: Mangas.Adapter,
    ): Database = DatabaseImpl(driver, historyAdapter, mangasAdapter)
  }
}

/**
 * Builds every query object once, at construction, over the same driver. Transactions opened
 * through this TransacterImpl and the listeners registered by any query object therefore share
 * that driver.
 */
private class DatabaseImpl(
  driver: SqlDriver,
  historyAdapter: History.Adapter,
  mangasAdapter: Mangas.Adapter,
) : TransacterImpl(driver), Database {
  /**
   * Every property is a plain val created eagerly, so building a DatabaseImpl allocates all
   * seventeen query objects up front.
   */
  override val categoriesQueries = CategoriesQueries(driver)
  override val chaptersQueries = ChaptersQueries(driver)
  override val colorization_jobsQueries = Colorization_jobsQueries(driver)
  override val colorized_chaptersQueries = Colorized_chaptersQueries(driver)
  override val extension_reposQueries = Extension_reposQueries(driver)
  override val feed_saved_searchQueries = Feed_saved_searchQueries(driver)
  override val historyQueries = HistoryQueries(driver, historyAdapter)
  override val libraryUpdateErrorMessageQueries = LibraryUpdateErrorMessageQueries(driver)
  override val libraryUpdateErrorQueries = LibraryUpdateErrorQueries(driver)
  override val mangasQueries = MangasQueries(driver, mangasAdapter)
  override val saved_searchQueries = Saved_searchQueries(driver)
  override val search_metadataQueries = Search_metadataQueries(driver)
  override val search_tagsQueries = Search_tagsQueries(driver)
  override val search_titlesQueries = Search_titlesQueries(driver)
  override val historyViewQueries = HistoryViewQueries(driver, historyAdapter)
  override val libraryViewQueries = LibraryViewQueries(driver, mangasAdapter)
  override val updatesViewQueries = UpdatesViewQueries(driver)

  /**
   * Has version 1. create runs every SCHEMA statement in list order: tables come before the views
   * that select from them, and each foreign key target comes before the tables that reference it.
   */
  object Schema : SqlSchema<QueryResult.Value<Unit>> {
    override val version: Long = 1

    // Each statement runs with a null identifier, so none is cached, and with zero parameters. A
    // failing statement throws, and the statements after it do not run. libraryView keeps mangas
    // without chapters through its LEFT JOIN and coalesces their counts to 0, and its categories
    // column is "0" for a manga in no category. For example, a manga with three chapters, one from
    // an excluded scanlator and one other read, gets totalCount 2 and readCount 1.
    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // historyView gives one row per chapter that has history. Its counts skip excluded
      // scanlators. Because it joins those counts with an inner JOIN, a manga whose chapters are
      // all excluded drops out. maxReadAtChapterId is the chapter with the greatest last_read for
      // the manga. updatesView lists chapters of favorite mangas fetched after the manga's
      // date_added, newest fetch first. It does not filter out excluded scanlators; it exposes
      // them as excludedScanlator, which is non-null only for excluded chapters.
      SCHEMA.forEach { driver.execute(null, it, 0) }
      return QueryResult.Unit
    }

    // Returns without executing anything, whatever the old and new versions and the callbacks.
    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> = QueryResult.Unit
  }
}

/**
 * Schema.create runs these statements in list order. Defaults let inserts omit most flag and
 * counter columns; chapter_number defaults to -1, and memo defaults to a fixed blob literal in
 * both mangas and chapters. Deleting a manga cascades to its chapters, category links, excluded
 * scanlators, manga_sync rows, search metadata, tags and titles, and deleting a chapter cascades
 * to its history. These cascades take effect only when SQLite foreign keys are enabled on the
 * connection. manga_sync keeps one row per manga and sync_id by replacing on conflict, and history
 * allows one row per chapter.
 */
private val SCHEMA = listOf(
  """
  |CREATE TABLE mangas(
  |    _id INTEGER NOT NULL PRIMARY KEY,
  |    source INTEGER NOT NULL,
  |    url TEXT NOT NULL,
  |    artist TEXT,
  |    author TEXT,
  |    description TEXT,
  |    genre TEXT,
  |    title TEXT NOT NULL,
  |    status INTEGER NOT NULL DEFAULT 0,
  |    thumbnail_url TEXT,
  |    favorite INTEGER NOT NULL DEFAULT 0,
  |    last_update INTEGER,
  |    next_update INTEGER,
  |    initialized INTEGER NOT NULL DEFAULT 0,
  |    viewer INTEGER NOT NULL DEFAULT 0,
  |    chapter_flags INTEGER NOT NULL DEFAULT 0,
  |    cover_last_modified INTEGER NOT NULL DEFAULT 0,
  |    date_added INTEGER NOT NULL DEFAULT 0,
  |    filtered_scanlators TEXT,
  |    update_strategy INTEGER NOT NULL DEFAULT 0,
  |    calculate_interval INTEGER NOT NULL DEFAULT 0,
  |    last_modified_at INTEGER NOT NULL DEFAULT 0,
  |    favorite_modified_at INTEGER,
  |    version INTEGER NOT NULL DEFAULT 0,
  |    is_syncing INTEGER NOT NULL DEFAULT 0,
  |    notes TEXT NOT NULL DEFAULT '',
  |    memo BLOB NOT NULL DEFAULT X'7B7D'
  |)
  """.trimMargin(),
  """
  |CREATE TABLE chapters(
  |    _id INTEGER NOT NULL PRIMARY KEY,
  |    manga_id INTEGER NOT NULL,
  |    url TEXT NOT NULL,
  |    name TEXT NOT NULL,
  |    scanlator TEXT,
  |    read INTEGER NOT NULL DEFAULT 0,
  |    bookmark INTEGER NOT NULL DEFAULT 0,
  |    last_page_read INTEGER NOT NULL DEFAULT 0,
  |    chapter_number REAL NOT NULL DEFAULT -1,
  |    source_order INTEGER NOT NULL DEFAULT 0,
  |    date_fetch INTEGER NOT NULL DEFAULT 0,
  |    date_upload INTEGER NOT NULL DEFAULT 0,
  |    last_modified_at INTEGER NOT NULL DEFAULT 0,
  |    version INTEGER NOT NULL DEFAULT 0,
  |    is_syncing INTEGER NOT NULL DEFAULT 0,
  |    memo BLOB NOT NULL DEFAULT X'7B7D',
  |    FOREIGN KEY(manga_id) REFERENCES mangas (_id) ON DELETE CASCADE
  |)
  """.trimMargin(),
  "CREATE INDEX chapters_manga_id_index ON chapters(manga_id)",
  """
  |CREATE TABLE categories(
  |    _id INTEGER NOT NULL PRIMARY KEY,
  |    name TEXT NOT NULL,
  |    sort INTEGER NOT NULL,
  |    flags INTEGER NOT NULL,
  |    manga_order TEXT NOT NULL DEFAULT '',
  |    hidden INTEGER NOT NULL DEFAULT 0
  |)
  """.trimMargin(),
  """
  |CREATE TABLE mangas_categories(
  |    _id INTEGER NOT NULL PRIMARY KEY,
  |    manga_id INTEGER NOT NULL,
  |    category_id INTEGER NOT NULL,
  |    FOREIGN KEY(category_id) REFERENCES categories (_id) ON DELETE CASCADE,
  |    FOREIGN KEY(manga_id) REFERENCES mangas (_id) ON DELETE CASCADE
  |)
  """.trimMargin(),
  """
  |CREATE TABLE history(
  |    _id INTEGER NOT NULL PRIMARY KEY,
  |    chapter_id INTEGER NOT NULL UNIQUE,
  |    last_read INTEGER,
  |    time_read INTEGER NOT NULL,
  |    FOREIGN KEY(chapter_id) REFERENCES chapters (_id) ON DELETE CASCADE
  |)
  """.trimMargin(),
  """
  |CREATE TABLE excluded_scanlators(
  |    manga_id INTEGER NOT NULL,
  |    scanlator TEXT NOT NULL,
  |    FOREIGN KEY(manga_id) REFERENCES mangas (_id) ON DELETE CASCADE
  |)
  """.trimMargin(),
  """
  |CREATE TABLE merged(
  |    _id INTEGER NOT NULL PRIMARY KEY,
  |    info_manga INTEGER NOT NULL,
  |    get_chapter_updates INTEGER NOT NULL,
  |    chapter_sort_mode INTEGER NOT NULL,
  |    chapter_priority INTEGER NOT NULL,
  |    download_chapters INTEGER NOT NULL,
  |    merge_id INTEGER NOT NULL,
  |    merge_url TEXT NOT NULL,
  |    manga_id INTEGER,
  |    manga_url TEXT NOT NULL,
  |    manga_source INTEGER NOT NULL
  |)
  """.trimMargin(),
  """
  |CREATE TABLE manga_sync(
  |    _id INTEGER NOT NULL PRIMARY KEY,
  |    manga_id INTEGER NOT NULL,
  |    sync_id INTEGER NOT NULL,
  |    remote_id INTEGER NOT NULL,
  |    library_id INTEGER,
  |    title TEXT NOT NULL,
  |    last_chapter_read REAL NOT NULL,
  |    total_chapters INTEGER NOT NULL,
  |    status INTEGER NOT NULL,
  |    score REAL NOT NULL,
  |    remote_url TEXT NOT NULL,
  |    start_date INTEGER NOT NULL,
  |    finish_date INTEGER NOT NULL,
  |    private INTEGER NOT NULL DEFAULT 0,
  |    UNIQUE (manga_id, sync_id) ON CONFLICT REPLACE,
  |    FOREIGN KEY(manga_id) REFERENCES mangas (_id) ON DELETE CASCADE
  |)
  """.trimMargin(),
  """
  |CREATE TABLE sources(
  |    _id INTEGER NOT NULL PRIMARY KEY,
  |    lang TEXT NOT NULL,
  |    name TEXT NOT NULL
  |)
  """.trimMargin(),
  """
  |CREATE TABLE saved_search(
  |    _id INTEGER NOT NULL PRIMARY KEY,
  |    source INTEGER NOT NULL,
  |    name TEXT NOT NULL,
  |    query TEXT,
  |    filters_json TEXT
  |)
  """.trimMargin(),
  """
  |CREATE TABLE feed_saved_search(
  |    _id INTEGER NOT NULL PRIMARY KEY,
  |    source INTEGER NOT NULL,
  |    saved_search INTEGER,
  |    global INTEGER NOT NULL,
  |    feed_order INTEGER NOT NULL,
  |    FOREIGN KEY(saved_search) REFERENCES saved_search (_id) ON DELETE CASCADE
  |)
  """.trimMargin(),
  """
  |CREATE TABLE search_metadata(
  |    manga_id INTEGER NOT NULL PRIMARY KEY,
  |    uploader TEXT,
  |    extra TEXT NOT NULL,
  |    indexed_extra TEXT,
  |    extra_version INTEGER NOT NULL,
  |    FOREIGN KEY(manga_id) REFERENCES mangas (_id) ON DELETE CASCADE
  |)
  """.trimMargin(),
  """
  |CREATE TABLE search_tags(
  |    _id INTEGER NOT NULL PRIMARY KEY,
  |    manga_id INTEGER NOT NULL,
  |    namespace TEXT,
  |    name TEXT NOT NULL,
  |    type INTEGER NOT NULL,
  |    FOREIGN KEY(manga_id) REFERENCES mangas (_id) ON DELETE CASCADE
  |)
  """.trimMargin(),
  """
  |CREATE TABLE search_titles(
  |    _id INTEGER NOT NULL PRIMARY KEY,
  |    manga_id INTEGER NOT NULL,
  |    title TEXT NOT NULL,
  |    type INTEGER NOT NULL,
  |    FOREIGN KEY(manga_id) REFERENCES mangas (_id) ON DELETE CASCADE
  |)
  """.trimMargin(),
  """
  |CREATE TABLE extension_repos(
  |    base_url TEXT NOT NULL PRIMARY KEY,
  |    name TEXT NOT NULL,
  |    short_name TEXT,
  |    website TEXT NOT NULL,
  |    signing_key_fingerprint TEXT UNIQUE NOT NULL
  |)
  """.trimMargin(),
  """
  |CREATE TABLE library_updates_errors_messages(
  |    _id INTEGER NOT NULL PRIMARY KEY,
  |    message TEXT NOT NULL UNIQUE
  |)
  """.trimMargin(),
  """
  |CREATE TABLE library_updates_errors(
  |    _id INTEGER NOT NULL PRIMARY KEY,
  |    manga_id INTEGER NOT NULL UNIQUE,
  |    message_id INTEGER NOT NULL,
  |    last_update INTEGER NOT NULL
  |)
  """.trimMargin(),
  """
  |CREATE TABLE colorized_chapters(
  |    chapter_id INTEGER NOT NULL PRIMARY KEY,
  |    manga_id INTEGER NOT NULL,
  |    source_id INTEGER NOT NULL,
  |    page_count INTEGER NOT NULL,
  |    file_size INTEGER NOT NULL,
  |    registered_at INTEGER NOT NULL
  |)
  """.trimMargin(),
  """
  |CREATE TABLE colorization_jobs(
  |    chapter_id INTEGER NOT NULL PRIMARY KEY,
  |    manga_id INTEGER NOT NULL,
  |    source_id INTEGER NOT NULL,
  |    manga_title TEXT NOT NULL,
  |    chapter_title TEXT NOT NULL,
  |    chapter_url TEXT NOT NULL,
  |    chapter_scanlator TEXT,
  |    state TEXT NOT NULL,
  |    error TEXT,
  |    retry_count INTEGER NOT NULL,
  |    progress_current INTEGER,
  |    progress_total INTEGER,
  |    server_job_id TEXT,
  |    created_at INTEGER NOT NULL,
  |    updated_at INTEGER NOT NULL,
  |    original_download_started_at INTEGER,
  |    original_download_completed_at INTEGER,
  |    processing_started_at INTEGER,
  |    mode TEXT NOT NULL,
  |    prerequisite_retry_count INTEGER NOT NULL,
  |    standard_output_optimization INTEGER NOT NULL,
  |    backend_job_identity TEXT,
  |    colorized_pages INTEGER,
  |    reduced_retry_pages INTEGER,
  |    fallback_pages INTEGER,
  |    fallback_page_names TEXT,
  |    partial INTEGER NOT NULL
  |)
  """.trimMargin(),
  """
  |CREATE TABLE colorization_benchmarks(
  |    id INTEGER NOT NULL PRIMARY KEY,
  |    timestamp INTEGER NOT NULL,
  |    manga_title TEXT NOT NULL,
  |    chapter_title TEXT NOT NULL,
  |    chapter_id INTEGER NOT NULL,
  |    source_id INTEGER NOT NULL,
  |    server_job_id TEXT,
  |    attempt INTEGER NOT NULL,
  |    outcome TEXT NOT NULL,
  |    error TEXT,
  |    original_bytes INTEGER,
  |    colored_bytes INTEGER,
  |    page_count INTEGER,
  |    upload_ms INTEGER,
  |    server_queue_ms INTEGER,
  |    gpu_ms INTEGER,
  |    result_download_ms INTEGER,
  |    storage_ms INTEGER,
  |    total_ms INTEGER,
  |    gpu_name TEXT,
  |    backend_version TEXT,
  |    original_download_ms INTEGER,
  |    queue_wait_ms INTEGER,
  |    mode TEXT NOT NULL,
  |    upload_preprocessing_ms INTEGER,
  |    upload_bytes INTEGER,
  |    result_archive_bytes INTEGER,
  |    reconstruction_ms INTEGER
  |)
  """.trimMargin(),
  """
  |CREATE VIEW historyView AS
  |SELECT
  |    history._id AS id,
  |    mangas._id AS mangaId,
  |    chapters._id AS chapterId,
  |    mangas.title,
  |    mangas.thumbnail_url AS thumbnailUrl,
  |    mangas.source,
  |    mangas.favorite,
  |    mangas.cover_last_modified,
  |    chapters.chapter_number AS chapterNumber,
  |    chapters.read,
  |    chapters.last_page_read AS lastPageRead,
  |    counts.totalCount,
  |    counts.readCount,
  |    counts.bookmarkCount,
  |    counts.bookmarkReadCount,
  |    mangas.chapter_flags AS chapterFlags,
  |    history.last_read AS readAt,
  |    history.time_read AS readDuration,
  |    max_last_read.chapter_id AS maxReadAtChapterId
  |FROM mangas
  |JOIN chapters ON mangas._id = chapters.manga_id
  |JOIN history ON chapters._id = history.chapter_id
  |JOIN (
  |    SELECT chapters.manga_id, chapters._id AS chapter_id, MAX(history.last_read) AS last_read
  |    FROM chapters JOIN history ON chapters._id = history.chapter_id
  |    GROUP BY chapters.manga_id
  |) AS max_last_read ON chapters.manga_id = max_last_read.manga_id
  |JOIN (
  |    SELECT C.manga_id,
  |        COUNT(*) AS totalCount,
  |        SUM(C.read) AS readCount,
  |        SUM(C.bookmark) AS bookmarkCount,
  |        SUM(C.read AND C.bookmark) AS bookmarkReadCount
  |    FROM chapters C
  |    LEFT JOIN excluded_scanlators ES ON C.manga_id = ES.manga_id AND C.scanlator = ES.scanlator
  |    WHERE ES.scanlator IS NULL
  |    GROUP BY C.manga_id
  |) AS counts ON mangas._id = counts.manga_id
  """.trimMargin(),
  """
  |CREATE VIEW libraryView AS
  |SELECT
  |    M.*,
  |    coalesce(C.total, 0) AS totalCount,
  |    coalesce(C.readCount, 0) AS readCount,
  |    coalesce(C.latestUpload, 0) AS latestUpload,
  |    coalesce(C.fetchedAt, 0) AS chapterFetchedAt,
  |    coalesce(C.lastRead, 0) AS lastRead,
  |    coalesce(C.bookmarkCount, 0) AS bookmarkCount,
  |    coalesce(C.bookmarkReadCount, 0) AS bookmarkedReadCount,
  |    coalesce((SELECT group_concat(MC.category_id) FROM mangas_categories MC WHERE MC.manga_id = M._id), '0') AS categories
  |FROM mangas M
  |LEFT JOIN (
  |    SELECT chapters.manga_id,
  |        count(*) AS total,
  |        sum(read) AS readCount,
  |        coalesce(max(chapters.date_upload), 0) AS latestUpload,
  |        coalesce(max(history.last_read), 0) AS lastRead,
  |        coalesce(max(chapters.date_fetch), 0) AS fetchedAt,
  |        sum(chapters.bookmark) AS bookmarkCount,
  |        sum(chapters.read AND chapters.bookmark) AS bookmarkReadCount
  |    FROM chapters
  |    LEFT JOIN excluded_scanlators ON chapters.manga_id = excluded_scanlators.manga_id
  |        AND chapters.scanlator = excluded_scanlators.scanlator
  |    LEFT JOIN history ON chapters._id = history.chapter_id
  |    WHERE excluded_scanlators.scanlator IS NULL
  |    GROUP BY chapters.manga_id
  |) AS C ON M._id = C.manga_id
  """.trimMargin(),
  """
  |CREATE VIEW updatesView AS
  |SELECT
  |    mangas._id AS mangaId,
  |    mangas.title AS mangaTitle,
  |    chapters._id AS chapterId,
  |    chapters.name AS chapterName,
  |    chapters.scanlator,
  |    chapters.url AS chapterUrl,
  |    chapters.read,
  |    chapters.bookmark,
  |    chapters.last_page_read,
  |    mangas.source,
  |    mangas.favorite,
  |    mangas.thumbnail_url AS thumbnailUrl,
  |    mangas.cover_last_modified AS coverLastModified,
  |    chapters.date_upload AS dateUpload,
  |    chapters.date_fetch AS datefetch,
  |    excluded_scanlators.scanlator AS excludedScanlator
  |FROM mangas JOIN chapters ON mangas._id = chapters.manga_id
  |LEFT JOIN excluded_scanlators ON mangas._id = excluded_scanlators.manga_id
  |    AND chapters.scanlator = excluded_scanlators.scanlator
  |WHERE favorite = 1
  |AND date_fetch > date_added
  |ORDER BY date_fetch DESC
  """.trimMargin(),
)
