/*
 * Plain declarations of the chapter settings dialog that the tree's restart lambdas
 * (ChapterSettingsDialogLambda, ChapterSettingsSortPageLambda) re-invoke; the dialog's content is
 * not in the tree (see README, "Fragments").
 */
package eu.kanade.presentation.manga

import androidx.compose.runtime.Composer
import tachiyomi.domain.manga.model.Manga

/**
 * How many chapters the download menu of the chapter settings asks for.
 */
enum class DownloadAction {
    NEXT_1_CHAPTER,
    NEXT_5_CHAPTERS,
    NEXT_10_CHAPTERS,
    UNREAD_CHAPTERS,
}

@Suppress("UNUSED_PARAMETER")
fun ChapterSettingsDialog(
    onDismissRequest: () -> Unit,
    manga: Manga,
    onSortChanged: (Long) -> Unit,
    onDisplayModeChanged: (Long) -> Unit,
    onUnreadChanged: (Long) -> Unit,
    enabled: Boolean,
    onRefresh: () -> Unit,
    onDownloadChanged: (DownloadAction) -> Unit,
    onBookmarkChanged: (Boolean) -> Unit,
    onGroupChanged: (Long) -> Unit,
    onApply: () -> Unit,
    composer: Composer,
    changed: Int,
) = Unit

@Suppress("UNUSED_PARAMETER")
fun SortPage(sortKey: Long, sortAscending: Boolean, onSortChanged: (Long) -> Unit, composer: Composer, changed: Int) = Unit
