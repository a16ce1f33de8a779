/*
 * Keeps a live analytics view of colorization benchmark records for the screen. On creation it
 * subscribes to the repository list. Each emission replaces the cached records and recomputes
 * analytics with the current filters. A failing flow ends loading and stores the error message.
 * Deletions are launched in the screen model scope and change no state themselves.
 */
package eu.kanade.tachiyomi.ui.colorization

import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import eu.kanade.tachiyomi.data.colorization.ColorizationAnalytics
import eu.kanade.tachiyomi.data.colorization.ColorizationAnalyticsFilters
import eu.kanade.tachiyomi.data.colorization.ColorizationAnalyticsResult
import eu.kanade.tachiyomi.data.colorization.ColorizationBenchmark
import eu.kanade.tachiyomi.data.colorization.ColorizationRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

class ColorizationAnalyticsScreenModel(
    private val repository: ColorizationRepository = Injekt.get(),
) : StateScreenModel<ColorizationAnalyticsScreenModel.State>(State()) {

    /**
     * Holds the latest emitted list, which recalculate reuses so filters can be reapplied without
     * querying again. It is empty until the first emission.
     */
    private var allRecords: List<ColorizationBenchmark> = emptyList()

    data class State(
        val isLoading: Boolean = true,
        val filters: ColorizationAnalyticsFilters = ColorizationAnalyticsFilters(),
        val analytics: ColorizationAnalyticsResult = ColorizationAnalytics.calculate(emptyList(), ColorizationAnalyticsFilters()),
        val totalRecordCount: Int = 0,
        val error: String? = null,
    )

    init {
        repository.observeBenchmarks()
            .onEach { records ->
                allRecords = records
                // Passing false ends the initial loading state and clears any earlier error.
                recalculate(false)
            }
            .catch { throwable ->
                mutableState.update {
                    it.copy(
                        isLoading = false,
                        error = throwable.message,
                    )
                }
            }
            .launchIn(screenModelScope)
    }

    fun recalculate(isLoading: Boolean) {
        // Filters are read from the current state inside update, so the analytics always match the
        // filters stored with them.
        mutableState.update {
            it.copy(
                isLoading = isLoading,
                analytics = ColorizationAnalytics.calculate(allRecords, it.filters),
                totalRecordCount = allRecords.size,
                error = null,
            )
        }
    }

    /** Applies [change] to the filters and recalculates with them. */
    fun updateFilters(change: (ColorizationAnalyticsFilters) -> ColorizationAnalyticsFilters) {
        mutableState.update { it.copy(filters = change(it.filters)) }
        recalculate(false)
    }

    fun clearAll() {
        screenModelScope.launch {
            repository.deleteAllBenchmarks()
        }
    }

    fun clearFiltered(ids: List<Long>) {
        screenModelScope.launch {
            repository.deleteBenchmarks(ids)
        }
    }
}
