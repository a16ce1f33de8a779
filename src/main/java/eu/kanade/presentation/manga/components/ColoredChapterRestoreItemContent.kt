/*
 * Draws one selectable row of the restore selection list. The row shows a checkbox bound to the
 * shared selected-id set, the chapter name, an optional chapter number, the size of the chosen
 * version along with whether a local colored copy exists, and a version picker. Both the selection
 * set and the chapter-to-sha256 map are state owned by the selection dialog. This row replaces
 * them with new immutable copies, so every composable that reads them recomposes.
 */
package eu.kanade.presentation.manga.components

import android.content.Context
import android.text.format.Formatter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import eu.kanade.tachiyomi.data.cloud.backup.ColoredChapterBackupManager.RestoreChapter
import tachiyomi.i18n.kmk.KMR
import tachiyomi.presentation.core.i18n.stringResource

/**
 * The row is read as items[index], so index must be within range of items.
 */
@Composable
internal fun ColoredChapterRestoreItemContent(
    items: List<RestoreChapter>,
    index: Int,
    selectedIds: MutableState<Set<Long>>,
    selectedVersions: MutableState<Map<Long, String>>,
    context: Context,
) {
    val item = items[index]
    // When the map has no entry for this chapter, the row falls back to the first version so it
    // can still render. The fallback is not written back into the map.
    val selectedSha = selectedVersions.value[item.chapter.id]
        ?: item.versions.first().sha256
    // This throws if the stored sha256 is not one of this chapter's versions.
    val selectedVersion = item.versions.first { it.sha256 == selectedSha }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // Toggling builds a new set instead of mutating the old one, because MutableState
                // only notices when a new value is assigned. For example, {1, 2} becomes {1} when
                // chapter 2 is tapped.
                selectedIds.value = if (item.chapter.id in selectedIds.value) {
                    selectedIds.value - item.chapter.id
                } else {
                    selectedIds.value + item.chapter.id
                }
            }
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onCheckedChange is null, so the checkbox only reflects state and the whole row handles
        // taps. This means each tap toggles exactly once.
        Checkbox(
            checked = item.chapter.id in selectedIds.value,
            onCheckedChange = null,
        )
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = item.chapter.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The number line appears only for chapters whose number was recognized.
            if (item.chapter.isRecognizedNumber) {
                Text(
                    text = stringResource(
                        KMR.strings.cloud_restore_chapter_number,
                        item.chapter.chapterNumber.toString(),
                    ),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // The size follows the selected version, so switching versions updates it.
            Text(
                text = stringResource(
                    KMR.strings.cloud_restore_chapter_detail,
                    Formatter.formatFileSize(context, selectedVersion.fileSize),
                    if (item.locallyColored) {
                        stringResource(KMR.strings.cloud_restore_local_exists)
                    } else {
                        stringResource(KMR.strings.cloud_restore_local_missing)
                    },
                ),
                style = MaterialTheme.typography.bodySmall,
            )
            // Picking a version adds or replaces this chapter's entry in a new map. It does not
            // change whether the chapter is selected.
            RestoreVersionSelector(
                versions = item.versions,
                selectedSha = selectedSha,
                onSelected = { sha ->
                    selectedVersions.value = selectedVersions.value + (item.chapter.id to sha)
                },
            )
        }
    }
}
