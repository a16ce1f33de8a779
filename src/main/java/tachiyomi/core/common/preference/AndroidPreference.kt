/*
 * Implements Preference on top of SharedPreferences, with one subclass per stored type that
 * supplies only how to read and how to write a value under the key. Reads go through get, which
 * falls back to the default. Writes turn write's editor action into a single edit that is
 * committed with apply. Change notifications come from a flow of changed keys shared across
 * preferences, which each preference filters down to its own key and maps back to a fresh read, so
 * observers always see the value as the store holds it.
 */
package tachiyomi.core.common.preference

import android.content.SharedPreferences
import android.content.SharedPreferences.Editor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

/**
 * A [Preference] stored under [key]; its flow follows the store's [keyFlow] (a null key means
 * the whole store was cleared).
 */
sealed class AndroidPreference<T>(
    private val preferences: SharedPreferences,
    private val keyFlow: Flow<String?>,
    private val key: String,
    private val defaultValue: T,
) : Preference<T> {

    abstract fun read(preferences: SharedPreferences, key: String, defaultValue: T): T

    /**
     * Returns an editor action rather than writing directly, so set can run it inside one edit()
     * and commit it in one apply.
     */
    abstract fun write(key: String, value: T): Editor.() -> Unit

    override fun key(): String = key

    override fun get(): T = try {
        read(preferences, key, defaultValue)
    } catch (e: ClassCastException) {
        // A ClassCastException means the key holds a value of another type, e.g. an Int read by
        // LongPrimitive; the entry is removed so later reads return the default without throwing
        // again.
        delete()
        defaultValue
    }

    override fun set(value: T) {
        // apply commits to disk asynchronously, while the value seen by a following get is already
        // the new one.
        preferences.edit().apply(write(key, value)).apply()
    }

    override fun isSet(): Boolean = preferences.contains(key)

    override fun delete() {
        preferences.edit().remove(key).apply()
    }

    override fun defaultValue(): T = defaultValue

    /**
     * onStart emits the key once so the current value comes first; null keys also trigger a
     * reread, and conflate keeps only the latest value for a slow collector.
     */
    override fun changes(): Flow<T> = keyFlow
        .filter { it == key || it == null }
        .onStart { emit(key) }
        .map { get() }
        .conflate()

    /**
     * Eager sharing starts collecting at once and takes get() as the initial value, so value is
     * correct before the first emission arrives.
     */
    override fun stateIn(scope: CoroutineScope): StateFlow<T> =
        changes().stateIn(scope, SharingStarted.Eagerly, get())

    class StringPrimitive(preferences: SharedPreferences, keyFlow: Flow<String?>, key: String, default: String) :
        AndroidPreference<String>(preferences, keyFlow, key, default) {
        override fun read(preferences: SharedPreferences, key: String, defaultValue: String): String =
            preferences.getString(key, defaultValue) ?: defaultValue
        override fun write(key: String, value: String): Editor.() -> Unit = { putString(key, value) }
    }

    class LongPrimitive(preferences: SharedPreferences, keyFlow: Flow<String?>, key: String, default: Long) :
        AndroidPreference<Long>(preferences, keyFlow, key, default) {
        override fun read(preferences: SharedPreferences, key: String, defaultValue: Long): Long =
            preferences.getLong(key, defaultValue)
        override fun write(key: String, value: Long): Editor.() -> Unit = { putLong(key, value) }
    }

    class IntPrimitive(preferences: SharedPreferences, keyFlow: Flow<String?>, key: String, default: Int) :
        AndroidPreference<Int>(preferences, keyFlow, key, default) {
        override fun read(preferences: SharedPreferences, key: String, defaultValue: Int): Int =
            preferences.getInt(key, defaultValue)
        override fun write(key: String, value: Int): Editor.() -> Unit = { putInt(key, value) }
    }

    class FloatPrimitive(preferences: SharedPreferences, keyFlow: Flow<String?>, key: String, default: Float) :
        AndroidPreference<Float>(preferences, keyFlow, key, default) {
        override fun read(preferences: SharedPreferences, key: String, defaultValue: Float): Float =
            preferences.getFloat(key, defaultValue)
        override fun write(key: String, value: Float): Editor.() -> Unit = { putFloat(key, value) }
    }

    class BooleanPrimitive(preferences: SharedPreferences, keyFlow: Flow<String?>, key: String, default: Boolean) :
        AndroidPreference<Boolean>(preferences, keyFlow, key, default) {
        override fun read(preferences: SharedPreferences, key: String, defaultValue: Boolean): Boolean =
            preferences.getBoolean(key, defaultValue)
        override fun write(key: String, value: Boolean): Editor.() -> Unit = { putBoolean(key, value) }
    }

    class StringSetPrimitive(
        preferences: SharedPreferences,
        keyFlow: Flow<String?>,
        key: String,
        default: Set<String>,
    ) : AndroidPreference<Set<String>>(preferences, keyFlow, key, default) {
        override fun read(preferences: SharedPreferences, key: String, defaultValue: Set<String>): Set<String> =
            preferences.getStringSet(key, defaultValue) ?: defaultValue
        override fun write(key: String, value: Set<String>): Editor.() -> Unit = { putStringSet(key, value) }
    }

    class Object<T>(
        preferences: SharedPreferences,
        keyFlow: Flow<String?>,
        key: String,
        default: T,
        val serializer: (T) -> String,
        val deserializer: (String) -> T,
    ) : AndroidPreference<T>(preferences, keyFlow, key, default) {
        /**
         * The raw string is read with a null default so a missing key is told apart; both a
         * missing key and a deserializer that throws give defaultValue.
         */
        override fun read(preferences: SharedPreferences, key: String, defaultValue: T): T =
            preferences.getString(key, null)?.let { runCatching { deserializer(it) }.getOrDefault(defaultValue) } ?: defaultValue
        override fun write(key: String, value: T): Editor.() -> Unit = { putString(key, serializer(value)) }
    }
}
