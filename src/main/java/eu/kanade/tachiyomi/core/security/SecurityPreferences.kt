package eu.kanade.tachiyomi.core.security

import tachiyomi.core.common.preference.PreferenceStore

/**
 * Security settings. Only the database encryption switch the settings handler sets.
 */
class SecurityPreferences(private val preferenceStore: PreferenceStore) {
    fun encryptDatabase() = preferenceStore.getBoolean("encrypt_database", false)
}
