/*
 * Defines composable rows for Discord and E-Hentai settings. The Discord RPC row gets
 * `TrackPreferences` from Injekt and mirrors its stored flag in a switch, writing every toggle
 * back. The title and category rows are edit-text fields. Each one reads its preference from the
 * `browse` package as collected state and writes edits straight back, so the field follows the
 * stored value. The category row rewrites blank input before saving. The manage-favorites and
 * enhanced-view rows are static text. No row depends on another, so they can be composed in any
 * order.
 */
package eu.kanade.presentation.more.settings.screen

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import eu.kanade.domain.track.service.TrackPreferences
import eu.kanade.presentation.more.settings.widget.TextPreferenceWidget
import tachiyomi.i18n.MR
import tachiyomi.i18n.aniyomi.AYMR
import tachiyomi.presentation.core.i18n.stringResource
import tachiyomi.presentation.core.util.collectAsState
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * The stored flag is read only once, when `remember` first runs, so a change made to the
 * preference elsewhere is not shown until the row re-enters composition. Each toggle updates the
 * local state first and then stores that same value, which keeps the switch and the preference
 * equal.
 */
val discordRpcRow: @Composable () -> Unit = {
    val trackPreferences = Injekt.get<TrackPreferences>()
    var discordRpc by remember { mutableStateOf(trackPreferences.discordRPCStatus().get()) }
    TextPreferenceWidget(
        title = stringResource(AYMR.strings.discord_rpc_enable),
        widget = {
            Switch(
                checked = discordRpc,
                onCheckedChange = {
                    discordRpc = it
                    trackPreferences.discordRPCStatus().set(discordRpc)
                },
            )
        },
    )
}

/**
 * This is a static row with no click handler.
 */
val ehManageFavoritesRow: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.pref_eh_manage_favorites),
    )
}

/**
 * The subtitle is a literal string, not a resource, so it is not translated.
 */
val ehEnhancedViewRow: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.pref_eh_enhanced_e_hentai_view),
        subtitle = "(E-Hentai only)",
    )
}

/**
 * Every edit is stored without comparing it to the current value, and the handler always returns
 * true. The Japanese and romanized title rows follow the same pattern, each with its own
 * preference.
 */
val ehJapaneseTitleRow: @Composable () -> Unit = {
    EditTextPreference(
        title = stringResource(MR.strings.pref_eh_jpn_title),
        subtitle = stringResource(MR.strings.pref_eh_jpn_summary),
        value = eu.kanade.presentation.more.settings.screen.browse.ehTitleJapanese().collectAsState().value,
        onValueChanged = {
            eu.kanade.presentation.more.settings.screen.browse.ehTitleJapanese()
                .set(it)
            true
        },
    )
}

/**
 * The value is collected as state from `ehTitleOption`, so an external change to that preference
 * updates the field.
 */
val ehRomanizedTitleRow: @Composable () -> Unit = {
    EditTextPreference(
        title = stringResource(MR.strings.pref_eh_romanized_title),
        subtitle = stringResource(MR.strings.pref_eh_romanized_summary),
        value = eu.kanade.presentation.more.settings.screen.browse.ehTitleOption().collectAsState().value,
        onValueChanged = {
            eu.kanade.presentation.more.settings.screen.browse.ehTitleOption()
                .set(it)
            true
        },
    )
}

/**
 * Blank input is checked with `isNotBlank`, so empty text and whitespace-only text such as "   "
 * are both stored as the default string "%c". Any other input, for example "abc", is stored
 * exactly as typed, including leading and trailing spaces.
 */
val ehCategoryFormatRow: @Composable () -> Unit = {
    EditTextPreference(
        title = stringResource(MR.strings.pref_eh_category_format_title),
        subtitle = stringResource(MR.strings.pref_eh_category_format_summary),
        value = eu.kanade.presentation.more.settings.screen.browse.ehCategoryFormat().collectAsState().value,
        onValueChanged = {
            // A blank format falls back to the category placeholder
            eu.kanade.presentation.more.settings.screen.browse.ehCategoryFormat()
                .set(it.takeIf(String::isNotBlank) ?: "%c")
            true
        },
    )
}
