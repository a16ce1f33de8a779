/*
 * Stand-in for the UniFile library (com.hippo.unifile, JitPack only): a file or directory of the
 * app's storage over java.io.File, with the members the built code calls.
 */
package com.hippo.unifile

import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * Every instance here wraps a java.io.File directly, unlike UniFile, which is abstract and has
 * file, tree-document and single-document kinds.
 */
open class UniFile(file: File) {
    var file: File = file
        private set

    val uri: Uri get() = Uri.fromFile(file)
    open val name: String? get() = file.name
    val filePath: String? get() = file.path
    val parentFile: UniFile? get() = file.parentFile?.let(::UniFile)
    val isDirectory: Boolean get() = file.isDirectory
    open val isFile: Boolean get() = file.isFile

    fun exists(): Boolean = file.exists()
    open fun canRead(): Boolean = file.canRead()
    fun canWrite(): Boolean = file.canWrite()
    open fun length(): Long = file.length()
    fun lastModified(): Long = file.lastModified()

    fun createDirectory(displayName: String?): UniFile? {
        val child = File(file, displayName ?: return null)
        return if (child.isDirectory || child.mkdirs()) UniFile(child) else null
    }

    fun createFile(displayName: String?): UniFile? {
        val child = File(file, displayName ?: return null)
        return if (child.isFile || child.createNewFile()) UniFile(child) else null
    }

    fun findFile(displayName: String?): UniFile? =
        displayName?.let { File(file, it) }?.takeIf { it.exists() }?.let(::UniFile)

    fun listFiles(): Array<UniFile>? = file.listFiles()?.map(::UniFile)?.toTypedArray()

    open fun delete(): Boolean = file.deleteRecursively()

    fun renameTo(displayName: String): Boolean {
        val target = File(file.parentFile, displayName)
        return file.renameTo(target).also { if (it) file = target }
    }

    open fun openInputStream(): InputStream = file.inputStream()

    open fun openOutputStream(): OutputStream = file.outputStream()

    fun openOutputStream(append: Boolean): OutputStream = FileOutputStream(file, append)

    override fun equals(other: Any?): Boolean = other is UniFile && other.file == file
    override fun hashCode(): Int = file.hashCode()
    override fun toString(): String = file.path

    companion object {
        fun fromFile(file: File?): UniFile? = file?.let(::UniFile)

        /**
         * Only a URI with no scheme or the file scheme maps to a file here, and the context is
         * ignored; a content URI gives null, unlike UniFile, which wraps document and tree URIs.
         */
        fun fromUri(context: android.content.Context?, uri: Uri?): UniFile? =
            uri?.path?.takeIf { uri.scheme == null || uri.scheme == "file" }?.let { UniFile(File(it)) }
    }
}

/** A plain file handle (what UniFile.fromFile gives for a path). */
class RawFile(file: File) : UniFile(file)
