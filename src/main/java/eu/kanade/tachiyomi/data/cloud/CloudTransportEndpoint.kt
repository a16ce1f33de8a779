/*
 * Pairs a transport security setting with an identity string for the endpoint.
 */
package eu.kanade.tachiyomi.data.cloud

data class CloudTransportEndpoint(
    val security: CloudTransportSecurity,
    val identity: String,
)
