/*
 * Fills the available space and centers one line of text, which it looks up from a string resource
 * with the composable stringResource.
 */
package tachiyomi.presentation.core.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dev.icerock.moko.resources.StringResource
import tachiyomi.presentation.core.i18n.stringResource

/**
 * A whole screen telling that there is nothing to show.
 */
@Composable
fun EmptyScreen(
    stringRes: StringResource,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The text is looked up through LocalContext on each recomposition.
        Text(text = stringResource(stringRes))
    }
}
