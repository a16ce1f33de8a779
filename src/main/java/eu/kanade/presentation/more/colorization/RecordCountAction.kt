/*
 * Writes a record count into the shared count state when invoked: id 0 uses the loaded analytics
 * record list size, any other id the state's total count.
 */
package eu.kanade.presentation.more.colorization

import androidx.compose.runtime.MutableState
import eu.kanade.tachiyomi.ui.colorization.ColorizationAnalyticsScreenModel

internal class RecordCountAction(
    private val state: ColorizationAnalyticsScreenModel.State,
    private val count: MutableState<Int?>,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        count.value = when (classId) {
            0 -> state.analytics.records.size
            else -> state.totalRecordCount
        }
    }
}
