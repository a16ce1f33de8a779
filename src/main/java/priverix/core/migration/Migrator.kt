package priverix.core.migration

import priverix.core.migration.migrations.InstallationIdMigration
import priverix.core.migration.migrations.IrohaReaderDefaultMigration
import tachiyomi.core.common.preference.Preference
import tachiyomi.core.common.preference.PreferenceStore

/** The app's version code: migrations up to it run. */
const val APP_VERSION_CODE = 83

/** The app's migration steps. */
val migrations: List<Migration> = listOf(
    InstallationIdMigration(),
    IrohaReaderDefaultMigration(),
)

/**
 * Runs, in version order, the steps above the last version the app started with (the
 * [Migration.ALWAYS] ones on every start), then records [currentVersion]. A fresh install only
 * records its version and runs the ALWAYS steps.
 */
object Migrator {

    suspend fun migrate(
        preferenceStore: PreferenceStore,
        currentVersion: Int = APP_VERSION_CODE,
        migrations: List<Migration> = priverix.core.migration.migrations,
    ): Boolean {
        val lastVersionPref = preferenceStore.getInt(Preference.appStateKey("last_version_code"), 0)
        val lastVersion = lastVersionPref.get()
        val fresh = lastVersion == 0
        val context = MigrationContext()
        val steps = migrations
            .filter { it.version == Migration.ALWAYS || (!fresh && it.version > lastVersion && it.version <= currentVersion) }
            .sortedBy { it.version }
        var ok = true
        for (step in steps) {
            ok = step(context) && ok
        }
        lastVersionPref.set(currentVersion)
        return ok
    }
}
