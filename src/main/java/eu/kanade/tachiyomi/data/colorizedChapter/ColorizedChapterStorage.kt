/*
 * Keeps colorized chapter archives on storage in step with their registrations in
 * ColorizedChapterRepository. Files sit either in a title-named tree (source directory name, then
 * manga directory name) or in an id-named legacy tree (source id, then manga id). Each chapter has
 * three candidate file names, tried as collision-safe, then legacy, then readable, and a file
 * counts only when its length equals the registered fileSize. registerValidatedResult copies an
 * archive in through a temporary file and a rollback backup before upserting metadata, while
 * removeColorizedResult deletes the file, the registration and any emptied directories. Every
 * registration, deletion or missing file is announced on the changes flow.
 */
package eu.kanade.tachiyomi.data.colorizedChapter

import com.hippo.unifile.UniFile
import eu.kanade.tachiyomi.App
import eu.kanade.tachiyomi.data.download.DownloadProvider
import eu.kanade.tachiyomi.source.Source
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import priverix.core.archive.ArchiveInputStream
import priverix.core.archive.archiveReader
import tachiyomi.core.common.util.system.ImageUtil
import tachiyomi.domain.colorizedChapter.model.ColorizedChapter
import tachiyomi.domain.colorizedChapter.repository.ColorizedChapterRepository
import tachiyomi.domain.storage.service.StorageManager

/**
 * Holds no per-manga state: every call looks up storage and the repository again, so the only
 * shared mutable parts are the two event flows.
 */
class ColorizedChapterStorage(
    private val context: App,
    private val storageManager: StorageManager,
    private val repository: ColorizedChapterRepository,
    private val downloadProvider: DownloadProvider,
) {
    /**
     * readable is the title-named manga directory and legacy the id-named one; either is null when
     * absent or when the path is not a directory.
     */
    data class ColorizedMangaDirectories(
        val readable: UniFile?,
        val legacy: UniFile?,
    )

    /**
     * checkedChapterIds holds registrations that matched a known chapter of this manga and source;
     * availableChapterIds is the subset with a matching file, so it is always contained in
     * checkedChapterIds.
     */
    data class ReconciliationSnapshot(
        val checkedChapterIds: Set<Long>,
        val availableChapterIds: Set<Long>,
    )

    /**
     * Carries only the chapter fields needed to build the readable and collision-safe file names.
     */
    data class ChapterLookup(
        val id: Long,
        val name: String,
        val url: String,
    )

    /**
     * Registered carries the stored metadata, Deleted follows an explicit removal, and Unavailable
     * means a registration exists but no matching file was found while storage was readable.
     */
    sealed interface Change {
        data class Registered(val metadata: ColorizedChapter) : Change
        data class Deleted(val chapterId: Long, val mangaId: Long, val sourceId: Long) : Change
        data class Unavailable(val chapterId: Long, val mangaId: Long, val sourceId: Long) : Change
    }

    /**
     * With no replay, a value emitted while nobody collects is dropped; the single extra buffer
     * slot lets emit return without waiting for a slow collector.
     */
    private val _deletions = MutableSharedFlow<Long>(extraBufferCapacity = 1)
    val deletions = _deletions.asSharedFlow()

    /**
     * 64 buffered changes absorb bursts such as reconciliation or batch registration before emit
     * has to suspend for collectors.
     */
    private val _changes = MutableSharedFlow<Change>(extraBufferCapacity = 64)
    val changes = _changes.asSharedFlow()

    /**
     * Creation goes through getBaseDirectory plus a "colorized" directory, and the result is null
     * when the base is missing or any level cannot be created.
     */
    fun getOrCreateMangaDirectory(source: Source, mangaTitle: String): UniFile? {
        val baseDir = storageManager.getBaseDirectory() ?: return null
        return baseDir
            .createDirectory("colorized")
            ?.createDirectory(downloadProvider.getSourceDirName(source))
            ?.createDirectory(downloadProvider.getMangaDirName(mangaTitle))
    }

    /**
     * Both trees are resolved independently, so a manga may have files in the readable tree, the
     * legacy tree, both or neither.
     */
    fun findColorizedMangaDirectories(source: Source, mangaId: Long, mangaTitle: String): ColorizedMangaDirectories {
        val storageDirectory = storageManager.findColorizedChaptersDirectory()
        val readable = storageDirectory
            ?.findFile(downloadProvider.getSourceDirName(source))
            ?.takeIf(UniFile::isDirectory)
            ?.findFile(downloadProvider.getMangaDirName(mangaTitle))
            ?.takeIf(UniFile::isDirectory)
        val legacy = storageDirectory
            ?.findFile(source.id.toString())
            ?.takeIf(UniFile::isDirectory)
            ?.findFile(mangaId.toString())
            ?.takeIf(UniFile::isDirectory)
        return ColorizedMangaDirectories(readable, legacy)
    }

    fun findAvailableColorizedCbz(
        directories: ColorizedMangaDirectories,
        metadata: ColorizedChapter,
        chapterName: String,
        chapterUrl: String?,
    ): UniFile? {
        val readable = directories.readable
        // A candidate is accepted only when its length matches the registration exactly; for
        // example, a registration of 2,048,000 bytes rejects a 2,047,999-byte file and moves on to
        // the next name.
        fun UniFile?.findValid(fileName: String): UniFile? = this
            ?.findFile(fileName)
            ?.takeIf {
                it.isFile && it.canRead() && it.length() == metadata.fileSize
            }
        // Prefer the collision-safe name for this exact registration, then fall
        // back to the legacy and readable locations.
        return readable.findValid(getCollisionFileName(metadata.chapterId, chapterName, chapterUrl))
            ?: directories.legacy.findValid(getLegacyFileName(metadata.chapterId))
            ?: readable.findValid(getReadableFileName(chapterName, chapterUrl))
    }

    /**
     * Batch form of findAvailableColorizedCbz: each directory is listed once and names are looked
     * up in maps instead of calling findFile per chapter, and the result maps chapter id to the
     * first valid file.
     */
    fun getAvailableColorizedChapterFiles(
        source: Source,
        mangaId: Long,
        mangaTitle: String,
        chapters: List<ChapterLookup>,
        metadata: List<ColorizedChapter>,
    ): Result<Map<Long, UniFile>> = runCatching {
        // Empty input returns an empty map before storage is touched, so it succeeds even when
        // storage is unavailable.
        if (chapters.isEmpty() || metadata.isEmpty()) return@runCatching emptyMap()

        val baseDirectory = storageManager.getBaseDirectory()
        // Unreadable storage becomes a failed Result rather than an empty map, which would
        // otherwise look like every file is missing.
        if (baseDirectory == null || !baseDirectory.isDirectory || !baseDirectory.canRead()) {
            throw IOException("Colorized chapter storage is unavailable")
        }
        val chapterById = chapters.associateBy(ChapterLookup::id)
        val directories = findColorizedMangaDirectories(source, mangaId, mangaTitle)
        val readableFiles = listFilesByName(directories.readable)
        val legacyFiles = listFilesByName(directories.legacy)

        metadata.mapNotNull { registration ->
            val chapter = chapterById[registration.chapterId] ?: return@mapNotNull null
            if (registration.sourceId != source.id || registration.mangaId != mangaId) {
                return@mapNotNull null
            }
            listOfNotNull(
                readableFiles[getCollisionFileName(registration.chapterId, chapter.name, chapter.url)],
                legacyFiles[getLegacyFileName(registration.chapterId)],
                readableFiles[getReadableFileName(chapter.name, chapter.url)],
            ).firstOrNull { file ->
                file.isFile && file.canRead() && file.length() == registration.fileSize
            }?.let { file -> registration.chapterId to file }
        }.toMap()
    }

    /**
     * Returns null both when there is no matching registration and when the file is missing; only
     * the second case may emit Unavailable.
     */
    suspend fun getAvailableColorizedCbz(
        source: Source,
        mangaId: Long,
        mangaTitle: String,
        chapterId: Long,
        chapterName: String,
        chapterUrl: String?,
    ): UniFile? {
        val metadata = repository.get(chapterId)?.takeIf {
            it.sourceId == source.id && it.mangaId == mangaId
        } ?: return null
        val directories = findColorizedMangaDirectories(source, mangaId, mangaTitle)
        val file = findAvailableColorizedCbz(directories, metadata, chapterName, chapterUrl)

        // Metadata is kept when the file is missing; only an Unavailable change
        // is emitted while the storage itself is readable.
        val baseDirectory = storageManager.getBaseDirectory()
        // A missing file is reported only when the base directory is a readable directory, so
        // unmounted or revoked storage does not mark chapters unavailable.
        if (file == null &&
            baseDirectory != null &&
            baseDirectory.isDirectory &&
            baseDirectory.canRead()
        ) {
            _changes.emit(Change.Unavailable(chapterId, mangaId, source.id))
        }
        return file
    }

    suspend fun getRegisteredChapterIds(mangaId: Long, sourceId: Long): Set<Long> {
        return repository.getByMangaId(mangaId, sourceId).mapTo(mutableSetOf()) { it.chapterId }
    }

    /**
     * This lookup can emit Unavailable as a side effect through getAvailableColorizedCbz.
     */
    suspend fun isColorizedChapterAvailable(
        source: Source,
        mangaId: Long,
        mangaTitle: String,
        chapterId: Long,
        chapterName: String,
        chapterUrl: String?,
    ): Boolean = getAvailableColorizedCbz(
        source = source,
        mangaId = mangaId,
        mangaTitle = mangaTitle,
        chapterId = chapterId,
        chapterName = chapterName,
        chapterUrl = chapterUrl,
    ) != null

    /**
     * Unlike isColorizedChapterAvailable this opens the archive and needs its image count to equal
     * the registered pageCount; an exception from reading counts as invalid, and a missing file
     * emits no Unavailable change.
     */
    suspend fun isColorizedChapterValid(
        source: Source,
        mangaId: Long,
        mangaTitle: String,
        chapterId: Long,
        chapterName: String,
        chapterUrl: String?,
    ): Boolean {
        val metadata = repository.get(chapterId)
            ?.takeIf { it.sourceId == source.id && it.mangaId == mangaId }
            ?: return false
        val file = findAvailableColorizedCbz(
            directories = findColorizedMangaDirectories(source, mangaId, mangaTitle),
            metadata = metadata,
            chapterName = chapterName,
            chapterUrl = chapterUrl,
        ) ?: return false
        return runCatching { validateArchive(file) == metadata.pageCount }.getOrDefault(false)
    }

    /**
     * Returns a failed Result when storage is unreadable, so callers can tell apart not having
     * checked and having found nothing.
     */
    fun reconcileColorizedChapters(
        source: Source,
        mangaId: Long,
        mangaTitle: String,
        chapters: Collection<ChapterLookup>,
        registrations: Collection<ColorizedChapter>,
    ): Result<ReconciliationSnapshot> = runCatching {
        // Empty input gives an empty snapshot, meaning nothing was checked, without touching
        // storage.
        if (chapters.isEmpty() || registrations.isEmpty()) {
            return@runCatching ReconciliationSnapshot(
                checkedChapterIds = emptySet(),
                availableChapterIds = emptySet(),
            )
        }

        val baseDirectory = storageManager.getBaseDirectory()
        if (baseDirectory == null || !baseDirectory.isDirectory || !baseDirectory.canRead()) {
            throw IOException("Colorized chapter storage is unavailable")
        }
        val chapterById = chapters.associateBy { it.id }
        val directories = findColorizedMangaDirectories(source, mangaId, mangaTitle)
        val readableFiles = listFilesByName(directories.readable)
        val legacyFiles = listFilesByName(directories.legacy)
        // Linked sets keep the ids in registration order.
        val checked = linkedSetOf<Long>()
        val available = linkedSetOf<Long>()
        registrations.forEach { registration ->
            val chapter = chapterById[registration.chapterId] ?: return@forEach
            if (registration.sourceId != source.id || registration.mangaId != mangaId) return@forEach
            // A chapter is added to checked before its file lookup, so checked minus available
            // lists the registrations whose file is missing or has the wrong size.
            checked += registration.chapterId
            if (listOfNotNull(
                    readableFiles[getCollisionFileName(registration.chapterId, chapter.name, chapter.url)],
                    legacyFiles[getLegacyFileName(registration.chapterId)],
                    readableFiles[getReadableFileName(chapter.name, chapter.url)],
                ).any { file -> file.isFile && file.canRead() && file.length() == registration.fileSize }
            ) {
                available += registration.chapterId
            }
        }
        ReconciliationSnapshot(checked, available)
    }

    /**
     * An absent directory yields an empty map, but a present and unreadable one, or a listing that
     * returns null, throws. Only regular files are kept, keyed by name with null names mapped to
     * an empty key, and associateBy keeps the last of any duplicate names.
     */
    private fun listFilesByName(directory: UniFile?): Map<String, UniFile> {
        if (directory == null) return emptyMap()
        if (!directory.isDirectory || !directory.canRead()) {
            throw IOException("Colorized chapter directory is unreadable")
        }
        return directory.listFiles()
            ?.filter(UniFile::isFile)
            ?.associateBy { it.name.orEmpty() }
            ?: throw IOException("Failed to list colorized chapter directory")
    }

    /**
     * Flow: choose the final name, copy validatedFile to a .tmp file, validate it, rename any
     * existing file to a .replacement.bak backup, rename the temporary file into place, delete the
     * backup, then upsert and emit Registered. temporaryFile stays non-null only while a partial
     * copy could be left behind, and both catch blocks delete it.
     */
    suspend fun registerValidatedResult(
        source: Source,
        mangaId: Long,
        mangaTitle: String,
        chapterId: Long,
        chapterName: String,
        chapterUrl: String?,
        validatedFile: UniFile,
    ): Result<ColorizedChapter> {
        var temporaryFile: UniFile? = null

        return try {
            val mangaDirectory = getOrCreateMangaDirectory(source, mangaTitle)
                ?: throw IOException("Failed to create colorized chapter directory")
            val readableName = getReadableFileName(chapterName, chapterUrl)
            val collisionSafeName = getCollisionFileName(chapterId, chapterName, chapterUrl)
            val readableFile = mangaDirectory.findFile(readableName)?.takeIf(UniFile::isFile)
            val collisionFile = mangaDirectory.findFile(collisionSafeName)?.takeIf(UniFile::isFile)
            val existingRegistration = repository.get(chapterId)
                ?.takeIf { it.sourceId == source.id && it.mangaId == mangaId }
            // For example, with a 1,000-byte readable file and a registration of 1,000 bytes the
            // readable name is reused; a registration of 900 bytes or none at all sends the new
            // file to the collision name.
            val finalName = when {
                // Readable names are used unless the name is occupied by
                // different data. The collision name is only a fallback.
                collisionFile != null -> collisionSafeName
                readableFile == null -> readableName
                existingRegistration?.fileSize == readableFile.length() -> readableName
                else -> collisionSafeName
            }
            // The file already at the chosen name, if any, becomes the backup to restore if
            // finalizing fails.
            var replacementBackup = if (finalName == readableName) {
                readableFile
            } else {
                collisionFile
            }

            // When the existing file at the final name has the same URI as validatedFile, the file
            // is already in place and the else branch only re-validates and re-registers it.
            if (replacementBackup?.uri != validatedFile.uri) {
                // For example, a final name of "Ch 5 C.cbz" gives "Ch 5 C.tmp"; any stale
                // temporary file from an earlier attempt is removed first.
                val temporaryName = finalName.removeSuffix(".cbz") + ".tmp"
                mangaDirectory.findFile(temporaryName)?.delete()
                temporaryFile = mangaDirectory.createFile(temporaryName)
                    ?: throw IOException("Failed to create temporary colorized chapter file")
                validatedFile.openInputStream().use { input ->
                    temporaryFile!!.openOutputStream().use { output ->
                        input.copyTo(output)
                    }
                }
                // Validation runs on the copy, so the page count and the checks reflect the bytes
                // that will actually be registered.
                val pageCount = validateArchive(temporaryFile!!)

                // Keep a rollback copy of the existing file until the
                // temporary file has been renamed into place.
                replacementBackup?.let { existingFile ->
                    val backupName = finalName.removeSuffix(".cbz") + ".replacement.bak"
                    mangaDirectory.findFile(backupName)?.delete()
                    if (!existingFile.renameTo(backupName)) {
                        throw IOException("Failed to stage existing colorized chapter for replacement")
                    }
                    // The backup is found again by its new name, falling back to the renamed
                    // handle itself, so the later restore or delete acts on the moved file.
                    replacementBackup = mangaDirectory.findFile(backupName)?.takeIf(UniFile::isFile)
                        ?: existingFile.takeIf(UniFile::isFile)
                        ?: throw IOException("Existing colorized chapter replacement backup is missing")
                }

                // If the temporary file cannot be renamed, the backup is moved back to the final
                // name; a failed restore gets its own message, and when there was no backup only
                // the finalize failure is reported.
                if (!temporaryFile!!.renameTo(finalName)) {
                    if (replacementBackup?.renameTo(finalName) == false) {
                        throw IOException("Failed to finalize or restore existing colorized chapter")
                    }
                    throw IOException("Failed to finalize colorized chapter")
                }
                // The backup is deleted only once the new file is in place, and temporaryFile is
                // cleared so the catch blocks can no longer delete the finalized file.
                replacementBackup?.delete()
                temporaryFile = null
                val finalFile = mangaDirectory.findFile(finalName)?.takeIf(UniFile::isFile)
                    ?: throw IOException("Finalized colorized chapter is missing")

                // fileSize is read back from the finalized file, because every later lookup
                // compares this stored value with the file's length.
                val finalSize = finalFile.length()
                if (finalSize <= 0) throw IOException("Finalized colorized chapter is empty")
                val metadata = ColorizedChapter(
                    chapterId = chapterId,
                    mangaId = mangaId,
                    sourceId = source.id,
                    pageCount = pageCount,
                    fileSize = finalSize,
                    registeredAt = System.currentTimeMillis(),
                )
                repository.upsert(metadata)
                _changes.emit(Change.Registered(metadata))
                Result.success(metadata)
            } else {
                // In-place re-registration: page count and size come from the existing file, and
                // no copy, rename or backup happens.
                val pageCount = validateArchive(replacementBackup!!)
                val backupSize = replacementBackup!!.length()
                if (backupSize <= 0L) {
                    throw IOException("Finalized colorized chapter is empty")
                }
                ColorizedChapter(
                    chapterId = chapterId,
                    mangaId = mangaId,
                    sourceId = source.id,
                    pageCount = pageCount,
                    fileSize = backupSize,
                    registeredAt = System.currentTimeMillis(),
                ).also { metadata ->
                    repository.upsert(metadata)
                    _changes.emit(Change.Registered(metadata))
                }.let { Result.success(it) }
            }
        } catch (e: CancellationException) {
            temporaryFile?.delete()
            throw e
        } catch (error: Exception) {
            // On any other failure, the registration is removed only if none of the three
            // candidate names still holds a file; a failed delete is attached as suppressed to the
            // original error.
            temporaryFile?.delete()
            // Drop the registration when no colorized file remains for this chapter.
            val remainingFiles = mutableListOf<UniFile>()
            val directories = findColorizedMangaDirectories(source, mangaId, mangaTitle)
            directories.readable?.findFile(
                getCollisionFileName(chapterId, chapterName, chapterUrl),
            )?.takeIf(UniFile::isFile)?.let(remainingFiles::add)
            directories.legacy?.findFile(
                getLegacyFileName(chapterId),
            )?.takeIf(UniFile::isFile)?.let(remainingFiles::add)
            directories.readable?.findFile(
                getReadableFileName(chapterName, chapterUrl),
            )?.takeIf(UniFile::isFile)?.let(remainingFiles::add)
            if (remainingFiles.isEmpty()) {
                try {
                    repository.delete(chapterId)
                } catch (suppressed: Exception) {
                    error.addSuppressed(suppressed)
                }
            }
            Result.failure(error)
        }
    }

    /**
     * Returns false only when a found file cannot be deleted, and then the registration is kept. A
     * registration without a file is still deleted, and that earlier lookup may emit Unavailable
     * before Deleted.
     */
    suspend fun removeColorizedResult(
        source: Source,
        mangaId: Long,
        mangaTitle: String,
        chapterId: Long,
        chapterName: String,
        chapterUrl: String?,
    ): Boolean {
        getAvailableColorizedCbz(
            source = source,
            mangaId = mangaId,
            mangaTitle = mangaTitle,
            chapterId = chapterId,
            chapterName = chapterName,
            chapterUrl = chapterUrl,
        )?.let { file ->
            if (!file.delete()) return false
        }
        // The registration is removed after the file so that a failed file delete leaves the two
        // consistent.
        repository.delete(chapterId)

        val storageDirectory = storageManager.findColorizedChaptersDirectory()
        val titleDirectory = storageDirectory
            ?.findFile(downloadProvider.getSourceDirName(source))
            ?.takeIf(UniFile::isDirectory)
            ?.findFile(downloadProvider.getMangaDirName(mangaTitle))
            ?.takeIf(UniFile::isDirectory)
        // Cleanup runs for both the title-named and the legacy tree, since the file could have
        // lived in either.
        cleanUpEmptyDirectories(
            mangaDirectory = titleDirectory,
            sourceDirectory = storageManager.findColorizedChaptersDirectory()
                ?.findFile(downloadProvider.getSourceDirName(source))
                ?.takeIf(UniFile::isDirectory),
        )
        val legacyDirectory = storageManager.findColorizedChaptersDirectory()
            ?.findFile(source.id.toString())
            ?.takeIf(UniFile::isDirectory)
            ?.findFile(mangaId.toString())
            ?.takeIf(UniFile::isDirectory)
        cleanUpEmptyDirectories(
            mangaDirectory = legacyDirectory,
            sourceDirectory = storageManager.findColorizedChaptersDirectory()
                ?.findFile(source.id.toString())
                ?.takeIf(UniFile::isDirectory),
        )

        // Both flows are notified: deletions carries only the chapter id, changes carries the full
        // ids.
        _deletions.emit(chapterId)
        _changes.emit(Change.Deleted(chapterId, mangaId, source.id))
        return true
    }

    /**
     * Any read or validation exception is reported as false rather than thrown.
     */
    fun isRegisteredArchiveValid(file: UniFile, expectedPageCount: Long): Boolean {
        return runCatching { validateArchive(file) == expectedPageCount }.getOrDefault(false)
    }

    /**
     * Returns the number of file entries whose content is a recognized image; other entries such
     * as metadata files are skipped. An entry named like an image but with unrecognized content
     * throws, as do a wrong password, an empty or unreadable file, and an archive with zero
     * images.
     */
    private fun validateArchive(file: UniFile): Long {
        if (!file.isFile || !file.canRead() || file.length() <= 0) {
            throw IOException("Colorized chapter is not a readable file")
        }
        return file.archiveReader(context).use { reader ->
            if (reader.wrongPassword == true) {
                throw IOException("Colorized chapter archive password is invalid")
            }
            var pageCount = 0L
            ArchiveInputStream(reader.address, reader.size, reader.encrypted).use { archive ->
                generateSequence { archive.nextEntry }.forEach { entry ->
                    if (!entry.isFile) return@forEach
                    val name = entry.name
                    val imageType = ImageUtil.findImageType { entry.openInputStream(reader) }
                    if (ImageUtil.isImage(name, null) && imageType == null) {
                        throw IOException("Invalid image in colorized chapter: $name")
                    }
                    if (imageType != null) pageCount++
                }
            }
            if (pageCount <= 0L) {
                throw IOException("Colorized chapter archive contains no readable images")
            }
            pageCount
        }
    }

    /**
     * User-facing form for normal chapter names. The collision-safe form
     * below is only a fallback for duplicate names or incompatible existing data.
     */
    fun getReadableFileName(chapterName: String, chapterUrl: String?): String {
        // A blank name falls back to "Chapter", so the display string becomes "Chapter C" before
        // it is passed to getChapterDirName.
        val display = chapterName.ifBlank { "Chapter" } + " C"
        return downloadProvider.getChapterDirName(display, null, chapterUrl) + ".cbz"
    }

    /**
     * Includes the chapter ID so identical chapter names map to distinct files.
     */
    fun getCollisionFileName(chapterId: Long, chapterName: String, chapterUrl: String?): String {
        // For example, chapter 42 named "Ch 5" gives the display string "Ch 5 C [42]", which
        // differs from any other chapter's name even when the chapter names match.
        val display = (chapterName.ifBlank { "Chapter" }) + " C [$chapterId]"
        return downloadProvider.getChapterDirName(display, null, chapterUrl) + ".cbz"
    }

    companion object {
        /**
         * An absent directory, a null listing or an empty listing all count as empty; the source
         * directory is then checked and removed the same way, so a null manga directory still lets
         * an empty source directory be deleted.
         */
        fun cleanUpEmptyDirectories(mangaDirectory: UniFile?, sourceDirectory: UniFile?) {
            val mangaDirectoryIsEmpty = mangaDirectory?.listFiles()?.isEmpty() != false
            if (!mangaDirectoryIsEmpty) return

            mangaDirectory?.delete()
            val sourceDirectoryIsEmpty = sourceDirectory?.listFiles()?.isEmpty() != false
            if (sourceDirectoryIsEmpty) sourceDirectory?.delete()
        }

        /**
         * Legacy files are named only by chapter id, for example "42.cbz" for chapter 42.
         */
        fun getLegacyFileName(chapterId: Long): String = "$chapterId.cbz"
    }
}
