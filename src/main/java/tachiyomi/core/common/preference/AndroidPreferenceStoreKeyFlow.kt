/*
 * Turns SharedPreferences change callbacks into a cold flow. Each collector registers its own
 * listener, and that listener is removed when collection stops.
 */
package tachiyomi.core.common.preference

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * A flow from a [SharedPreferences].
 *
 * Emits a [String] with the key that has changed when a preference value changes.
 */
internal val SharedPreferences.keyFlow: Flow<String?>
    get() = callbackFlow {
        // trySend never suspends, so a key is dropped if the channel buffer is full. A null key is
        // forwarded as it is.
        val listener =
            SharedPreferences.OnSharedPreferenceChangeListener { _, key: String? ->
                trySend(key)
            }

        registerOnSharedPreferenceChangeListener(listener)

        // Keeps the producer open until the collector cancels, then unregisters the listener so
        // the preferences stop referencing it.
        awaitClose {
            unregisterOnSharedPreferenceChangeListener(listener)
        }
    }
