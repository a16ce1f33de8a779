/*
 * Reports HTTPS or HTTP transport according to the scheme of the authenticated session's storage
 * URL.
 */
package eu.kanade.tachiyomi.data.cloud.blomp

import eu.kanade.tachiyomi.data.cloud.CloudTransportSecurity

private suspend fun BlompCloudStorageClient.transportSecurity(): CloudTransportSecurity {
    val session = authenticatedSession()
    return if (session.storageUrl.isHttps) CloudTransportSecurity.HTTPS else CloudTransportSecurity.HTTP
}
