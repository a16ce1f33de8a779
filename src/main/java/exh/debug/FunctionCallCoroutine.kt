/*
 * Calls one function reflectively with DebugFunctions as its receiver and reports the outcome in
 * Compose state: running is true during the call, then result holds the name paired with a
 * message.
 */
package exh.debug

import android.util.Log
import androidx.compose.runtime.MutableState
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope

internal class FunctionCallCoroutine(
    private val function: KFunction<*>,
    private val name: String,
    private val running: MutableState<Boolean>,
    private val result: MutableState<Pair<String, String>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only Exception is caught, so an Error still clears running but leaves result unchanged.
        val functionMessage = try {
            running.value = true

            "Function returned result:\n\n" + function.call(DebugFunctions)
        } catch (e: Exception) {
            "Function threw exception:\n\n" + Log.getStackTraceString(e)
        } finally {
            running.value = false
        }
        result.value = name to functionMessage
    }
}
