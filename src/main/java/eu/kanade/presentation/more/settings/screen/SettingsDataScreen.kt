/*
 * Defines composable rows for data and storage settings. Each row is a `TextPreferenceWidget` with
 * a localized title and sometimes a localized subtitle. None of these rows passes an
 * `onPreferenceClick` or a trailing widget, and none of them holds state, so each one can be
 * placed anywhere on its own. Some rows pass `subtitle = null` explicitly, which has the same
 * visible result as leaving it out. The two `Copy` rows reuse the titles of earlier rows.
 */
package eu.kanade.presentation.more.settings.screen

import androidx.compose.runtime.Composable
import eu.kanade.presentation.more.settings.widget.TextPreferenceWidget
import tachiyomi.i18n.MR
import tachiyomi.presentation.core.i18n.stringResource

val libraryStorageRow: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.pref_library_storage),
        subtitle = stringResource(MR.strings.pref_library_storage_summary),
    )
}

/**
 * `subtitle` is null, so only the title line is drawn.
 */
val saveBackupButtonLabel: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.pref_save_backup),
        subtitle = null,
    )
}

/**
 * This uses the same title resource as `restoreBackupRow` in the exh dialog file, so both show the
 * same text.
 */
val restoreBackupButtonLabel: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.pref_restore_backup),
        subtitle = null,
    )
}

val importFavoritesRow: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.pref_eh_import_favorites),
    )
}

val importExportedFavoritesRow: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.pref_eh_import_exported_favorites),
    )
}

/**
 * This shows only the not-logged-in message as its title, with no subtitle.
 */
val favoritesNotLoggedInRow: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.pref_eh_invalid_fav_not_logged_in),
        subtitle = null,
    )
}

val clearCookiesRow: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.pref_eh_clear_cookies),
    )
}

val clearDatabaseRow: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.pref_clear_database),
        subtitle = stringResource(MR.strings.pref_clear_database_summary),
    )
}

/**
 * This uses the same title string as importFavoritesRow, so the two rows look identical.
 */
val importFavoritesRowCopy: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.pref_eh_import_favorites),
    )
}

/**
 * This uses the same title string as clearCookiesRow, so the two rows look identical.
 */
val clearCookiesRowCopy: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.pref_eh_clear_cookies),
    )
}

/**
 * The debug rows below pair a title with a summary subtitle and differ only in their string
 * resources.
 */
val debugInfoRow: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.pref_debug_info),
        subtitle = stringResource(MR.strings.pref_debug_info_summary),
    )
}

val debugGpuRow: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.pref_debug_gpu),
        subtitle = stringResource(MR.strings.pref_debug_gpu_summary),
    )
}

/**
 * Like the other rows here, this sets no click handler.
 */
val invalidateDownloadCacheRow: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.pref_invalidate_download_cache),
        subtitle = stringResource(MR.strings.pref_invalidate_download_cache_summary),
    )
}
