/*
 * Draws a centered row of three filter chips that let the reader pick Auto, Original or Colored as
 * the page source. A chip shows as selected when its value equals pageSource. Tapping a chip only
 * reports the choice through onPageSourceChange, so the caller must update pageSource for the
 * selection to move.
 */
package eu.kanade.presentation.reader.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import eu.kanade.tachiyomi.ui.reader.ReaderPageSource
import tachiyomi.i18n.MR
import tachiyomi.presentation.core.i18n.stringResource

/**
 * The enabled flag greys out all three chips, while coloredEnabled affects only the Colored chip.
 * The modifier has no default value, so every caller must pass one.
 */
@Composable
fun ReaderPageSourceToggle(
    pageSource: ReaderPageSource,
    enabled: Boolean,
    coloredEnabled: Boolean,
    onPageSourceChange: (ReaderPageSource) -> Unit,
    modifier: Modifier,
) {
    // The caller's modifier is applied first, then full width and 16dp side padding; the chips sit
    // 8dp apart and are grouped in the middle of the row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        FilterChip(
            selected = pageSource == ReaderPageSource.Auto,
            onClick = { onPageSourceChange(ReaderPageSource.Auto) },
            label = { Text(text = stringResource(MR.strings.reader_page_source_auto)) },
            enabled = enabled,
        )
        FilterChip(
            selected = pageSource == ReaderPageSource.Original,
            onClick = { onPageSourceChange(ReaderPageSource.Original) },
            label = { Text(text = stringResource(MR.strings.reader_page_source_original)) },
            enabled = enabled,
        )
        // The colored source also needs its own switch to be on
        FilterChip(
            selected = pageSource == ReaderPageSource.Colored,
            onClick = { onPageSourceChange(ReaderPageSource.Colored) },
            label = { Text(text = stringResource(MR.strings.reader_page_source_colored)) },
            enabled = enabled && coloredEnabled,
        )
    }
}
