/*
 * Tracks, per chapter id, whether a colorized copy is available, and publishes the result as a
 * StateFlow map that is kept in step with storage events and periodic checks.
 * ensureMangaInitialized registers a manga and schedules a refresh. reconcile copies that manga's
 * state under the mutex, runs the storage check outside it, and applySnapshot commits the result
 * only if nothing changed meanwhile. Storage events, location changes and the mark calls bump
 * mutationVersion or storageGeneration so an in-flight result is dropped and retried. One mutex
 * guards states, scheduledRefreshes and storageGeneration.
 */
package eu.kanade.tachiyomi.data.colorizedChapter

import eu.kanade.tachiyomi.data.colorizedChapter.ColorizedChapterStorage.ChapterLookup
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logcat.LogPriority
import logcat.asLog
import logcat.logcat
import tachiyomi.domain.colorizedChapter.model.ColorizedChapter
import tachiyomi.domain.colorizedChapter.repository.ColorizedChapterRepository
import tachiyomi.domain.source.service.SourceManager
import tachiyomi.domain.storage.service.StorageManager

class ColorizedChapterCache(
    private val storage: ColorizedChapterStorage,
    private val repository: ColorizedChapterRepository,
    private val sourceManager: SourceManager,
    private val storageManager: StorageManager,
) {
    /**
     * Availability entries are matched against both ids, so a chapter id recorded under another
     * manga or source never counts as available for this one.
     */
    private data class MangaKey(
        val mangaId: Long,
        val sourceId: Long,
    )

    /**
     * Value in the published map keyed by chapter id; available is false when a registered chapter
     * was checked and found missing or was marked unavailable.
     */
    data class Availability(
        val mangaId: Long,
        val sourceId: Long,
        val available: Boolean,
    )

    /**
     * mutationVersion rises on every change that could make a running reconciliation stale;
     * lastRefresh is when a result was last committed (0 means never) and lastRefreshAttempt is
     * when reconcile last started.
     */
    private data class MangaState(
        val mangaTitle: String,
        val chapters: Map<Long, ChapterLookup>,
        val registrations: Map<Long, ColorizedChapter>,
        val initialized: Boolean = true,
        val mutationVersion: Long,
        val lastRefresh: Long,
        val lastRefreshAttempt: Long,
    )

    /**
     * Copy of a manga's state taken under the lock, so the slow storage check can run without
     * holding the mutex; generation and mutationVersion are kept to detect staleness afterwards.
     */
    private data class RefreshRequest(
        val key: MangaKey,
        val mangaTitle: String,
        val chapters: List<ChapterLookup>,
        val registrations: List<ColorizedChapter>,
        val generation: Long,
        val mutationVersion: Long,
    )

    /**
     * SupervisorJob keeps one failed refresh coroutine from cancelling the others or the
     * collectors.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val mutex = Mutex()
    private val states = mutableMapOf<MangaKey, MangaState>()
    /**
     * Keys whose short-delay refresh coroutine has been launched and not yet finished; it is the
     * only place duplicates are filtered.
     */
    private val scheduledRefreshes = mutableSetOf<MangaKey>()
    /**
     * Raised on every storage location change; any request carrying an older value is rejected in
     * applySnapshot.
     */
    private var storageGeneration = 0L
    private val _availability = MutableStateFlow<Map<Long, Availability>>(emptyMap())
    val availability: StateFlow<Map<Long, Availability>> = _availability.asStateFlow()

    init {
        scope.launch {
            storage.changes.collect(::onStorageChange)
        }
        scope.launch {
            // A location change invalidates everything: timestamps reset to 0, versions bump and
            // every entry turns unavailable until a check confirms it.
            storageManager.changes.collect {
                val keys =
                    mutex.withLock {
                        storageGeneration += 1
                        states.keys.forEach { key ->
                            val state = states.getValue(key)
                            states[key] =
                                state.copy(
                                    mutationVersion = state.mutationVersion + 1,
                                    lastRefresh = 0L,
                                    lastRefreshAttempt = 0L,
                                )
                        }
                        _availability.value = _availability.value.mapValues { (_, value) -> value.copy(available = false) }
                        states.keys.toList()
                    }
                // Scheduling happens after the lock is released because scheduleRefresh takes the
                // same Mutex, which is not reentrant.
                keys.forEach { key -> scheduleRefresh(key, delayMs = 1_000L) }
            }
        }
    }

    /**
     * Registered and Deleted only touch a manga's state when it has already been loaded, while the
     * published map is updated either way.
     */
    private suspend fun onStorageChange(change: ColorizedChapterStorage.Change) {
        val scheduledKey =
            mutex.withLock {
                when (change) {
                    is ColorizedChapterStorage.Change.Registered -> {
                        val chapter = change.metadata
                        val key = MangaKey(chapter.mangaId, chapter.sourceId)
                        states[key]?.let { state ->
                            states[key] =
                                state.copy(
                                    registrations = state.registrations + (chapter.chapterId to chapter),
                                    mutationVersion = state.mutationVersion + 1,
                                )
                        }
                        setAvailability(chapter.chapterId, chapter.mangaId, chapter.sourceId, true)
                        null
                    }
                    is ColorizedChapterStorage.Change.Deleted -> {
                        val key = MangaKey(change.mangaId, change.sourceId)
                        states[key]?.let { state ->
                            states[key] =
                                state.copy(
                                    registrations = state.registrations - change.chapterId,
                                    mutationVersion = state.mutationVersion + 1,
                                )
                        }
                        val value = _availability.value[change.chapterId]
                        // Removes the entry only when it belongs to the same manga and source, so
                        // a deletion for another pair cannot clear it.
                        if (value?.mangaId == change.mangaId && value.sourceId == change.sourceId) {
                            _availability.value = _availability.value - change.chapterId
                        }
                        null
                    }
                    is ColorizedChapterStorage.Change.Unavailable -> {
                        val key = MangaKey(change.mangaId, change.sourceId)
                        states[key]?.let { state ->
                            states[key] = state.copy(mutationVersion = state.mutationVersion + 1)
                        }
                        setAvailability(change.chapterId, change.mangaId, change.sourceId, false)
                        // Returns the key only for a loaded manga, so a retry is scheduled five
                        // minutes out once the lock has been released.
                        key.takeIf { states.containsKey(key) }
                    }
                }
            }
        scheduledKey?.let { scheduleRefresh(it, FAILED_REFRESH_RETRY_MS) }
    }

    /**
     * Returns the delay before the next run: 5 minutes on failure or when the manga has no state,
     * 1 hour after a committed result, and 1 second when the result was stale and dropped.
     */
    private suspend fun reconcile(key: MangaKey): Long {
        val request =
            mutex.withLock {
                val state = states[key] ?: return FAILED_REFRESH_RETRY_MS
                // Stamped before the check, so a failing check still counts as an attempt for the
                // retry gap in ensureMangaInitialized.
                states[key] = state.copy(lastRefreshAttempt = System.currentTimeMillis())
                RefreshRequest(
                    key = key,
                    mangaTitle = state.mangaTitle,
                    chapters = state.chapters.values.toList(),
                    registrations = state.registrations.values.toList(),
                    generation = storageGeneration,
                    mutationVersion = state.mutationVersion,
                )
            }
        val result =
            try {
                storage.reconcileColorizedChapters(
                    source = sourceManager.getOrStub(key.sourceId),
                    mangaId = key.mangaId,
                    mangaTitle = request.mangaTitle,
                    chapters = request.chapters,
                    registrations = request.registrations,
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown so a cancelled scope is not turned into a failed result
                // and a retry.
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
        val snapshot =
            result.getOrElse { cause ->
                logcat(LogPriority.WARN) { "Unable to reconcile colorized chapter availability\n" + cause.asLog() }
                return FAILED_REFRESH_RETRY_MS
            }
        return if (applySnapshot(request, snapshot)) {
            PERIODIC_REFRESH_INTERVAL_MS
        } else {
            1_000L
        }
    }

    /**
     * Drops every entry for this manga and source pair, then adds one available entry per
     * registration. Example: entries 5 and 6 exist and only 6 is registered, so 5 is removed and 6
     * becomes available.
     */
    private fun replaceAvailabilityForManga(
        key: MangaKey,
        chapters: Collection<ColorizedChapter>,
    ) {
        _availability.value =
            _availability.value
                .filterValues { it.mangaId != key.mangaId || it.sourceId != key.sourceId } +
                chapters.associate { it.chapterId to Availability(it.mangaId, it.sourceId, available = true) }
    }

    private suspend fun applySnapshot(
        request: RefreshRequest,
        snapshot: ColorizedChapterStorage.ReconciliationSnapshot,
    ): Boolean =
        mutex.withLock {
            // A missing state or a changed generation or version means the request is stale, so
            // nothing is written.
            val state = states[request.key] ?: return false
            if (request.generation != storageGeneration || request.mutationVersion != state.mutationVersion) {
                return false
            }
            // Only checked ids that have a registration are written; others stay as they are.
            // Example: checked {3,4}, available {3} gives 3 available and 4 unavailable.
            _availability.value =
                snapshot.checkedChapterIds.fold(_availability.value) { existingAvailability, chapterId ->
                    val registration = state.registrations[chapterId] ?: return@fold existingAvailability
                    existingAvailability +
                        (chapterId to Availability(registration.mangaId, registration.sourceId, chapterId in snapshot.availableChapterIds))
                }
            // lastRefresh moves only on commit, so a dropped or failed run leaves the hourly timer
            // untouched.
            states[request.key] = state.copy(lastRefresh = System.currentTimeMillis())
            return true
        }

    /**
     * On the first call, registrations are loaded from the repository while the lock is held and
     * all of them are published as available. Later calls merge the chapters, with new lookups
     * replacing the same id and old ids kept, and bump the version only if the title or chapters
     * changed.
     */
    suspend fun ensureMangaInitialized(
        mangaId: Long,
        sourceId: Long,
        mangaTitle: String,
        chapters: ArrayList<ChapterLookup>,
    ) {
        withContext(Dispatchers.IO) {
            val key = MangaKey(mangaId, sourceId)
            val shouldScheduleRefresh =
                mutex.withLock {
                    val state = states[key]
                    val lookup = chapters.associateBy { it.id }
                    val now = System.currentTimeMillis()
                    val changed: Boolean
                    val newState =
                        if (state != null) {
                            val mergedChapters = state.chapters + lookup
                            changed = state.mangaTitle != mangaTitle || state.chapters != mergedChapters
                            state.copy(
                                mangaTitle = mangaTitle,
                                chapters = mergedChapters,
                                mutationVersion = state.mutationVersion + if (changed) 1 else 0,
                            )
                        } else {
                            val registrations = repository.getByMangaId(mangaId, sourceId).associateBy { it.chapterId }
                            // A new state always counts as changed, so a first call always
                            // schedules a refresh.
                            changed = true
                            MangaState(
                                mangaTitle = mangaTitle,
                                chapters = lookup,
                                registrations = registrations,
                                mutationVersion = 0L,
                                lastRefresh = 0L,
                                lastRefreshAttempt = 0L,
                            ).also { replaceAvailabilityForManga(key, registrations.values) }
                        }
                    states[key] = newState
                    val hasKnownAvailability = newState.lastRefresh > 0L
                    // Example: with no success yet and the last attempt 3 minutes ago, no refresh
                    // is due until 5 minutes pass. After a success 2 hours ago, a refresh is due.
                    val refreshDue =
                        if (hasKnownAvailability) {
                            now - newState.lastRefresh >= PERIODIC_REFRESH_INTERVAL_MS
                        } else {
                            newState.lastRefreshAttempt <= 0L ||
                                now - newState.lastRefreshAttempt >= FAILED_REFRESH_RETRY_MS
                        }
                    changed || refreshDue
                }
            if (shouldScheduleRefresh) {
                scheduleRefresh(key, delayMs = 1_000L)
            }
        }
    }

    /**
     * Reads the published map without the lock, and returns false when there is no entry or the
     * entry belongs to another manga or source.
     */
    fun isAvailable(
        chapterId: Long,
        mangaId: Long,
        sourceId: Long,
    ): Boolean {
        val availability = availability.value[chapterId] ?: return false
        return availability.mangaId == mangaId && availability.sourceId == sourceId && availability.available
    }

    suspend fun markAvailable(
        chapterId: Long,
        mangaId: Long,
        sourceId: Long,
    ) {
        mutex.withLock {
            val availability = _availability.value[chapterId]
            // An entry that is already available for the same pair returns early, so the version
            // stays put and a running check is not discarded needlessly.
            if (availability?.mangaId == mangaId && availability.sourceId == sourceId && availability.available) return
            val key = MangaKey(mangaId, sourceId)
            states[key]?.let {
                states[key] = it.copy(mutationVersion = it.mutationVersion + 1)
            }
            setAvailability(chapterId, mangaId, sourceId, true)
        }
    }

    /**
     * Always bumps the version, so a check in progress is dropped and retried a second later; no
     * refresh is scheduled here otherwise.
     */
    suspend fun markUnavailable(
        chapterId: Long,
        mangaId: Long,
        sourceId: Long,
    ) {
        mutex.withLock {
            val key = MangaKey(mangaId, sourceId)
            states[key]?.let {
                states[key] = it.copy(mutationVersion = it.mutationVersion + 1)
            }
            setAvailability(chapterId, mangaId, sourceId, false)
        }
    }

    /**
     * Delays above one second are waited out in a separate coroutine that calls back with 0, so
     * the duplicate set is consulted only when a run is about to start. Shorter delays claim a
     * slot in scheduledRefreshes, and the call is dropped if the slot is taken. Each run
     * reschedules itself with the delay reconcile returns, which forms the periodic loop.
     */
    private suspend fun scheduleRefresh(
        key: MangaKey,
        delayMs: Long,
    ) {
        if (delayMs > 1_000L) {
            scope.launch {
                delay(delayMs)
                scheduleRefresh(key, 0L)
            }
            return
        }

        val shouldStart = mutex.withLock { scheduledRefreshes.add(key) }
        if (!shouldStart) return

        scope.launch {
            delay(delayMs)
            val nextDelay =
                try {
                    reconcile(key)
                } finally {
                    // The slot is released in finally, so a failing or cancelled run does not
                    // block later refreshes for this key.
                    mutex.withLock { scheduledRefreshes.remove(key) }
                }
            scheduleRefresh(key, nextDelay)
        }
    }

    /**
     * Overwrites any existing entry for the chapter id, whatever manga or source it held before.
     */
    private fun setAvailability(
        chapterId: Long,
        mangaId: Long,
        sourceId: Long,
        available: Boolean,
    ) {
        _availability.value = _availability.value + (chapterId to Availability(mangaId, sourceId, available))
    }

    /**
     * One hour between checks after a committed result; five minutes after a failure, and as the
     * minimum gap between attempts before any success.
     */
    private companion object {
        val PERIODIC_REFRESH_INTERVAL_MS = 1.hours.inWholeMilliseconds
        val FAILED_REFRESH_RETRY_MS = 5.minutes.inWholeMilliseconds
    }
}
