/*
 * Adapts OkHttp's callback-based enqueue to a coroutine, and the callback resumes it once with
 * either the response or the failure.
 */
package eu.kanade.tachiyomi.network

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Runs the call without blocking and resumes with its response; cancelling the coroutine
 * cancels the call.
 */
suspend fun Call.await(): Response = suspendCancellableCoroutine { continuation ->
    enqueue(
        object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // If cancellation wins the race, the response that was never delivered is closed
                // so its body is not leaked.
                continuation.resume(response) { _, value, _ -> value.close() }
            }

            override fun onFailure(call: Call, e: IOException) {
                // Cancelling the call makes OkHttp report an IOException, which is ignored once
                // the continuation is cancelled.
                if (!continuation.isCancelled) continuation.resumeWithException(e)
            }
        },
    )
    continuation.invokeOnCancellation { cancel() }
}
