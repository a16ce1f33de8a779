/*
 * Runs per-manga backup and restore jobs for colorized chapter archives and publishes their
 * progress as state flows keyed by parent manga id. A backup walks its candidates in order: it
 * finds and validates the local archive, fingerprints it with SHA-256, uploads it unless an object
 * of that size already sits under that hash, checks the stored size, writes a version record, then
 * merges an entry into the manifest. A restore needs discoverRestore first, because startRestore
 * only picks from the discovery cached for that manga. Each restored chapter is downloaded to a
 * temporary file, checked for size and hash, then registered. Every run captures the account
 * generation at launch and stops between chapters once it changes, while backed-up marks per
 * chapter are kept in chapterStatuses.
 */
package eu.kanade.tachiyomi.data.cloud.backup

import android.os.Build
import com.hippo.unifile.UniFile
import eu.kanade.tachiyomi.App
import eu.kanade.tachiyomi.data.cloud.CloudStorageException
import eu.kanade.tachiyomi.data.cloud.CloudTransportSecurity
import eu.kanade.tachiyomi.data.cloud.CloudWriteCondition
import eu.kanade.tachiyomi.data.cloud.blomp.BlompAccountService
import eu.kanade.tachiyomi.data.cloud.blomp.BlompCloudStorageClient
import eu.kanade.tachiyomi.data.cloud.blomp.readSmallObject
import eu.kanade.tachiyomi.data.colorizedChapter.ColorizedChapterStorage
import java.io.File
import java.io.InputStream
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import tachiyomi.domain.chapter.model.Chapter
import tachiyomi.domain.colorizedChapter.model.ColorizedChapter
import tachiyomi.domain.colorizedChapter.repository.ColorizedChapterRepository
import tachiyomi.domain.manga.model.Manga
import tachiyomi.domain.source.service.SourceManager

/**
 * Backs up a manga's colorized chapter archives to the Blomp account and restores them from it,
 * one run at a time (executionMutex). Remote objects, under the account's container:
 * - `colored-chapters/<manga key>/manifest.json`: the manga's manifest, one entry per version;
 * - `colored-chapters/<manga key>/<chapter key>/<sha256>.json`: that version's record;
 * - `colored-chapters/<manga key>/<chapter key>/<sha256>.cbz`: the archive.
 * The manifest is rewritten only under If-Match (or If-None-Match when new), so two writers never
 * lose each other's entries.
 */
class ColoredChapterBackupManager(
    private val context: App,
    internal val colorizedChapterStorage: ColorizedChapterStorage,
    private val colorizedChapterRepository: ColorizedChapterRepository,
    internal val accountService: BlompAccountService,
    private val client: BlompCloudStorageClient,
    private val sourceManager: SourceManager,
) {
    /**
     * Status key for a chapter, so the same chapter id under another manga or source gets its own
     * entry.
     */
    data class ChapterKey(val chapterId: Long, val mangaId: Long, val sourceId: Long)

    /**
     * The only mark; a chapter with no entry in chapterStatuses has no known backup.
     */
    enum class ChapterStatus { BACKED_UP }

    /**
     * registeredAt is the registration time of the archive the mark was recorded for.
     */
    data class ChapterStatusEntry(val state: ChapterStatus, val registeredAt: Long)

    /**
     * The registration supplies fileSize for the run totals, pageCount for archive validation and
     * registeredAt for the fingerprint cache.
     */
    data class Candidate(val chapter: Chapter, val manga: Manga, val registration: ColorizedChapter)

    /**
     * Shared by backup and restore runs. In the code here, a backup ends COMPLETED or FAILED
     * depending on whether any chapter failed, while a restore ends COMPLETED and keeps its
     * failures in the failed list.
     */
    enum class Status { IDLE, RUNNING, COMPLETED, CANCELLED, FAILED }

    /**
     * Stages in the order backupChapter moves through them for each chapter.
     */
    enum class Stage { VALIDATING, CHECKSUM, UPLOADING, VERIFYING, MANIFEST }

    /**
     * backupChapter throws LOCAL_MISSING, INVALID_ARCHIVE, VERIFICATION and MANIFEST directly; the
     * other values are for failures that arrive as other exceptions.
     */
    enum class FailureReason {
        LOCAL_MISSING, INVALID_ARCHIVE, NOT_CONFIGURED, AUTHENTICATION, ACCESS_DENIED, QUOTA, TIMEOUT, NETWORK,
        SERVER_BUSY, CONFLICT, VERIFICATION, MANIFEST, UNKNOWN,
    }

    /**
     * Keeps the whole candidate so retryFailed can rerun exactly the chapters that failed.
     */
    data class Failure(val candidate: Candidate, val reason: FailureReason)

    /**
     * The message is the reason's name.
     */
    class BackupFailure(val reason: FailureReason) : Exception(reason.name)

    /**
     * total and estimatedTotal both start as the sum of the candidates' registered sizes;
     * rawProgress divides transferredBytes by estimatedTotal.
     */
    data class BackupState(
        val parentMangaId: Long,
        val status: Status = Status.RUNNING,
        val stage: Stage = Stage.VALIDATING,
        val candidates: List<Candidate> = emptyList(),
        val completedChapters: Int = 0,
        val failed: List<Failure> = emptyList(),
        val total: Long = 0L,
        val estimatedTotal: Long = 0L,
        val transferredBytes: Long = 0L,
        val currentChapterName: String? = null,
        val startedAt: Long = System.currentTimeMillis(),
    )

    /**
     * Stages in the order restoreChapter moves through them for each chapter.
     */
    enum class RestoreStage { DOWNLOADING, VERIFYING, INSTALLING }

    /**
     * Filled in from exceptions by toRestoreFailureReason, or thrown directly by restoreChapter.
     */
    enum class RestoreFailureReason {
        NOT_CONFIGURED, AUTHENTICATION, ACCESS_DENIED, QUOTA, NETWORK, TIMEOUT, INVALID_RESPONSE, UNSAFE_ENDPOINT,
        SERVICE_UNAVAILABLE, REMOTE_MISSING, METADATA, SIZE, CHECKSUM, ARCHIVE, REGISTRATION, UNKNOWN,
    }

    /** versionNumber counts a chapter's versions from the oldest, which is 1. */
    data class RestoreVersion(
        val sha256: String,
        val completedAt: Long,
        val versionNumber: Int,
        val deviceName: String,
        val fileSize: Long,
        val objectKey: String,
    )

    /**
     * locallyColored is true when the chapter id is among the manga's registered colorized chapter
     * ids.
     */
    data class RestoreChapter(val chapter: Chapter, val versions: List<RestoreVersion>, val locallyColored: Boolean)

    /**
     * Cached per manga id by discoverRestore and read back by startRestore.
     */
    data class RestoreDiscovery(val chapters: List<RestoreChapter>)

    data class RestoreRequest(val manga: Manga, val chapter: Chapter, val version: RestoreVersion)

    /**
     * Keeps the request so retryFailedRestore can rerun it unchanged.
     */
    data class RestoreFailure(val request: RestoreRequest, val reason: RestoreFailureReason)

    /**
     * Thrown by restoreChapter; runRestore records it under its own reason without reclassifying
     * it.
     */
    class RestoreFailureException(val reason: RestoreFailureReason) : Exception(reason.name)

    /**
     * currentTransferredBytes and currentTotalBytes describe the chapter in progress and are reset
     * for each request, while transferredBytes adds up the downloaded file sizes across the whole
     * run.
     */
    data class RestoreState(
        val parentMangaId: Long,
        val mangaTitle: String,
        val status: Status = Status.RUNNING,
        val stage: RestoreStage = RestoreStage.DOWNLOADING,
        val failed: List<RestoreFailure> = emptyList(),
        val completedChapters: Int = 0,
        val skippedChapters: Int = 0,
        val totalChapters: Int = 0,
        val currentChapterTitle: String? = null,
        val currentTransferredBytes: Long = 0L,
        val currentTotalBytes: Long = 0L,
        val transferredBytes: Long = 0L,
    )

    /**
     * A SupervisorJob keeps one failed job from cancelling the observers and other runs in this
     * scope; everything launched here runs on the IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Unknown keys are ignored, so records and manifests carrying extra fields still decode.
     */
    private val json = Json { ignoreUnknownKeys = true }
    internal val executionMutex = Mutex()

    /**
     * One state per parent manga. Entries stay after a run ends so its failures remain readable
     * for a retry.
     */
    private val _states = MutableStateFlow<Map<Long, BackupState>>(emptyMap())
    val states: StateFlow<Map<Long, BackupState>> = _states.asStateFlow()
    /**
     * Same per-manga layout as the backup states, for restore runs.
     */
    private val _restoreStates = MutableStateFlow<Map<Long, RestoreState>>(emptyMap())
    val restoreStates: StateFlow<Map<Long, RestoreState>> = _restoreStates.asStateFlow()

    /**
     * An entry exists while a backup job for that manga is alive; removal is by key and job, so a
     * newer job's entry is never removed by an older one finishing.
     */
    private val activeBackupJobs = ConcurrentHashMap<Long, Job>()
    /**
     * Same per-manga bookkeeping for restore jobs.
     */
    val activeRestoreJobs = ConcurrentHashMap<Long, Job>()
    /**
     * Overwritten by each discoverRestore call for the same manga.
     */
    private val cachedDiscoveries = ConcurrentHashMap<Long, RestoreDiscovery>()

    /**
     * Backed-up marks per chapter, set after a successful backup or a manifest refresh.
     */
    internal val _chapterStatuses = MutableStateFlow<Map<ChapterKey, ChapterStatusEntry>>(emptyMap())
    val chapterStatuses: StateFlow<Map<ChapterKey, ChapterStatusEntry>> = _chapterStatuses.asStateFlow()
    /**
     * The registration time each chapter had when its backup last succeeded.
     */
    internal val knownRegistrations = ConcurrentHashMap<ChapterKey, Long>()

    /** The archive's SHA-256 by chapter, with the registration time it was computed for. */
    internal val localFingerprints = ConcurrentHashMap<ChapterKey, Pair<Long, String>>()
    /**
     * At most one status refresh per manga key; a new request cancels the previous one.
     */
    internal val refreshJobs = ConcurrentHashMap<String, Job>()

    /**
     * Both observers start when the manager is built and run in scope.
     */
    init {
        scope.launch { observeAccountGeneration() }
        scope.launch { observeChapterChanges() }
    }

    /** The manga's chapters that have a registered colorized archive, as backup candidates. */
    suspend fun candidates(manga: Manga, chapters: List<Chapter>): List<Candidate> {
        // Chapters without a registration are dropped; if two registrations share a chapter id,
        // associateBy keeps the last.
        val registrations = colorizedChapterRepository.getByMangaId(manga.id, manga.source).associateBy { it.chapterId }
        val candidates = chapters.mapNotNull { chapter -> registrations[chapter.id]?.let { Candidate(chapter, manga, it) } }
        val mangaKey = ColoredChapterPortableIdentity.mangaKey(manga)
        // The generation is captured now so the refresh can discard its result if the account
        // changes while the manifest is read.
        val generation = accountService.accountGeneration.value
        // Started lazily so the job is stored in refreshJobs and given its completion handler
        // before its body can run.
        val job = scope.launch(start = CoroutineStart.LAZY) { refreshStatusesSafely(mangaKey, candidates, generation) }
        // put returns any earlier refresh for this manga, which is cancelled so only the newest
        // one runs.
        refreshJobs.put(mangaKey, job)?.cancel()
        job.invokeOnCompletion { ColoredChapterBackupManagerExceptionUpdate(this, mangaKey, job).invoke(null) }
        job.start()
        // Returns at once; status marks arrive later through chapterStatuses.
        return candidates
    }

    suspend fun isTransportInsecure(): Boolean = client.transportEndpoint().security == CloudTransportSecurity.HTTP

    fun startBackup(parentMangaId: Long, candidates: List<Candidate>): Boolean {
        // Refuses an empty list or a second run for a manga whose backup is still RUNNING.
        if (candidates.isEmpty() || states.value[parentMangaId]?.status == Status.RUNNING) return false
        // For example, registrations of 10, 20 and 30 MB give 60 MB for both total and
        // estimatedTotal.
        val total = candidates.sumOf { it.registration.fileSize }
        // Replaces any earlier state for this manga, so old failures and counts are cleared.
        _states.update { it + (parentMangaId to BackupState(parentMangaId, candidates = candidates, total = total, estimatedTotal = total)) }
        val generation = accountService.accountGeneration.value
        // Lazy for the same reason as the refresh job: activeBackupJobs holds the job before it
        // runs.
        val job = scope.launch(start = CoroutineStart.LAZY) { runBackupLocked(parentMangaId, candidates, generation) }
        activeBackupJobs[parentMangaId] = job
        job.invokeOnCompletion { activeBackupJobs.remove(parentMangaId, job) }
        job.start()
        return true
    }

    fun cancelBackup(parentMangaId: Long) {
        // The cancellation reaches runBackup, which lets it propagate instead of recording it as a
        // chapter failure.
        activeBackupJobs[parentMangaId]?.cancel(CancellationException("Cloud backup cancelled by user"))
    }

    /**
     * Returns false when the manga has no state, a run is still going or nothing failed; otherwise
     * only the failed candidates run again, under a fresh state.
     */
    fun retryFailed(parentMangaId: Long): Boolean {
        val state = states.value[parentMangaId] ?: return false
        if (state.status == Status.RUNNING || state.failed.isEmpty()) return false
        return startBackup(parentMangaId, state.failed.map { it.candidate })
    }

    /**
     * Does nothing when the manga has no state. MutableStateFlow.update may call transform more
     * than once under contention, so transforms must not have side effects.
     */
    internal fun updateState(parentMangaId: Long, transform: (BackupState) -> BackupState) {
        _states.update { states -> states[parentMangaId]?.let { states + (parentMangaId to transform(it)) } ?: states }
    }

    internal suspend fun runBackup(parentMangaId: Long, candidates: List<Candidate>, generation: Long) {
        for (candidate in candidates) {
            // Lets cancellation stop the run between chapters, not only inside suspending calls.
            currentCoroutineContext().ensureActive()
            // An account switch ends the run like a cancellation, so no chapter is written to
            // another account.
            if (generation != accountService.accountGeneration.value) throw CancellationException("Blomp account changed")
            updateState(parentMangaId) { it.copy(stage = Stage.VALIDATING, currentChapterName = candidate.chapter.name) }
            try {
                backupChapter(parentMangaId, candidate)
                updateState(parentMangaId) { it.copy(completedChapters = it.completedChapters + 1) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: BackupFailure) {
                // A failed chapter doesn't stop the run; after the state update the loop moves on
                // to the next candidate.
                updateState(parentMangaId) { ColoredChapterBackupManagerFailureUpdate(candidate, e, 0)(it) as BackupState }
            } catch (e: Exception) {
                updateState(parentMangaId) { ColoredChapterBackupManagerExceptionUpdate(candidate, this, e, 0)(it) as BackupState }
            }
        }
        // For example, five candidates with one failure end FAILED with completedChapters at 4.
        updateState(parentMangaId) {
            it.copy(status = if (it.failed.isEmpty()) Status.COMPLETED else Status.FAILED, currentChapterName = null)
        }
    }

    private suspend fun backupChapter(parentMangaId: Long, candidate: Candidate) {
        val (chapter, manga, registration) = candidate
        // The source is needed only to locate the local archive and to record its name.
        val source = sourceManager.getOrStub(manga.source)
        val file = colorizedChapterStorage.getAvailableColorizedCbz(source, manga.id, manga.title, chapter.id, chapter.name, chapter.url)
            ?: throw BackupFailure(FailureReason.LOCAL_MISSING)
        // The archive must still match the page count it was registered with.
        if (!colorizedChapterStorage.isRegisteredArchiveValid(file, registration.pageCount)) {
            throw BackupFailure(FailureReason.INVALID_ARCHIVE)
        }

        updateState(parentMangaId) { it.copy(stage = Stage.CHECKSUM) }
        val chapterStatusKey = ChapterKey(chapter.id, manga.id, manga.source)
        // The cached hash is reused only while registeredAt matches, so a re-registered archive is
        // hashed again; use closes the stream after hashing.
        val sha256 = localFingerprints[chapterStatusKey]?.takeIf { it.first == registration.registeredAt }?.second
            ?: file.openInputStream().use(::sha256Of).also { localFingerprints[chapterStatusKey] = registration.registeredAt to it }
        val mangaKey = ColoredChapterPortableIdentity.mangaKey(manga)
        val chapterKey = ColoredChapterPortableIdentity.chapterKey(mangaKey, chapter)
        // The key holds the content hash, so each distinct archive is its own version and
        // identical content always maps to the same key.
        val versionKey = "$ROOT/$mangaKey/$chapterKey/$sha256"
        val size = file.length()

        updateState(parentMangaId) { it.copy(stage = Stage.UPLOADING) }
        // An object of the same size under the same hash counts as already stored: the upload is
        // skipped and the full size goes to the progress update in one step.
        if (client.getObjectMetadata("$versionKey.cbz")?.size == size) {
            // The same content is stored already
            updateState(parentMangaId) { ColoredChapterBackupManagerProgressUpdate(it.total, it.estimatedTotal, size)(it) }
        } else {
            // The callback reports cumulative bytes written, so deltas are taken; for example,
            // reports of 100 then 250 give 100 then 150. A report lower than the last gives 0
            // instead of a negative step.
            var reported = 0L
            // The device model stored here is read back as deviceName when restore versions are
            // discovered.
            client.uploadObject("$versionKey.cbz", file, mapOf("device" to Build.MODEL), CloudWriteCondition()) { written, _ ->
                val delta = (written - reported).coerceAtLeast(0L)
                reported = written
                updateState(parentMangaId) { ColoredChapterBackupManagerProgressUpdate(it.total, it.estimatedTotal, delta)(it) }
            }
        }

        updateState(parentMangaId) { it.copy(stage = Stage.VERIFYING) }
        // A missing object (null metadata) or a different size both fail verification.
        if (client.getObjectMetadata("$versionKey.cbz")?.size != size) throw BackupFailure(FailureReason.VERIFICATION)

        updateState(parentMangaId) { it.copy(stage = Stage.MANIFEST) }
        // chapterNumber is left null when the chapter's number isn't recognized.
        val entry = ColoredChapterBackupEntry(
            portableChapterKey = chapterKey,
            chapterTitle = chapter.name,
            normalizedChapterTitle = ColoredChapterPortableIdentity.normalizeTitle(chapter.name),
            chapterNumber = chapter.chapterNumber.takeIf { chapter.isRecognizedNumber },
            chapterUrl = chapter.url,
            stableChapterIdentity = ColoredChapterPortableIdentity.stableUrl(chapter.url),
            cbzObjectKey = "$versionKey.cbz",
            fileSize = size,
            sha256 = sha256,
            pageCount = registration.pageCount,
            completedAt = System.currentTimeMillis(),
        )
        val record = ColoredChapterBackupVersionRecord(
            portableMangaKey = mangaKey,
            mangaTitle = manga.title,
            normalizedMangaTitle = ColoredChapterPortableIdentity.normalizeTitle(manga.title),
            mangaUrl = manga.url,
            sourceId = manga.source.toString(),
            sourceName = source.name,
            chapter = entry,
        )
        // With If-None-Match the record is written only if absent; a conflict means it exists from
        // an earlier run and is kept as is, completedAt included.
        try {
            client.uploadSmallObject(
                "$versionKey.json",
                json.encodeToString(ColoredChapterBackupVersionRecord.serializer(), record).encodeToByteArray(),
                emptyMap(),
                CloudWriteCondition(ifNoneMatch = true),
            )
        } catch (_: CloudStorageException.Conflict) {
            // This version was recorded by an earlier run
        }
        // Runs after the archive and record are stored, so a manifest failure leaves both in the
        // account.
        updateManifest(record)

        // Marks are set only after the manifest update succeeded.
        knownRegistrations[chapterStatusKey] = registration.registeredAt
        _chapterStatuses.update { it + (chapterStatusKey to ChapterStatusEntry(ChapterStatus.BACKED_UP, registration.registeredAt)) }
    }

    /**
     * A missing manifest reads as null, meaning none exists yet; other storage errors propagate to
     * the caller.
     */
    private suspend fun readManifest(mangaKey: String) = try {
        client.readSmallObject("$ROOT/$mangaKey/manifest.json", MAX_MANIFEST_BYTES)
    } catch (_: CloudStorageException.NotFound) {
        null
    }

    /**
     * A manifest that isn't valid JSON for the model throws here and fails the caller.
     */
    private fun decodeManifest(bytes: ByteArray) =
        json.decodeFromString(ColoredChapterBackupManifest.serializer(), bytes.decodeToString())

    /**
     * Read-modify-write with optimistic concurrency: each attempt reads the manifest, appends this
     * version and writes conditionally on what was read.
     */
    private suspend fun updateManifest(record: ColoredChapterBackupVersionRecord) {
        repeat(MANIFEST_ATTEMPTS) {
            val current = readManifest(record.portableMangaKey)
            val manifest = current?.let { decodeManifest(it.bytes) }
            val entries = manifest?.chapters.orEmpty()
            // Already listed with the same chapter key and hash, so a rerun leaves the manifest
            // untouched.
            if (entries.any { it.portableChapterKey == record.chapter.portableChapterKey && it.sha256 == record.chapter.sha256 }) return
            // The manga fields are rewritten from this record on every write; chapter entries are
            // only ever appended.
            val updated = ColoredChapterBackupManifest(
                portableMangaKey = record.portableMangaKey,
                mangaTitle = record.mangaTitle,
                normalizedMangaTitle = record.normalizedMangaTitle,
                mangaUrl = record.mangaUrl,
                sourceId = record.sourceId,
                sourceName = record.sourceName,
                chapters = entries + record.chapter,
                updatedAt = System.currentTimeMillis(),
            )
            // If-Match on the etag that was read, or If-None-Match when no manifest existed, so a
            // write by anyone else in between surfaces as a Conflict.
            val condition = current?.let { CloudWriteCondition(ifMatch = it.metadata.etag) } ?: CloudWriteCondition(ifNoneMatch = true)
            try {
                client.uploadSmallObject(
                    "$ROOT/${record.portableMangaKey}/manifest.json",
                    json.encodeToString(ColoredChapterBackupManifest.serializer(), updated).encodeToByteArray(),
                    emptyMap(),
                    condition,
                )
                return
            } catch (_: CloudStorageException.Conflict) {
                // Another writer changed the manifest: read it again
            }
        }
        // Reached after three conflicting attempts in a row.
        throw BackupFailure(FailureReason.MANIFEST)
    }

    internal suspend fun refreshMangaStatuses(mangaKey: String, candidates: List<Candidate>, generation: Long) {
        // Without candidates or stored credentials the existing marks are left unchanged.
        if (candidates.isEmpty() || !accountService.credentialStore.hasCredentials()) return
        val entries = readManifest(mangaKey)?.let { decodeManifest(it.bytes).chapters }.orEmpty()
        // Checked after the network read, so results for an old account never land in the status
        // map.
        if (generation != accountService.accountGeneration.value) return
        candidates.forEach { candidate ->
            val chapterKey = ColoredChapterPortableIdentity.chapterKey(mangaKey, candidate.chapter)
            // Matches on chapter key and registered size, not hash, so no local archive has to be
            // hashed; this only adds marks, never removes them.
            if (entries.any { it.portableChapterKey == chapterKey && it.fileSize == candidate.registration.fileSize }) {
                val key = ChapterKey(candidate.chapter.id, candidate.manga.id, candidate.manga.source)
                _chapterStatuses.update { it + (key to ChapterStatusEntry(ChapterStatus.BACKED_UP, candidate.registration.registeredAt)) }
            }
        }
    }

    /**
     * Drops a single chapter's backed-up mark.
     */
    internal fun removeChapterStatus(key: ChapterKey) {
        _chapterStatuses.update { it - key }
    }

    /**
     * Cancels every running status refresh and clears all marks, since they came from the previous
     * account.
     */
    internal fun applyAccountGeneration(generation: Long) {
        refreshJobs.values.forEach { it.cancel() }
        _chapterStatuses.value = emptyMap()
    }

    /** The remote versions of the manga's chapters, chapters in source order, versions newest first. */
    suspend fun discoverRestore(manga: Manga, chapters: List<Chapter>): RestoreDiscovery = withContext(Dispatchers.IO) {
        val mangaKey = ColoredChapterPortableIdentity.mangaKey(manga)
        // With no manifest there are no entries, and the discovery is empty.
        val entries = readManifest(mangaKey)?.let { decodeManifest(it.bytes).chapters }.orEmpty()
        val locallyColored = colorizedChapterStorage.getRegisteredChapterIds(manga.id, manga.source)
        val restoreChapters = chapters.mapNotNull { chapter ->
            val chapterKey = ColoredChapterPortableIdentity.chapterKey(mangaKey, chapter)
            // Entries are sorted oldest first to number them. The index counts entries whose
            // archive later turns out missing, so three entries with the middle archive gone give
            // versions 1 and 3. Each entry costs one metadata request.
            val versions = entries.filter { it.portableChapterKey == chapterKey }
                .sortedBy { it.completedAt }
                .mapIndexedNotNull { index, entry ->
                    // A version whose archive is gone from the account can't be restored
                    val metadata = client.getObjectMetadata(entry.cbzObjectKey) ?: return@mapIndexedNotNull null
                    RestoreVersion(
                        sha256 = entry.sha256,
                        completedAt = entry.completedAt,
                        versionNumber = index + 1,
                        deviceName = metadata.customMetadata["device"].orEmpty(),
                        fileSize = entry.fileSize,
                        objectKey = entry.cbzObjectKey,
                    )
                }
                .sortedWith(ColoredChapterBackupManagerRestoreVersionThenByComparator(ColoredChapterBackupManagerRestoreVersionComparator()))
            // Chapters with no restorable version are left out.
            versions.takeIf { it.isNotEmpty() }?.let { RestoreChapter(chapter, it, chapter.id in locallyColored) }
        }.sortedWith(ColoredChapterBackupManagerDiscoverRestoreChaptersComparator())
        // Cached so startRestore can build requests from exactly what was shown.
        RestoreDiscovery(restoreChapters).also { cachedDiscoveries[manga.id] = it }
    }

    /** Restores the chosen (chapter id, sha256) pairs of the manga's last discovery. */
    fun startRestore(manga: Manga, selections: List<Pair<Long, String>>): Boolean {
        // Returns false until discoverRestore has run for this manga.
        val discovery = cachedDiscoveries[manga.id] ?: return false
        // If a chapter id appears twice, toMap keeps the last hash.
        val selected = selections.toMap()
        val requests = discovery.chapters.sortedWith(ColoredChapterBackupManagerCachedRestoreChaptersComparator())
            .mapNotNull { restoreChapter ->
                val version = restoreChapter.versions.firstOrNull { it.sha256 == selected[restoreChapter.chapter.id] }
                version?.let { RestoreRequest(manga, restoreChapter.chapter, it) }
            }
        return launchRestore(manga.id, manga.title, requests)
    }

    /**
     * Same guard as retryFailed; reruns the failed requests under the manga title already in the
     * state.
     */
    fun retryFailedRestore(parentMangaId: Long): Boolean {
        val state = restoreStates.value[parentMangaId] ?: return false
        if (state.status == Status.RUNNING || state.failed.isEmpty()) return false
        return launchRestore(parentMangaId, state.mangaTitle, state.failed.map { it.request })
    }

    private fun launchRestore(parentMangaId: Long, mangaTitle: String, requests: List<RestoreRequest>): Boolean {
        // Refuses an empty request list or a second run for a manga whose restore is still
        // RUNNING.
        if (requests.isEmpty() || restoreStates.value[parentMangaId]?.status == Status.RUNNING) return false
        // Replaces any earlier restore state for this manga, so old counts and failures are
        // cleared.
        _restoreStates.update { it + (parentMangaId to RestoreState(parentMangaId, mangaTitle, totalChapters = requests.size)) }
        val generation = accountService.accountGeneration.value
        // Lazy so activeRestoreJobs holds the job before its body runs.
        val job = scope.launch(start = CoroutineStart.LAZY) { runRestoreLocked(parentMangaId, requests, generation) }
        activeRestoreJobs[parentMangaId] = job
        job.invokeOnCompletion { activeRestoreJobs.remove(parentMangaId, job) }
        job.start()
        return true
    }

    /**
     * Same rules as updateState: a no-op without state, and transform may run more than once.
     */
    internal fun updateRestoreState(parentMangaId: Long, transform: (RestoreState) -> RestoreState) {
        _restoreStates.update { states -> states[parentMangaId]?.let { states + (parentMangaId to transform(it)) } ?: states }
    }

    internal suspend fun runRestore(parentMangaId: Long, requests: List<RestoreRequest>, generation: Long) {
        for ((index, request) in requests.withIndex()) {
            currentCoroutineContext().ensureActive()
            if (generation != accountService.accountGeneration.value) throw CancellationException("Blomp account changed")
            // The chapter's expected total starts as the recorded file size until the download
            // reports one.
            updateRestoreState(parentMangaId) {
                it.copy(
                    stage = RestoreStage.DOWNLOADING,
                    currentChapterTitle = request.chapter.name,
                    currentTransferredBytes = 0L,
                    currentTotalBytes = request.version.fileSize,
                )
            }
            try {
                restoreChapter(parentMangaId, request)
            } catch (e: CancellationException) {
                throw e
            } catch (e: RestoreFailureException) {
                updateRestoreState(parentMangaId) { ColoredChapterBackupManagerFailureUpdate(request, e, 1)(it) as RestoreState }
            } catch (e: Exception) {
                val reason = toRestoreFailureReason(e)
                // For example, five requests failing this way at index 2 fail the last three
                // together, and the method returns without reaching the final status update.
                if (reason == RestoreFailureReason.NOT_CONFIGURED || reason == RestoreFailureReason.AUTHENTICATION) {
                    // The account can't be used: the rest of the run fails for the same reason
                    updateRestoreState(parentMangaId) {
                        ColoredChapterBackupManagerFailureUpdate(requests.drop(index), reason, 2)(it) as RestoreState
                    }
                    return
                }
                // Any other error fails only this chapter, and the loop goes on.
                updateRestoreState(parentMangaId) { ColoredChapterBackupManagerExceptionUpdate(request, this, e, 2)(it) as RestoreState }
            }
        }
        // COMPLETED even when some chapters failed; those stay in failed for a retry.
        updateRestoreState(parentMangaId) { it.copy(status = Status.COMPLETED, currentChapterTitle = null) }
    }

    private suspend fun restoreChapter(parentMangaId: Long, request: RestoreRequest) {
        val (manga, chapter, version) = request
        val source = sourceManager.getOrStub(manga.source)
        // The local archive is hashed on every restore; the fingerprint cache isn't used here.
        colorizedChapterStorage.getAvailableColorizedCbz(source, manga.id, manga.title, chapter.id, chapter.name, chapter.url)
            ?.takeIf { local -> local.openInputStream().use(::sha256Of) == version.sha256 }
            ?.let {
                // The local copy is this version already
                updateRestoreState(parentMangaId) { it.copy(skippedChapters = it.skippedChapters + 1) }
                return
            }
        // Named by the version's hash inside the app cache; mkdirs creates the folder on first
        // use.
        val temporary = File(File(context.cacheDir, "cloud-restore").apply { mkdirs() }, "${version.sha256}.cbz")
        try {
            try {
                client.downloadObject(version.objectKey, UniFile.fromFile(temporary)!!) { transferred, total ->
                    updateRestoreState(parentMangaId) {
                        // A total of zero or less keeps the previous expected size.
                        it.copy(currentTransferredBytes = transferred, currentTotalBytes = total.takeIf { total > 0 } ?: it.currentTotalBytes)
                    }
                }
            } catch (_: CloudStorageException.NotFound) {
                // Other storage errors pass through to runRestore for classification.
                throw RestoreFailureException(RestoreFailureReason.REMOTE_MISSING)
            }
            // The byte count is added before the checks, so a download that fails verification
            // still counts toward transferredBytes.
            updateRestoreState(parentMangaId) { it.copy(stage = RestoreStage.VERIFYING, transferredBytes = it.transferredBytes + temporary.length()) }
            // Size is checked first, which avoids hashing a file of the wrong length.
            if (temporary.length() != version.fileSize) throw RestoreFailureException(RestoreFailureReason.SIZE)
            if (temporary.inputStream().use(::sha256Of) != version.sha256) throw RestoreFailureException(RestoreFailureReason.CHECKSUM)

            updateRestoreState(parentMangaId) { it.copy(stage = RestoreStage.INSTALLING) }
            // registerValidatedResult returns a Result, and any failure in it becomes
            // REGISTRATION.
            colorizedChapterStorage.registerValidatedResult(source, manga.id, manga.title, chapter.id, chapter.name, chapter.url, UniFile.fromFile(temporary)!!)
                .getOrElse { throw RestoreFailureException(RestoreFailureReason.REGISTRATION) }
            updateRestoreState(parentMangaId) { it.copy(completedChapters = it.completedChapters + 1) }
        } finally {
            // Runs whether registration succeeded or any step threw; the early skip returns before
            // the file exists.
            temporary.delete()
        }
    }

    companion object {
        /**
         * Prefix of every object key this manager reads or writes.
         */
        private const val ROOT = "colored-chapters"
        /**
         * Largest manifest accepted when reading, 4 MiB.
         */
        private const val MAX_MANIFEST_BYTES = 4L * 1024 * 1024
        /**
         * Number of conditional manifest writes tried before giving up with MANIFEST.
         */
        private const val MANIFEST_ATTEMPTS = 3

        /**
         * Used by runRestore, whose NOT_CONFIGURED and AUTHENTICATION results end the run. HTTP
         * 429 or any 5xx, such as 503, becomes SERVICE_UNAVAILABLE; other codes, even 404, become
         * UNKNOWN, since a missing object comes as NotFound.
         */
        fun toRestoreFailureReason(e: Exception): RestoreFailureReason = when (e) {
            is RestoreFailureException -> e.reason
            is CloudStorageException.NotConfigured, is CloudStorageException.CredentialStorage -> RestoreFailureReason.NOT_CONFIGURED
            is CloudStorageException.InvalidCredentials, is CloudStorageException.Authentication -> RestoreFailureReason.AUTHENTICATION
            is CloudStorageException.AccessDenied -> RestoreFailureReason.ACCESS_DENIED
            is CloudStorageException.QuotaExceeded -> RestoreFailureReason.QUOTA
            is CloudStorageException.Network -> RestoreFailureReason.NETWORK
            is CloudStorageException.Timeout -> RestoreFailureReason.TIMEOUT
            is CloudStorageException.InvalidResponse -> RestoreFailureReason.INVALID_RESPONSE
            is CloudStorageException.UnsafeEndpoint -> RestoreFailureReason.UNSAFE_ENDPOINT
            is CloudStorageException.NotFound -> RestoreFailureReason.REMOTE_MISSING
            is CloudStorageException.Http ->
                if (e.code == 429 || e.code in 500 until 600) RestoreFailureReason.SERVICE_UNAVAILABLE else RestoreFailureReason.UNKNOWN
            else -> RestoreFailureReason.UNKNOWN
        }

        /** The share of the run's bytes sent so far, as a percentage. */
        fun rawProgress(state: BackupState): String =
            "${(state.transferredBytes * 100 / state.estimatedTotal.coerceAtLeast(1L)).coerceIn(0L, 100L)}%"

        /**
         * Reads the stream to its end in 64 KiB chunks and leaves closing it to the caller, which
         * uses use.
         */
        private fun sha256Of(input: InputStream): String {
            val digest = MessageDigest.getInstance("SHA-256")
            val buffer = ByteArray(64 * 1024)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
            // Two lowercase hex digits per byte, 64 characters in all; a negative byte such as -1
            // formats as ff.
            return digest.digest().joinToString("") { "%02x".format(it) }
        }
    }
}
