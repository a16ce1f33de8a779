/*
 * Plain declarations of the settings pieces the tree's settings rows and handlers call, whose
 * owning screens are not in the tree (see README, "Fragments"). Each does only what its callers
 * need.
 */
package eu.kanade.presentation.more.settings.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import cafe.adriel.voyager.navigator.Navigator
import eu.kanade.presentation.more.settings.widget.TextPreferenceWidget
import eu.kanade.presentation.util.Screen
import eu.kanade.tachiyomi.data.connections.ConnectionsService
import tachiyomi.i18n.MR
import tachiyomi.presentation.core.i18n.stringResource

/**
 * A row showing [value]; tapping it opens a dialog whose text field hands the typed text to
 * [onValueChanged] on OK.
 */
@Composable
fun EditTextPreference(
    title: String,
    subtitle: String? = null,
    value: String,
    onValueChanged: (String) -> Unit,
) {
    var editing by remember { mutableStateOf(false) }
    TextPreferenceWidget(
        title = title,
        subtitle = subtitle ?: value,
        onPreferenceClick = { editing = true },
    )
    if (editing) {
        var text by remember { mutableStateOf(value) }
        AlertDialog(
            onDismissRequest = { editing = false },
            title = { Text(text = title) },
            text = { OutlinedTextField(value = text, onValueChange = { text = it }, label = { Text(text = title) }) },
            confirmButton = {
                TextButton(
                    onClick = {
                        onValueChanged(text)
                        editing = false
                    },
                ) { Text(text = stringResource(MR.strings.action_ok)) }
            },
            dismissButton = {
                TextButton(onClick = { editing = false }) { Text(text = stringResource(MR.strings.action_cancel)) }
            },
        )
    }
}

/**
 * A row showing the title of [value]; tapping it opens a dialog listing [values] to pick from.
 */
@Composable
fun ListPreference(
    value: String,
    onValueChange: (String) -> Unit,
    values: List<String>,
    titleProvider: (String) -> String,
    title: String,
) {
    var picking by remember { mutableStateOf(false) }
    TextPreferenceWidget(title = title, subtitle = titleProvider(value), onPreferenceClick = { picking = true })
    if (picking) {
        AlertDialog(
            onDismissRequest = { picking = false },
            title = { Text(text = title) },
            text = {
                Column {
                    values.forEach { entry ->
                        TextPreferenceWidget(
                            title = titleProvider(entry),
                            widget = { RadioButton(selected = entry == value, onClick = null) },
                            onPreferenceClick = {
                                onValueChange(entry)
                                picking = false
                            },
                        )
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = { picking = false }) { Text(text = stringResource(MR.strings.action_cancel)) }
            },
        )
    }
}

/**
 * The DNS-over-HTTPS row; the provider choice belongs to a screen not in the tree.
 */
@Composable
fun DnsPreferenceWidget(title: String) {
    TextPreferenceWidget(title = title)
}

/**
 * The Discord account rows; the account list belongs to a screen not in the tree.
 */
@Composable
fun DiscordSettingsItems() = Unit

/**
 * The dialog asking to log out of [service].
 */
data class LogoutConnectionDialog(val service: ConnectionsService)

object SettingsDiscordScreen : Screen() {
    @Composable
    override fun Content() = Unit
}

object DiscordAccountsScreen : Screen() {
    @Composable
    override fun Content() = Unit
}

/**
 * The E-Hentai settings; only the dialog states its handlers read.
 */
object SettingsEhScreen {
    class FrontPageCategoriesDialogState(
        val doujinshi: Boolean = false,
        val manga: Boolean = false,
        val artistCg: Boolean = false,
        val gameCg: Boolean = false,
        val western: Boolean = false,
        val nonH: Boolean = false,
        val imageSet: Boolean = false,
        val cosplay: Boolean = false,
        val asianPorn: Boolean = false,
        val misc: Boolean = false,
    )

    class LanguageDialogState(
        val japanese: RowState = RowState(),
        val english: RowState = RowState(),
        val chinese: RowState = RowState(),
        val dutch: RowState = RowState(),
        val french: RowState = RowState(),
        val german: RowState = RowState(),
        val hungarian: RowState = RowState(),
        val italian: RowState = RowState(),
        val korean: RowState = RowState(),
        val polish: RowState = RowState(),
        val portuguese: RowState = RowState(),
        val russian: RowState = RowState(),
        val spanish: RowState = RowState(),
        val thai: RowState = RowState(),
        val vietnamese: RowState = RowState(),
        val notAvailable: RowState = RowState(),
        val other: RowState = RowState(),
    ) {
        /**
         * One language: whether its original, translated and rewritten galleries are chosen.
         */
        class RowState(
            var original: ColumnState = ColumnState(false),
            var translated: ColumnState = ColumnState(false),
            var rewrite: ColumnState = ColumnState(false),
        )

        data class ColumnState(val checked: Boolean)
    }
}

/**
 * The text of one dialog entry when the entries are joined into the stored setting.
 */
class SettingsEntryText(private val classId: Int) : (Any?) -> CharSequence {
    override fun invoke(entry: Any?): CharSequence = entry.toString()
}

/**
 * Opens the backup screens from the data settings row; those screens are not in the tree.
 */
class SettingsNavigatorCallback(private val navigator: Navigator, private val classId: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}

/**
 * The data settings' "restore backup" button: opens the file picker for any file type.
 */
class RestoreBackupCallback(
    private val classId: Int,
    private val context: android.content.Context,
    private val launcher: androidx.activity.compose.ManagedActivityResultLauncher<Any?, Any?>,
) : (Any?) -> Unit {
    override fun invoke(checked: Any?) = SettingsLauncherAction(launcher, 1).invoke()
}

/**
 * The settings search results for [query]; the search index is not in the tree, so nothing is
 * listed.
 */
@Suppress("UNUSED_PARAMETER")
fun SearchResult(
    query: String,
    searchableSettings: Any?,
    listState: androidx.compose.foundation.lazy.LazyListState,
    contentPadding: androidx.compose.foundation.layout.PaddingValues,
    onItemClick: (Any?) -> Unit,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) = Unit
