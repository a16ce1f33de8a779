/*
 * Defines standalone composable row lambdas that each draw one labelled settings entry with a
 * localized title and, in some rows, a localized subtitle. Most rows are static
 * `TextPreferenceWidget`s with no shared state, so they can be composed in any order or on their
 * own. The freeze-folder edit row is the only one that keeps state, and that state stays inside
 * the row.
 */
package eu.kanade.presentation.more.settings.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import eu.kanade.presentation.more.settings.widget.TextPreferenceWidget
import tachiyomi.i18n.MR
import tachiyomi.presentation.core.i18n.stringResource

val ehSaveTagsRow: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.pref_eh_save_tags),
        onPreferenceClick = {},
    )
}

val dumpBackupRow: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.pref_dump_backup),
        subtitle = stringResource(MR.strings.pref_dump_backup_summary),
    )
}

val ehFreezeFolderRow: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.pref_eh_freeze_folder),
    )
}

val ehUnfreezeFolderRow: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.pref_eh_unfreeze_folder),
    )
}

val restoreBackupRow: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.pref_restore_backup),
    )
}

val restartAppRow: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.restart_app),
        subtitle = stringResource(MR.strings.restart_app_summary),
    )
}

/**
 * `folder` is remembered local state, so it survives recomposition but starts empty each time the
 * row enters composition, and it is not written to any preference here. Its current value is
 * passed as a format argument to the title string, so the title is rebuilt with each edit: typing
 * "abc" recomposes the title with "abc" as the argument.
 */
val ehFreezeFolderEditRow: @Composable () -> Unit = {
    var folder by remember { mutableStateOf("") }

    EditTextPreference(
        title = stringResource(MR.strings.pref_eh_freeze_folder, folder),
        value = folder,
        onValueChanged = { folder = it },
    )
}

val clearTagSuggestionsCacheRow: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.pref_clear_tag_suggestions_cache),
        subtitle = stringResource(MR.strings.pref_clear_tag_suggestions_cache_summary),
        onPreferenceClick = {},
    )
}
