/*
 * Builds the storage transport endpoint from the authenticated session, picking HTTPS or HTTP by
 * the storage URL's scheme and using that URL as origin.
 */
package eu.kanade.tachiyomi.data.cloud.blomp

import eu.kanade.tachiyomi.data.cloud.CloudTransportEndpoint
import eu.kanade.tachiyomi.data.cloud.CloudTransportSecurity

private suspend fun BlompCloudStorageClient.transportEndpoint(): CloudTransportEndpoint {
    val session = authenticatedSession()
    return CloudTransportEndpoint(
        security = if (session.storageUrl.isHttps) CloudTransportSecurity.HTTPS else CloudTransportSecurity.HTTP,
        urlOrigin = session.storageUrl.toString(),
    )
}
