/*
 * At migration version 83, writes 5 to the default reading mode preference, replacing whatever
 * value was stored there before.
 */
package priverix.core.migration.migrations

import eu.kanade.tachiyomi.ui.reader.setting.ReaderPreferences
import priverix.core.migration.Migration
import priverix.core.migration.MigrationContext
import uy.kohesive.injekt.Injekt

class IrohaReaderDefaultMigration : Migration {
    override val version: Float = 83f

    override suspend fun invoke(migrationContext: MigrationContext): Boolean {
        // Reports failure when ReaderPreferences is not available from Injekt.
        val preferences = Injekt.getInstanceOrNull<ReaderPreferences>(ReaderPreferences::class.java) ?: return false

        // The default passed to getInt does not matter here, because set always writes 5.
        with (preferences) {
            // Default reading mode flag value 5
            preferenceStore.getInt("pref_default_reading_mode_key", 5).set(5)
        }
        return true
    }
}
