/*
 * Builds the colorization settings page as a list of preference groups: processing switches with a
 * remote job limit slider, a storage cleanup switch, links to the cloud connection, cloud backup
 * and analytics screens, and a benchmark CSV export. Every toggle reads and writes a key in the
 * preference store held by the injected ConnectionsPreferences, so values persist beyond this
 * screen. Navigation entries push other screens onto the current Voyager navigator. The export
 * entry first opens a system document picker, then hands the chosen URI to
 * ColorizationBenchmarkExporter on a coroutine tied to this composition.
 */
package eu.kanade.presentation.more.settings.screen

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext

import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import dev.icerock.moko.resources.StringResource

import eu.kanade.domain.connections.service.ConnectionsPreferences
import eu.kanade.presentation.more.settings.Preference
import eu.kanade.tachiyomi.data.colorization.ColorizationBenchmarkExporter
import eu.kanade.tachiyomi.data.colorization.ColorizationRepository
import eu.kanade.tachiyomi.ui.colorization.ColorizationAnalyticsScreen
import eu.kanade.tachiyomi.util.system.toast

import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch

import tachiyomi.i18n.kmk.KMR
import tachiyomi.presentation.core.i18n.stringResource
import tachiyomi.presentation.core.util.collectAsState

import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * As a SearchableSettings singleton it holds no state of its own, and every value is read from the
 * preference store on each composition.
 */
object SettingsColorizationScreen : SearchableSettings {

    @Composable
    @ReadOnlyComposable
    override fun getTitleRes(): StringResource = KMR.strings.pref_category_colorization

    /**
     * Must run during composition, since every local below is remembered or read from a
     * composition local; strings are resolved here because the click and result lambdas run
     * outside composition.
     */
    @Composable
    override fun getPreferences(): List<Preference> {
        // Remembered so the injected instance is looked up once for this composition site rather
        // than on every recomposition.
        val connectionsPreferences = remember { Injekt.get<ConnectionsPreferences>() }
        // Collected as state so the slider recomposes when the stored value changes; the key and
        // the default of 6 must match the getInt call in onValueChanged, or reads and writes would
        // use different entries.
        val maximumJobs by connectionsPreferences.preferenceStore
            .getInt("maximum_remote_colorization_jobs", 6)
            .collectAsState()
        // Throws if no Voyager navigator is provided above this composable.
        val navigator = LocalNavigator.currentOrThrow
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // Remembered so the same exporter survives recompositions and is still the one used when
        // the picker returns.
        val exporter = remember { ColorizationBenchmarkExporter(Injekt.get<ColorizationRepository>()) }
        // Resolved now because stringResource is composable and cannot be called inside the
        // coroutine that shows the toast.
        val exportedMessage = stringResource(KMR.strings.colorization_benchmarks_exported)
        // Opens the system create-document picker for a text/csv file, with the suggested name
        // passed to launch below; a null uri means the picker was dismissed, so nothing is
        // exported.
        val exportLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.CreateDocument("text/csv"),
        ) { uri ->
            if (uri != null) {
                // Runs on the composition's scope, so the export is cancelled if this screen
                // leaves composition, and the toast appears only after export returns.
                scope.launch {
                    exporter.export(context, uri)
                    context.toast(exportedMessage)
                }
            }
        }

        // Groups appear in this order, and the slider offers values from 2 to 20 around the stored
        // default of 6.
        return listOf(
            Preference.PreferenceGroup(
                title = stringResource(KMR.strings.colorization_processing),
                preferenceItems =
                    persistentListOf(
                        Preference.PreferenceItem.SwitchPreference(
                            pref = connectionsPreferences.preferenceStore.getBoolean("optimized_colorization", false),
                            title = stringResource(KMR.strings.colorization_optimized_mode),
                            subtitle = stringResource(KMR.strings.colorization_optimized_mode_summary),
                        ),
                        Preference.PreferenceItem.SwitchPreference(
                            pref = connectionsPreferences.preferenceStore.getBoolean("standard_output_optimization", false),
                            title = stringResource(KMR.strings.colorization_standard_output_optimization),
                            subtitle = stringResource(KMR.strings.colorization_standard_output_optimization_summary),
                        ),
                        Preference.PreferenceItem.SliderPreference(
                            value = maximumJobs,
                            title = stringResource(KMR.strings.colorization_maximum_remote_jobs),
                            subtitle = stringResource(KMR.strings.colorization_maximum_remote_jobs_summary),
                            valueRange = 2..20,
                            onValueChanged = {
                                connectionsPreferences.preferenceStore
                                    .getInt("maximum_remote_colorization_jobs", 6)
                                    .set(it)
                            },
                        ),
                    ),
            ),
            Preference.PreferenceGroup(
                title = stringResource(KMR.strings.colorization_storage_cleanup),
                preferenceItems =
                    persistentListOf(
                        Preference.PreferenceItem.SwitchPreference(
                            pref = connectionsPreferences.preferenceStore.getBoolean("auto_delete_original_after_colorization", false),
                            title = stringResource(KMR.strings.colorization_auto_delete_original),
                            subtitle = stringResource(KMR.strings.colorization_auto_delete_original_summary),
                        ),
                    ),
            ),
            Preference.PreferenceGroup(
                title = stringResource(KMR.strings.pref_category_cloud_connection),
                preferenceItems =
                    persistentListOf(
                        Preference.PreferenceItem.TextPreference(
                            title = stringResource(KMR.strings.colorization_configure_server_connection),
                            subtitle = stringResource(KMR.strings.pref_cloud_connection_summary),
                            onClick = { navigator.push(SettingsCloudConnectionScreen) },
                        ),
                    ),
            ),
            Preference.PreferenceGroup(
                title = stringResource(KMR.strings.pref_category_cloud_backup),
                preferenceItems =
                    persistentListOf(
                        Preference.PreferenceItem.TextPreference(
                            title = stringResource(KMR.strings.colorization_configure_cloud_backup),
                            subtitle = stringResource(KMR.strings.pref_cloud_backup_summary),
                            onClick = { navigator.push(SettingsCloudBackupScreen) },
                        ),
                    ),
            ),
            Preference.PreferenceGroup(
                title = stringResource(KMR.strings.colorization_analytics),
                preferenceItems =
                    persistentListOf(
                        Preference.PreferenceItem.TextPreference(
                            title = stringResource(KMR.strings.colorization_view_analytics),
                            onClick = { navigator.push(ColorizationAnalyticsScreen) },
                        ),
                        Preference.PreferenceItem.TextPreference(
                            title = stringResource(KMR.strings.colorization_export_benchmarks),
                            onClick = { exportLauncher.launch(ColorizationBenchmarkExporter.fileName()) },
                        ),
                    ),
            ),
        )
    }
}
