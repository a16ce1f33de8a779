/*
 * The colorization analytics screen's content, written around the merged lambda pieces of this
 * package: filters (date range with a custom window, title, outcome, sort), the summary as stat
 * cards, the per-stage breakdown, the duration chart, and deletion of the filtered or of all
 * benchmark rows behind a confirmation dialog.
 */
package eu.kanade.presentation.more.colorization

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.komikku.R
import dev.icerock.moko.resources.StringResource
import eu.kanade.tachiyomi.data.colorization.ColorizationAnalyticsFilters
import eu.kanade.tachiyomi.data.colorization.ColorizationBenchmark
import eu.kanade.tachiyomi.data.colorization.ColorizationDateRange
import eu.kanade.tachiyomi.data.colorization.ColorizationOutcomeFilter
import eu.kanade.tachiyomi.data.colorization.ColorizationSortOrder
import eu.kanade.tachiyomi.ui.colorization.ColorizationAnalyticsScreenModel
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Locale
import tachiyomi.i18n.kmk.KMR
import tachiyomi.presentation.core.i18n.stringResource

/**
 * Wraps a raw Android string id as a moko StringResource, so the core stringResource helper can
 * take R.string ids as well as KMR ones.
 */
private fun res(id: Int) = StringResource(id)

/**
 * Builds one lazy column in this order: filters, an optional error line, summary stats, the
 * per-stage breakdown, the duration chart, a record header with two delete buttons, and one line
 * per record. The two delete confirmations sit outside the column and are composed whenever their
 * count state is non-null. Filter changes go up as transform functions, and deletions go up as
 * either the filtered ids or a clear-all call.
 */
@Composable
fun ColorizationAnalyticsContent(
    state: ColorizationAnalyticsScreenModel.State,
    contentPadding: PaddingValues,
    onFiltersChange: ((ColorizationAnalyticsFilters) -> ColorizationAnalyticsFilters) -> Unit,
    onClearFiltered: (List<Long>) -> Unit,
    onClearAll: () -> Unit,
) {
    // A non-null value shows the "delete filtered" confirmation with this number in its message;
    // dismissing resets it to null.
    val filteredCount = remember { mutableStateOf<Int?>(null) }
    // Same as above, for deleting every benchmark row.
    val allCount = remember { mutableStateOf<Int?>(null) }
    // Holds the record picked in the duration chart, kept here so it survives recomposition of the
    // chart section.
    val selected = remember { mutableStateOf<ColorizationBenchmark?>(null) }
    // Every summary cell below reads from this one snapshot of state.
    val summary = state.analytics.summary
    LazyColumn(contentPadding = contentPadding, modifier = Modifier.padding(horizontal = 16.dp)) {
        // The filters get the transform-style callback, so each control describes its change
        // relative to whatever filters it is applied to.
        item { FilterSection(state.filters, state.analytics.mangaTitles, onFiltersChange) }
        if (state.error != null) {
            // Shown only while the state carries an error, with the error inserted into the
            // message.
            item { Text(stringResource(KMR.strings.colorization_analytics_error, state.error), color = MaterialTheme.colorScheme.error) }
        }
        item {
            Section(stringResource(res(R.string.colorization_analytics_summary))) {
                // The StatRowsOrPicker call returns a composable, which the trailing () invokes at
                // once. Outcomes read completed / failed / cancelled in that order, and a missing
                // rate or speed shows "—". A success rate of 87.5 prints as "87.50 %".
                StatRowsOrPicker(
                    0,
                    listOf(
                        stringResource(res(R.string.colorization_analytics_attempts)) to summary.attempts.toString(),
                        stringResource(res(R.string.colorization_analytics_outcomes)) to "${summary.completed} / ${summary.failed} / ${summary.cancelled}",
                        stringResource(res(R.string.colorization_analytics_success_rate)) to (summary.successRate?.let { formatNumber("%", it) } ?: "—"),
                        stringResource(res(R.string.colorization_analytics_mean)) to formatDuration(summary.averageTotalMs),
                        stringResource(res(R.string.colorization_analytics_median)) to formatDuration(summary.medianTotalMs),
                        stringResource(res(R.string.colorization_analytics_gpu_per_page)) to (summary.averageGpuSecondsPerPage?.let { formatNumber("s", it) } ?: "—"),
                        stringResource(KMR.strings.colorization_analytics_upload_speed) to (summary.averageUploadMbps?.let { formatNumber("MB/s", it) } ?: "—"),
                        stringResource(KMR.strings.colorization_analytics_download_speed) to (summary.averageDownloadMbps?.let { formatNumber("MB/s", it) } ?: "—"),
                    ),
                )()
            }
        }
        item {
            Section(stringResource(res(R.string.colorization_analytics_stages))) {
                // Stage names are lowercased with underscores turned to spaces, and the percentage
                // is multiplied by 100. A stage named UPLOAD_WAIT at 0.25 reads "upload wait: …
                // (25.00 %)".
                summary.stages.forEach { metric ->
                    Text("${metric.stage.name.lowercase().replace('_', ' ')}: ${formatDuration(metric.averageMs)} (${formatNumber("%", metric.percentage * 100)})")
                }
            }
        }
        item {
            Section(stringResource(res(R.string.colorization_analytics_durations))) {
                // The chart receives the records in the reverse of the list's current sort order,
                // and the chart's selection lives in the selected state above.
                AnalyticsSectionContent(
                    list = state.analytics.records.reversed(),
                    description = stringResource(res(R.string.colorization_analytics_durations)),
                    selected = selected,
                    axisColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    lineColor = MaterialTheme.colorScheme.primary,
                )()
            }
        }
        item {
            // Shows the filtered count against the total stored count, so a narrowing filter is
            // visible.
            Text(
                stringResource(res(R.string.colorization_analytics_records), state.analytics.records.size, state.totalRecordCount),
                style = MaterialTheme.typography.titleSmall,
            )
            // "Delete filtered" needs at least one record passing the filters; "delete all" needs
            // any stored record, even when the filters hide them all.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = RecordCountAction(state, filteredCount, 0), enabled = state.analytics.records.isNotEmpty()) {
                    Text(stringResource(res(R.string.colorization_analytics_delete_filtered)))
                }
                OutlinedButton(onClick = RecordCountAction(state, allCount, 1), enabled = state.totalRecordCount > 0) {
                    Text(stringResource(res(R.string.colorization_analytics_delete_all)))
                }
            }
        }
        // Each record gets its own lazy item; a record without totalMs shows "—" for its duration.
        state.analytics.records.forEach { record ->
            item {
                Text("${record.mangaTitle} · ${record.chapterTitle}: ${record.outcome}, ${formatDuration(record.totalMs?.toDouble())}", style = MaterialTheme.typography.bodySmall)
            }
        }
    }
    // The ids are rebuilt from the records on each composition, so confirming deletes the records
    // that pass the filters at that moment.
    filteredCount.value?.let { count ->
        val ids = state.analytics.records.map { it.id }
        DeleteConfirmationDialog(
            message = stringResource(res(R.string.colorization_analytics_delete_confirm), count),
            onConfirm = ClearAndInvoke({ onClearFiltered(ids) }, filteredCount, 0),
            onDismiss = { filteredCount.value = null },
        )
    }
    // The clear-all confirmation sends no ids, only onClearAll.
    allCount.value?.let { count ->
        DeleteConfirmationDialog(
            message = stringResource(res(R.string.colorization_analytics_delete_confirm), count),
            onConfirm = ClearAndInvoke(onClearAll, allCount, 1),
            onDismiss = { allCount.value = null },
        )
    }
}

/**
 * A small titled block with 8dp spacing around and between its children.
 */
@Composable
private fun Section(title: String, content: @Composable ColumnScope.() -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = MaterialTheme.typography.titleSmall)
        content()
    }
}

/**
 * Each control sends onFilterChange a copy transform that changes exactly one field. The picking
 * state, when non-null, opens the date dialog for that end of the custom window.
 */
@Composable
internal fun FilterSection(
    filters: ColorizationAnalyticsFilters,
    mangaTitles: List<String>,
    onFilterChange: ((ColorizationAnalyticsFilters) -> ColorizationAnalyticsFilters) -> Unit,
) {
    // Null while no date dialog is open.
    val picking = remember { mutableStateOf<DateField?>(null) }
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(stringResource(res(R.string.colorization_analytics_date_range)), style = MaterialTheme.typography.titleSmall)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            ColorizationDateRange.entries.forEach { range ->
                FilterChip(
                    selected = filters.dateRange == range,
                    onClick = RangeSelection(onFilterChange, range, 0),
                    label = { Text(stringResource(res(range.label))) },
                )
            }
        }
        // The from and to buttons appear only for the custom range; an unset end reads as the
        // "any" label.
        if (filters.dateRange == ColorizationDateRange.CUSTOM) {
            val any = stringResource(res(R.string.colorization_analytics_any))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = { picking.value = DateField.FROM }) {
                    Text(stringResource(res(R.string.colorization_analytics_from), filters.customFrom?.toString() ?: any))
                }
                TextButton(onClick = { picking.value = DateField.TO }) {
                    Text(stringResource(res(R.string.colorization_analytics_to), filters.customTo?.toString() ?: any))
                }
            }
        }
        val allTitles = stringResource(res(R.string.colorization_analytics_all_titles))
        // A null option comes first and stands for all titles, so choosing it clears the title
        // filter.
        Menu(
            label = stringResource(res(R.string.colorization_analytics_title_filter), filters.mangaTitle ?: allTitles),
            options = listOf<String?>(null) + mangaTitles,
            optionLabel = { it ?: allTitles },
            onSelect = { title -> onFilterChange { it.copy(mangaTitle = title) } },
        )
        Text(stringResource(res(R.string.colorization_analytics_outcome)), style = MaterialTheme.typography.titleSmall)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            ColorizationOutcomeFilter.entries.forEach { outcome ->
                FilterChip(
                    selected = filters.outcome == outcome,
                    onClick = { onFilterChange { it.copy(outcome = outcome) } },
                    label = { Text(stringResource(res(outcome.label))) },
                )
            }
        }
        // Built from every sort entry, so getValue cannot miss a key for the current order or any
        // menu option.
        val sortLabels = ColorizationSortOrder.entries.associateWith { stringResource(res(it.label)) }
        Menu(
            label = stringResource(res(R.string.colorization_analytics_sort), sortLabels.getValue(filters.sortOrder)),
            options = ColorizationSortOrder.entries,
            optionLabel = { sortLabels.getValue(it) },
            onSelect = { order -> onFilterChange { it.copy(sortOrder = order) } },
        )
    }
    // The picker starts on the chosen end's date, or on today when that end is unset.
    picking.value?.let { field ->
        DateSelectionDialog(
            initialDate = (if (field == DateField.FROM) filters.customFrom else filters.customTo) ?: LocalDate.now(),
            onDateSelected = DateSelectOrPointTap(0, onFilterChange, picking, field),
            onDismiss = { picking.value = null },
        )
    }
}

/**
 * A button that opens a dropdown; choosing an option closes the menu before onSelect runs.
 */
@Composable
private fun <T> Menu(label: String, options: List<T>, optionLabel: (T) -> String, onSelect: (T) -> Unit) {
    val expanded = remember { mutableStateOf(false) }
    TextButton(onClick = { expanded.value = true }) { Text(label) }
    DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
        options.forEach { option ->
            DropdownMenuItem(text = { Text(optionLabel(option)) }, onClick = {
                expanded.value = false
                onSelect(option)
            })
        }
    }
}

/**
 * Cancel and tapping outside both call onDismiss; only OK calls onConfirm.
 */
@Composable
internal fun DeleteConfirmationDialog(message: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(res(android.R.string.ok))) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(res(android.R.string.cancel))) } },
        text = { Text(message) },
    )
}

/**
 * The Material date picker works in UTC epoch millis, so the initial date is turned into midnight
 * UTC of that day. A local-zone midnight could land the picker on the neighbouring day.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DateSelectionDialog(initialDate: LocalDate, onDateSelected: (LocalDate) -> Unit, onDismiss: () -> Unit) {
    val pickerState = rememberDatePickerState(initialDate.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = ConfirmButtonOrLabel(1, pickerState, onDateSelected),
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(res(android.R.string.cancel))) } },
        text = { Column { StatRowsOrPicker(1, pickerState)() } },
    )
}

/**
 * A small label above a larger value inside a card.
 */
@Composable
internal fun StatCard(title: String, value: String, modifier: Modifier = Modifier) {
    Card(modifier = modifier) {
        Column(modifier = Modifier.padding(8.dp)) {
            Text(title, style = MaterialTheme.typography.labelSmall)
            Text(value, style = MaterialTheme.typography.titleMedium)
        }
    }
}

/** Which end of the custom date window a picked date sets. */
internal enum class DateField { FROM, TO }

/** Sets the [field] end of the custom window to [date]. */
internal class DateFieldUpdate(
    private val id: Int,
    private val field: DateField,
    private val date: LocalDate,
) : (ColorizationAnalyticsFilters) -> ColorizationAnalyticsFilters {
    /**
     * Changes only one end of the custom window and leaves dateRange as it is.
     */
    override fun invoke(filters: ColorizationAnalyticsFilters) = when (field) {
        DateField.FROM -> filters.copy(customFrom = date)
        DateField.TO -> filters.copy(customTo = date)
    }
}

/** Selects [range] as the date window. */
internal class DateRangeUpdate(
    private val range: ColorizationDateRange,
    private val id: Int,
) : (ColorizationAnalyticsFilters) -> ColorizationAnalyticsFilters {
    /**
     * Replaces only the date range; custom from and to values stay stored.
     */
    override fun invoke(filters: ColorizationAnalyticsFilters) = filters.copy(dateRange = range)
}

/**
 * Locale.ROOT fixes the decimal point whatever the device locale, so 3.456 with "MB/s" always
 * gives "3.46 MB/s".
 */
internal fun formatNumber(unit: String, value: Double): String = String.format(Locale.ROOT, "%.2f %s", value, unit)

/**
 * Null gives "—", and the thresholds are inclusive. For example, 60_000 gives "1.0 min", 90_000
 * gives "1.5 min", 2_500 gives "2.5 s" and 450.4 gives "450 ms".
 */
internal fun formatDuration(ms: Double?): String = when {
    ms == null -> "—"
    ms >= 60_000 -> String.format(Locale.ROOT, "%.1f min", ms / 60_000)
    ms >= 1000 -> String.format(Locale.ROOT, "%.1f s", ms / 1000)
    else -> String.format(Locale.ROOT, "%.0f ms", ms)
}

/**
 * The when is exhaustive, so adding a range constant fails to compile until it gets a label here.
 */
private val ColorizationDateRange.label: Int
    get() = when (this) {
        ColorizationDateRange.LAST_7_DAYS -> R.string.colorization_analytics_range_7
        ColorizationDateRange.LAST_30_DAYS -> R.string.colorization_analytics_range_30
        ColorizationDateRange.LAST_90_DAYS -> R.string.colorization_analytics_range_90
        ColorizationDateRange.ALL -> R.string.colorization_analytics_range_all
        ColorizationDateRange.CUSTOM -> R.string.colorization_analytics_range_custom
    }

/**
 * Maps each outcome filter to its chip label.
 */
private val ColorizationOutcomeFilter.label: Int
    get() = when (this) {
        ColorizationOutcomeFilter.ALL -> R.string.colorization_analytics_outcome_all
        ColorizationOutcomeFilter.SUCCESS -> R.string.colorization_analytics_outcome_success
        ColorizationOutcomeFilter.FAILED -> R.string.colorization_analytics_outcome_failed
        ColorizationOutcomeFilter.CANCELLED -> R.string.colorization_analytics_outcome_cancelled
    }

/**
 * Maps each sort order to its menu label; the sort menu above relies on every entry being covered.
 */
private val ColorizationSortOrder.label: Int
    get() = when (this) {
        ColorizationSortOrder.NEWEST -> R.string.colorization_analytics_sort_newest
        ColorizationSortOrder.OLDEST -> R.string.colorization_analytics_sort_oldest
        ColorizationSortOrder.SLOWEST_FIRST -> R.string.colorization_analytics_sort_slowest
        ColorizationSortOrder.LARGEST_UPLOAD_FIRST -> R.string.colorization_analytics_sort_upload
        ColorizationSortOrder.LARGEST_QUEUE_WAIT_FIRST -> R.string.colorization_analytics_sort_queue
        ColorizationSortOrder.LARGEST_GPU_TIME_FIRST -> R.string.colorization_analytics_sort_gpu
    }
