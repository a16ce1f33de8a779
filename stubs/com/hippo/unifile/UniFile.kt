/*
 * Stand-in for the UniFile library (com.hippo.unifile): a file handle over java.io.File with the
 * members the built code calls.
 */
package com.hippo.unifile

import java.io.File
import java.io.InputStream
import java.io.OutputStream

open class UniFile(val file: File) {
    open val isFile: Boolean get() = file.isFile
    open val name: String? get() = file.name
    open fun canRead(): Boolean = file.canRead()
    open fun length(): Long = file.length()
    open fun delete(): Boolean = file.delete()
    open fun openInputStream(): InputStream = file.inputStream()
    open fun openOutputStream(): OutputStream = file.outputStream()

    companion object {
        fun fromFile(file: File?): UniFile? = file?.let(::UniFile)
    }
}
