/*
 * Defines composable row lambdas for advanced settings, each a `TextPreferenceWidget` with a
 * localized title, an optional subtitle and an optional trailing widget. Two rows show an icon and
 * one shows a switch. The rows share no state and can be composed independently. The cross-device
 * transfer row is the only one that holds state: a remembered switch value that starts off and is
 * not saved anywhere, plus a check of the hosting view that locks the switch in layout previews.
 */
package eu.kanade.presentation.more.settings.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocalLibrary
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalView
import eu.kanade.presentation.more.settings.widget.TextPreferenceWidget
import tachiyomi.i18n.MR
import tachiyomi.i18n.kmk.KMR
import tachiyomi.presentation.core.i18n.stringResource

/**
 * The trailing delete icon is passed a null content description, so accessibility services treat
 * it as decorative and rely on the title text.
 */
val deleteSearchMetadataRow: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.delete_search_metadata),
        widget = { Icon(Icons.Outlined.Delete, null) },
    )
}

val deleteSearchMetadataSummaryRow: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.delete_search_metadata_summary),
        subtitle = stringResource(MR.strings.delete_search_metadata_sub_summary),
    )
}

/**
 * `Icons.Default` refers to the same set as `Icons.Filled`, which is why the `filled.LocalLibrary`
 * import resolves here.
 */
val onboardingRow: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.label_onboarding),
        widget = { Icon(Icons.Default.LocalLibrary, null) },
    )
}

val skipOnboardingRow: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.onboarding_skip_onboarding),
        subtitle = stringResource(MR.strings.onboarding_skip_onboarding_summary),
    )
}

val deleteCachedEhFavoritesRow: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.delete_cached_eh_favorites),
        subtitle = stringResource(MR.strings.delete_cached_eh_favorites_summary),
    )
}

val cleanUpSearchMetadataRow: @Composable () -> Unit = {
    TextPreferenceWidget(
        title = stringResource(MR.strings.clean_up_search_metadata),
        subtitle = stringResource(MR.strings.clean_up_search_metadata_summary),
    )
}

/**
 * `titleChecked` is remembered per composition and starts false, so the switch resets to off
 * whenever the row leaves and re-enters composition. `LocalView` is read only to tell whether the
 * row is rendering inside the layout preview.
 */
val crossDeviceTransferRow: @Composable () -> Unit = {
    val view = LocalView.current
    var titleChecked by remember { mutableStateOf(false) }
    TextPreferenceWidget(
        title = stringResource(KMR.strings.cross_device_transfer),
        widget = {
            Switch(
                checked = titleChecked,
                // Read-only in the layout preview
                onCheckedChange = if (view.isInEditMode) {
                    // A null `onCheckedChange` makes the Material3 `Switch` display-only, so in
                    // edit mode it draws its state but ignores taps.
                    null
                } else {
                    { titleChecked = it }
                },
            )
        },
        onPreferenceClick = {},
    )
}
