/*
 * Turns a manga, an enabled flag and a fixed set of chapter-settings callbacks into a (Composer,
 * Int) -> Unit value, so ChapterSettingsDialog can be passed anywhere such a function is expected;
 * each call forwards every stored value unchanged, in constructor order.
 */
package eu.kanade.presentation.manga

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Stack
import tachiyomi.domain.manga.model.Manga

/**
 * Composable lambda that shows [ChapterSettingsDialog] for [manga].
 */
internal class ChapterSettingsDialogLambda(
    private val onDismissRequest: () -> Unit,
    private val manga: Manga,
    private val onSortChanged: (Long) -> Unit,
    private val onDisplayModeChanged: (Long) -> Unit,
    private val onUnreadChanged: (Long) -> Unit,
    private val enabled: Boolean,
    private val onRefresh: () -> Unit,
    private val onDownloadChanged: (DownloadAction) -> Unit,
    private val onBookmarkChanged: (Boolean) -> Unit,
    private val onGroupChanged: (Long) -> Unit,
    private val onApply: () -> Unit,
) : (Composer, Int) -> Unit {

    /**
     * The incoming changed value is never read; every call passes the same constant through
     * Stack.updateChangedFlags, so the result does not depend on what the caller reports.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ChapterSettingsDialog(
            onDismissRequest,
            manga,
            onSortChanged,
            onDisplayModeChanged,
            onUnreadChanged,
            enabled,
            onRefresh,
            onDownloadChanged,
            onBookmarkChanged,
            onGroupChanged,
            onApply,
            composer,
            Stack.updateChangedFlags(1572865),
        )
    }
}
