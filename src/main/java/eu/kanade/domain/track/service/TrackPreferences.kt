package eu.kanade.domain.track.service

import tachiyomi.core.common.preference.PreferenceStore

/**
 * Tracking settings. Only the Discord presence switch the settings row reads.
 */
class TrackPreferences(private val preferenceStore: PreferenceStore) {
    fun discordRPCStatus() = preferenceStore.getBoolean("pref_discord_rpc", false)
}
