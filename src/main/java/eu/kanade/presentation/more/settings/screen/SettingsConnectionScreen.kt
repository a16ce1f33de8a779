/*
 * Defines composable rows for connection settings: static text rows, a DNS row, a proxy picker and
 * an editable proxy base URL. The proxy rows read options and values from the `browse` package's
 * `exhProxies` map and `preferences` object. The base-URL row reads its value from the stored
 * preference as observable state and writes edits back only when they differ from what is stored.
 */
package eu.kanade.presentation.more.settings.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import eu.kanade.presentation.more.settings.widget.TextPreferenceWidget
import tachiyomi.core.common.i18n.stringResource
import tachiyomi.i18n.MR
import tachiyomi.i18n.aniyomi.AYMR
import tachiyomi.i18n.kmk.KMR
import tachiyomi.presentation.core.i18n.stringResource
import tachiyomi.presentation.core.util.collectAsState

val exLoadBalancingRow: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.pref_ex_load_balancing),
        subtitle = stringResource(MR.strings.pref_ex_load_balancing_summary),
        onPreferenceClick = {},
    )
}

val dnsOverHttpsRow: @Composable () -> Unit = {
    DnsPreferenceWidget(
        title = stringResource(KMR.strings.pref_ex_dns_over_https),
    )
}

/**
 * The choices are the keys of `exhProxies` in that map's iteration order. `titleProvider` shows
 * the empty key as the localized default-instance label and shows every other key as it is. A
 * `Context` is captured because `titleProvider` is not composable and needs the context-based
 * `stringResource`.
 */
val ehProxyRow: @Composable () -> Unit = {
    val context = LocalContext.current
    ListPreference(
        value = "",
        onValueChange = {},
        values = eu.kanade.presentation.more.settings.screen.browse.exhProxies.keys.toList(),
        titleProvider = { (if (it == "") context.stringResource(AYMR.strings.default_eh_proxy_instance) else it) },
        title = stringResource(AYMR.strings.proxy),
    )
}

/**
 * `collectAsState` keeps the field in step with the stored preference, so a write from anywhere
 * else recomposes this row with the new URL.
 */
val proxyBaseUrlRow: @Composable () -> Unit = {
    EditTextPreference(
        title = stringResource(AYMR.strings.proxy_base_url),
        subtitle = stringResource(AYMR.strings.proxy_base_url_summary),
        value = eu.kanade.presentation.more.settings.screen.browse.preferences.proxyBaseUrl().collectAsState().value,
        onValueChanged = { base ->
            if (base != eu.kanade.presentation.more.settings.screen.browse.preferences.proxyBaseUrl().get()) {
                // Writing only when the text differs from the stored value avoids redundant
                // preference writes. Entering the URL that is already stored leaves the preference
                // untouched.
                eu.kanade.presentation.more.settings.screen.browse.preferences.proxyBaseUrl()
                    .set(base)
                // `true` reports that the new URL was written.
                true
            } else {
                // `false` reports that nothing changed because the entered URL equals the stored
                // one.
                false
            }
        },
    )
}
