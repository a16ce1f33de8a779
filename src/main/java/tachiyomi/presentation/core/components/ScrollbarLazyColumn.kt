/*
 * Wraps LazyColumn with defaults of its own: a list state remembered across recompositions and
 * zero content padding. Every argument is passed straight through.
 */
package tachiyomi.presentation.core.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A lazy column with a scrollbar beside it.
 */
@Composable
fun ScrollbarLazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    content: LazyListScope.() -> Unit,
) {
    // Passing state in lets the caller read or drive the scroll position; the default state is
    // created per call site by rememberLazyListState.
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        content = content,
    )
}
