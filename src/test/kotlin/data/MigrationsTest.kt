/*
 * Checks the app's preference migrations. On a fresh install, startup has already given the app an
 * installation id and set no other preferences. An upgrade runs each version step exactly once,
 * and the installation id survives the upgrade.
 */
package data

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import priverix.core.migration.Migrator
import tachiyomi.core.common.preference.Preference
import tachiyomi.core.common.preference.PreferenceStore
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

@RunWith(RobolectricTestRunner::class)
class MigrationsTest {
    private val store: PreferenceStore = Injekt.get()
    /**
     * An app-state key whose value should be a UUID in text form once the migrator has run.
     */
    private val installationId = store.getString(Preference.appStateKey("installation_id"), "")
    /**
     * The default reading mode. It stays unset on a fresh install, and the version step sets it.
     */
    private val readingMode = store.getInt("pref_default_reading_mode_key", 1)

    @Test
    fun freshInstallGetsAnInstallationIdOnly() {
        // App.onCreate ran the migrator on this fresh install.
        assertTrue(installationId.get().matches(Regex("\\p{XDigit}{8}(-\\p{XDigit}{4}){3}-\\p{XDigit}{12}")))
        assertFalse(readingMode.isSet())
    }

    @Test
    fun upgradeRunsEachVersionStepOnce() = runBlocking {
        val id = installationId.get()
        // Pretends the last installed version code was 82, so migrate runs the steps after it and
        // returns true. One of those steps sets the reading mode to 5.
        store.getInt(Preference.appStateKey("last_version_code"), 0).set(82)
        assertTrue(Migrator.migrate(store))
        assertEquals(5, readingMode.get())

        readingMode.set(2)
        // A second run does not repeat that step, so the user's value 2 stays and the installation
        // id is kept.
        Migrator.migrate(store)
        assertEquals(2, readingMode.get())
        assertEquals(id, installationId.get())
    }
}
