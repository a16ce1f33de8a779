package eu.kanade.presentation.more.settings.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tachiyomi.i18n.MR
import tachiyomi.presentation.core.screens.EmptyScreen

/**
 * The bare Modifier adds no size, padding or other layout change.
 */
val lambda2132203938: @Composable () -> Unit = {
    EmptyScreen(
        stringRes = MR.strings.information_empty_short,
        modifier = Modifier,
    )
}

val lambda1256892049: @Composable () -> Unit = {
    DiscordSettingsItems()
}
