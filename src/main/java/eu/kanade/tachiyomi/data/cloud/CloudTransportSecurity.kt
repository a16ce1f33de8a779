/*
 * Names the transport an endpoint uses; the backup manager flags HTTP as insecure.
 */
package eu.kanade.tachiyomi.data.cloud

enum class CloudTransportSecurity {
    HTTPS,
    HTTP,
}
