/*
 * Renders a list of Preference entries inside one scrolling lazy column. PreferenceScreen walks
 * the list and emits one lazy item per row, turning a group into a header row followed by one row
 * per member. PreferenceItem then picks the widget for each item type. Switch rows read and write
 * their stored preference directly, while slider, text and custom rows rely on the callbacks or
 * content carried in the item itself.
 */
package eu.kanade.presentation.more.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import eu.kanade.presentation.more.settings.widget.PreferenceGroupHeader
import eu.kanade.presentation.more.settings.widget.SliderPreferenceWidget
import eu.kanade.presentation.more.settings.widget.SwitchPreferenceWidget
import eu.kanade.presentation.more.settings.widget.TextPreferenceWidget
import tachiyomi.presentation.core.components.ScrollbarLazyColumn
import tachiyomi.presentation.core.util.collectAsState

/**
 * Draws a settings screen's entries in order: a group as its header followed by its items, and
 * a single item as its widget.
 */
@Composable
fun PreferenceScreen(
    items: List<Preference>,
    contentPadding: PaddingValues,
) {
    ScrollbarLazyColumn(contentPadding = contentPadding) {
        items.forEach { preference ->
            when (preference) {
                is Preference.PreferenceGroup -> {
                    // A disabled group is skipped entirely, header and items alike; return@forEach
                    // only moves on to the next entry and does not stop the loop.
                    if (!preference.enabled) return@forEach
                    item { PreferenceGroupHeader(title = preference.title) }
                    preference.preferenceItems.forEach { item ->
                        item { PreferenceItem(item = item) }
                    }
                }
                is Preference.PreferenceItem<*> -> item { PreferenceItem(item = preference) }
            }
        }
    }
}

@Composable
internal fun PreferenceItem(item: Preference.PreferenceItem<*>) {
    when (item) {
        is Preference.PreferenceItem.SwitchPreference -> {
            // Collecting the preference as state makes the switch redraw whenever the stored value
            // changes, wherever it was written from.
            val value by item.pref.collectAsState()
            // The switch still renders and shows its value when disabled; only the write to the
            // preference in onCheckedChanged is suppressed.
            SwitchPreferenceWidget(
                title = item.title,
                subtitle = item.subtitle,
                checked = value,
                onCheckedChanged = { if (item.enabled) item.pref.set(it) },
            )
        }
        is Preference.PreferenceItem.SliderPreference -> {
            SliderPreferenceWidget(
                title = item.title,
                subtitle = item.subtitle,
                value = item.value,
                valueRange = item.valueRange,
                enabled = item.enabled,
                onValueChanged = item.onValueChanged,
            )
        }
        is Preference.PreferenceItem.TextPreference -> {
            // takeIf drops onClick when the item is disabled, so the widget receives null instead
            // of the handler while title and subtitle still show.
            TextPreferenceWidget(
                title = item.title,
                subtitle = item.subtitle,
                onPreferenceClick = item.onClick?.takeIf { item.enabled },
            )
        }
        is Preference.PreferenceItem.CustomPreference -> item.content()
    }
}
