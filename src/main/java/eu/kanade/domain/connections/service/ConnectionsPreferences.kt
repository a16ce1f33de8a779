package eu.kanade.domain.connections.service

import tachiyomi.core.common.preference.PreferenceStore

/** Settings of the app's outside connections (the colorization server among them). */
class ConnectionsPreferences(val preferenceStore: PreferenceStore) {
    fun colorizationServerUrl() = preferenceStore.getString("colorization_server_url", "")
    fun colorizationApiToken() = preferenceStore.getString("colorization_api_token", "")
    fun colorizationDiscoveryUrl() = preferenceStore.getString("colorization_discovery_url", "")
}
