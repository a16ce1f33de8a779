/*
 * Makes sure an installation id exists in the app-state preferences, writing a random one only
 * when the key is unset. Its version is Migration.ALWAYS, so it is offered on every migration run,
 * and the isSet check keeps an existing id.
 */
package priverix.core.migration.migrations

import eu.kanade.domain.base.BasePreferences
import priverix.core.migration.Migration
import priverix.core.migration.MigrationContext
import tachiyomi.core.common.preference.Preference
import uy.kohesive.injekt.Injekt
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

class InstallationIdMigration : Migration {
    override val version: Float = Migration.ALWAYS

    @OptIn(ExperimentalUuidApi::class)
    override suspend fun invoke(migrationContext: MigrationContext): Boolean {
        // Returns false without throwing when BasePreferences is not registered in Injekt.
        val preferenceStore = Injekt.getInstanceOrNull<BasePreferences>(BasePreferences::class.java)
            ?.preferenceStore ?: return false
        val installationIdPref = preferenceStore.getString(Preference.appStateKey("installation_id"), "")

        // Generate the id only once
        if (!installationIdPref.isSet()) {
            // Stored in the hex-dash form, five dash-separated hex groups of 8-4-4-4-12
            // characters.
            installationIdPref.set(Uuid.random().toHexDashString())
        }

        return true
    }
}
