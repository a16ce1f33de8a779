/*
 * Turns a Blomp Session into a bodiless OkHttp request aimed at a single object's URL, with the
 * HTTP method picked by classId. The key is fixed at construction and the Session comes in as the
 * invoke argument, so any other argument type fails the cast. DeleteObjectRequest passes 1,
 * DownloadObjectRequest 2 and GetObjectMetadataRequest 3.
 */
package eu.kanade.tachiyomi.data.cloud.blomp

import okhttp3.Request

// classId 1 deletes the object, 3 asks for its headers only, every other value fetches it
class ObjectRequestFactory(
    client: BlompCloudStorageClient,
    private val objectKey: String,
    private val classId: Int,
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (classId) {
            // Classes 0 and 2 and any unlisted value all build the same GET, whose response body
            // carries the object's content.
            0 -> {
                val session = obj as BlompCloudStorageClient.Session
                return Request.Builder()
                    .url(BlompCloudStorageClient.objectUrl(session, objectKey))
                    .get()
                    .build()
            }
            1 -> {
                val session = obj as BlompCloudStorageClient.Session
                return Request.Builder()
                    .url(BlompCloudStorageClient.objectUrl(session, objectKey))
                    .delete()
                    .build()
            }
            2 -> {
                val session = obj as BlompCloudStorageClient.Session
                return Request.Builder()
                    .url(BlompCloudStorageClient.objectUrl(session, objectKey))
                    .get()
                    .build()
            }
            // HEAD returns the object's status and headers without transferring its content.
            3 -> {
                val session = obj as BlompCloudStorageClient.Session
                return Request.Builder()
                    .url(BlompCloudStorageClient.objectUrl(session, objectKey))
                    .head()
                    .build()
            }
            else -> {
                val session = obj as BlompCloudStorageClient.Session
                return Request.Builder()
                    .url(BlompCloudStorageClient.objectUrl(session, objectKey))
                    .get()
                    .build()
            }
        }
    }
}
