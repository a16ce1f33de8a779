// Stand-in for square's logcat library (logcat.logcat, LogPriority, asLog): writes to
// android.util.Log under the caller's class name. Only the members the built code calls.
package logcat

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter

enum class LogPriority(val priorityInt: Int) {
    VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR), ASSERT(Log.ASSERT),
}

inline fun Any.logcat(priority: LogPriority = LogPriority.DEBUG, tag: String? = null, message: () -> String) {
    Log.println(priority.priorityInt, tag ?: javaClass.simpleName.ifEmpty { "logcat" }, message())
}

fun Throwable.asLog(): String = StringWriter().also { printStackTrace(PrintWriter(it)) }.toString()
