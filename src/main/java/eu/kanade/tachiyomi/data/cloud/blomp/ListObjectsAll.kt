/*
 * Collects every object under an optional prefix by requesting pages from the storage account and
 * appending each page to one list. The last key of each page, passed through objectName, becomes
 * the startAfter point for the next request.
 */
package eu.kanade.tachiyomi.data.cloud.blomp

import eu.kanade.tachiyomi.data.cloud.CloudObject

private suspend fun BlompCloudStorageClient.listObjects(prefix: String?): List<CloudObject> {
    val normalizedPrefix = BlompCloudStorageClient.normalizeOptionalKey(prefix)
    val objects = mutableListOf<CloudObject>()
    var continuationToken: String? = null

    // Pages of 1000 objects; a shorter page is the last one
    do {
        // An empty normalized prefix is sent as null, so the listing is not filtered.
        val page =
            this.executeStorageRequest { account ->
                account.listObjects(
                    bucketName = bucketName,
                    prefix =
                        normalizedPrefix.takeIf(
                            String::isNotEmpty,
                        )?.run { BlompCloudStorageClient.objectName(this) },
                    startAfter = continuationToken,
                    limit = 1000,
                )
            }.use { response ->
                BlompCloudStorageClient.requireSuccess(response, false)
                parseObjectList(response.body.string())
            }
        objects += page
        // An empty page leaves the token null, but the loop ends at that point anyway.
        continuationToken =
            page.lastOrNull()?.key?.let(
                BlompCloudStorageClient::objectName,
            )
    } while (page.size == 1000)

    return objects
}
