package tachiyomi.core.common.preference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** One stored setting: its current value, writes, and a flow of its values. */
interface Preference<T> {

    fun key(): String

    fun get(): T

    fun set(value: T)

    fun isSet(): Boolean

    fun delete()

    fun defaultValue(): T

    /** The current value, then every value it takes. */
    fun changes(): Flow<T>

    fun stateIn(scope: CoroutineScope): StateFlow<T>

    companion object {
        /** Keys of values the app keeps for itself rather than settings a user chose. */
        fun appStateKey(key: String): String = APP_STATE_PREFIX + key

        fun isAppState(key: String): Boolean = key.startsWith(APP_STATE_PREFIX)

        private const val APP_STATE_PREFIX = "__APP_STATE_"
    }
}
