/*
 * Turns a Blomp Session into an OkHttp request: either a PUT of a body to one object's URL, or a
 * GET for one page of a container listing filtered by key prefix. The Session arrives as the
 * invoke argument, while the key and extra are fixed at construction. So extra must match classId:
 * a RequestBody for 0, and a Ref.ObjectRef holding the marker for any other value. A mismatch
 * fails the cast.
 */
package eu.kanade.tachiyomi.data.cloud.blomp

import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.RequestBody

// classId 0 builds the upload request, any other value a request for one page of the key listing
class UploadOrListRequestFactory(
    client: BlompCloudStorageClient,
    private val objectKey: String,
    private val extra: Any,
    private val classId: Int,
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (classId) {
            0 -> {
                val body = extra as RequestBody
                val session = obj as BlompCloudStorageClient.Session
                return Request.Builder()
                    .url(BlompCloudStorageClient.objectUrl(session, objectKey))
                    .put(body)
                    .build()
            }
            else -> {
                // The marker is read through the Ref on every call, so a caller that updates
                // element between pages gets the following page from the same instance.
                val markerRef = extra as Ref.ObjectRef<*>
                val session = obj as BlompCloudStorageClient.Session
                // Lists the session's container as JSON, at most 1000 entries per page, keeping
                // only names that start with objectName(objectKey).
                val builder = session.storageUrl.newBuilder()
                    .addPathSegment(session.container)
                    .build()
                    .newBuilder()
                    .addQueryParameter("format", "json")
                    .addQueryParameter("prefix", BlompCloudStorageClient.objectName(objectKey))
                    .addQueryParameter("limit", "1000")
                // Continue after the last key of the previous page
                val marker = markerRef.element as String?
                if (marker != null) {
                    // With no marker the first page is returned.
                    builder.addQueryParameter("marker", marker)
                }
                return Request.Builder()
                    .url(builder.build())
                    .get()
                    .build()
            }
        }
    }
}
