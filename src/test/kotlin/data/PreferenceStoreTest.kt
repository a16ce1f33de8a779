/*
 * Checks that a preference's changes flow gives its current value first and then only its own
 * later changes: a write to another key emits nothing on it.
 */
package data

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tachiyomi.core.common.preference.PreferenceStore
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

@RunWith(RobolectricTestRunner::class)
class PreferenceStoreTest {
    @Test
    fun aChangeReachesThePreferencesFlow() = runBlocking {
        val pref = Injekt.get<PreferenceStore>().getBoolean("optimized_colorization", false)
        val other = Injekt.get<PreferenceStore>().getBoolean("standard_output_optimization", false)
        // The channel is unlimited, so the collector's send never suspends and every emission is
        // kept for counting.
        val values = Channel<Boolean>(Channel.UNLIMITED)
        val job = launch { pref.changes().collect { values.send(it) } }
        assertEquals(false, values.receive())
        // Gives the collector time to reach collect before the writes.
        repeat(5) { yield() }
        other.set(true)
        pref.set(true)
        assertEquals(true, withTimeout(5000) { values.receive() })
        // Only one value arrived after the current one, so the other key's write added nothing and
        // the write was not delivered twice.
        assertEquals(null, values.tryReceive().getOrNull())
        job.cancel()
    }
}
