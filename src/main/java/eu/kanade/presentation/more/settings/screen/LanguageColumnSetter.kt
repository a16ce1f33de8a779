package eu.kanade.presentation.more.settings.screen

/**
 * Stores the selected column in one of the row's states; [classId] selects which.
 */
class LanguageColumnSetter(
    private val state: SettingsEhScreen.LanguageDialogState.RowState,
    private val classId: Int,
) : (SettingsEhScreen.LanguageDialogState.ColumnState) -> Unit {

    override fun invoke(it: SettingsEhScreen.LanguageDialogState.ColumnState) {
        // Any classId other than 0 or 1 writes rewrite.
        when (classId) {
            0 -> state.original = it
            1 -> state.translated = it
            else -> state.rewrite = it
        }
    }
}
