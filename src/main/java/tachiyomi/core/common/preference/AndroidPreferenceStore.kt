/*
 * Implements PreferenceStore by creating a new typed AndroidPreference for each request, all
 * backed by the same SharedPreferences and the same key-change flow. A preference object holds no
 * value of its own: every get reads the store, so two objects made for the same key return the
 * same value.
 */
package tachiyomi.core.common.preference

import android.content.Context
import android.content.SharedPreferences
import tachiyomi.core.common.preference.AndroidPreference.BooleanPrimitive
import tachiyomi.core.common.preference.AndroidPreference.FloatPrimitive
import tachiyomi.core.common.preference.AndroidPreference.IntPrimitive
import tachiyomi.core.common.preference.AndroidPreference.LongPrimitive
import tachiyomi.core.common.preference.AndroidPreference.Object
import tachiyomi.core.common.preference.AndroidPreference.StringPrimitive
import tachiyomi.core.common.preference.AndroidPreference.StringSetPrimitive

/** The app's [PreferenceStore], kept in the app's default SharedPreferences. */
class AndroidPreferenceStore(
    context: Context,
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE),
) : PreferenceStore {

    /**
     * Read once here and shared by every preference this store creates.
     */
    private val keyFlow = sharedPreferences.keyFlow

    /**
     * Nothing is cached; asking for a key with a type other than the stored one makes get delete
     * the entry and return the default.
     */
    override fun getString(key: String, defaultValue: String): Preference<String> =
        StringPrimitive(sharedPreferences, keyFlow, key, defaultValue)

    override fun getLong(key: String, defaultValue: Long): Preference<Long> =
        LongPrimitive(sharedPreferences, keyFlow, key, defaultValue)

    override fun getInt(key: String, defaultValue: Int): Preference<Int> =
        IntPrimitive(sharedPreferences, keyFlow, key, defaultValue)

    override fun getFloat(key: String, defaultValue: Float): Preference<Float> =
        FloatPrimitive(sharedPreferences, keyFlow, key, defaultValue)

    override fun getBoolean(key: String, defaultValue: Boolean): Preference<Boolean> =
        BooleanPrimitive(sharedPreferences, keyFlow, key, defaultValue)

    override fun getStringSet(key: String, defaultValue: Set<String>): Preference<Set<String>> =
        StringSetPrimitive(sharedPreferences, keyFlow, key, defaultValue)

    /**
     * serializer and deserializer must round-trip: a stored string the deserializer rejects reads
     * back as defaultValue.
     */
    override fun <T> getObject(
        key: String,
        defaultValue: T,
        serializer: (T) -> String,
        deserializer: (String) -> T,
    ): Preference<T> = Object(sharedPreferences, keyFlow, key, defaultValue, serializer, deserializer)
}
