package eu.kanade.presentation.more.settings.screen

import androidx.compose.runtime.Composable
import eu.kanade.presentation.more.settings.widget.TextPreferenceWidget
import tachiyomi.i18n.MR
import tachiyomi.presentation.core.i18n.stringResource

val lambda1460083732: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.pref_library_storage),
        subtitle = stringResource(MR.strings.pref_library_storage_summary),
    )
}

/**
 * Subtitle is passed as null here, unlike the library storage row above.
 */
val lambda1667027065: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.pref_save_backup),
        subtitle = null,
    )
}

val lambda79619632: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.pref_restore_backup),
        subtitle = null,
    )
}

val lambda422888317: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.pref_eh_import_favorites),
    )
}

val lambda1063323476: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.pref_eh_import_exported_favorites),
    )
}

/**
 * The not-logged-in message is used as the title, with no subtitle.
 */
val lambda1353627190: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.pref_eh_invalid_fav_not_logged_in),
        subtitle = null,
    )
}

val lambda196094900: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.pref_eh_clear_cookies),
    )
}

val lambda129841937: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.pref_clear_database),
        subtitle = stringResource(MR.strings.pref_clear_database_summary),
    )
}

/**
 * This uses the same title string as lambda422888317, so the two rows look identical.
 */
val lambda1635138879: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.pref_eh_import_favorites),
    )
}

/**
 * This uses the same title string as lambda196094900, so the two rows look identical.
 */
val lambda2011235647: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.pref_eh_clear_cookies),
    )
}

val lambda1266983174: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.pref_debug_info),
        subtitle = stringResource(MR.strings.pref_debug_info_summary),
    )
}

val lambda556204089: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.pref_debug_gpu),
        subtitle = stringResource(MR.strings.pref_debug_gpu_summary),
    )
}

val lambda1084620627: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.pref_invalidate_download_cache),
        subtitle = stringResource(MR.strings.pref_invalidate_download_cache_summary),
    )
}
