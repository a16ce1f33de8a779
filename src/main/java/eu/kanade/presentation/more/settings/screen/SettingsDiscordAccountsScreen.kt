/*
 * Supplies the empty-state content and the populated content for the Discord accounts screen, as
 * two independent composable lambdas.
 */
package eu.kanade.presentation.more.settings.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tachiyomi.i18n.MR
import tachiyomi.presentation.core.screens.EmptyScreen

/**
 * `Modifier` is the empty modifier, so `EmptyScreen` keeps its default layout.
 */
val discordAccountsEmptyContent: @Composable () -> Unit = {
    EmptyScreen(
        stringRes = MR.strings.information_empty_short,
        modifier = Modifier,
    )
}

/**
 * This delegates all of its content to `DiscordSettingsItems`.
 */
val discordAccountsContent: @Composable () -> Unit = {
    DiscordSettingsItems()
}
