/*
 * Plain declarations of the E-Hentai settings values the tree's settings rows read; their
 * screen is not in the tree (see README, "Fragments").
 */
package eu.kanade.presentation.more.settings.screen.browse

import eu.kanade.domain.base.BasePreferences
import tachiyomi.core.common.preference.Preference
import tachiyomi.core.common.preference.PreferenceStore
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * The E-Hentai proxy instances by name; the empty name is the default instance.
 */
val exhProxies: Map<String, String> = mapOf("" to "")

class ExhProxyPreferences(private val preferenceStore: PreferenceStore) {
    fun proxyBaseUrl(): Preference<String> = preferenceStore.getString("proxy_base_url", "")
}

val preferences: ExhProxyPreferences
    get() = ExhProxyPreferences(store())

fun ehTitleJapanese(): Preference<String> = store().getString("eh_title_japanese", "")

fun ehTitleOption(): Preference<String> = store().getString("eh_title_option", "")

fun ehCategoryFormat(): Preference<String> = store().getString("eh_category_format", "%c")

private fun store(): PreferenceStore = Injekt.get<BasePreferences>().preferenceStore
