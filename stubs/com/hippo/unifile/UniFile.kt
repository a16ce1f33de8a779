// Stand-in for UniFile (com.hippo.unifile, a JitPack library): a file or directory of the app's
// storage, backed here by java.io.File. Only the members the built code calls.
package com.hippo.unifile

import android.net.Uri
import java.io.File
import java.io.InputStream
import java.io.OutputStream

class UniFile private constructor(private var file: File) {
    val uri: Uri get() = Uri.fromFile(file)
    val name: String? get() = file.name
    val filePath: String? get() = file.path
    val parentFile: UniFile? get() = file.parentFile?.let(::UniFile)
    val isDirectory: Boolean get() = file.isDirectory
    val isFile: Boolean get() = file.isFile

    fun exists(): Boolean = file.exists()
    fun canRead(): Boolean = file.canRead()
    fun canWrite(): Boolean = file.canWrite()
    fun length(): Long = file.length()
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

    fun delete(): Boolean = file.deleteRecursively()

    fun renameTo(displayName: String): Boolean {
        val target = File(file.parentFile, displayName)
        return file.renameTo(target).also { if (it) file = target }
    }

    fun openInputStream(): InputStream = file.inputStream()

    fun openOutputStream(): OutputStream = file.outputStream()

    fun openOutputStream(append: Boolean): OutputStream = java.io.FileOutputStream(file, append)

    override fun equals(other: Any?): Boolean = other is UniFile && other.file == file
    override fun hashCode(): Int = file.hashCode()
    override fun toString(): String = file.path

    companion object {
        @JvmStatic
        fun fromFile(file: File?): UniFile? = file?.let(::UniFile)

        @JvmStatic
        fun fromUri(context: android.content.Context?, uri: Uri?): UniFile? =
            uri?.path?.takeIf { uri.scheme == null || uri.scheme == "file" }?.let { UniFile(File(it)) }
    }
}
