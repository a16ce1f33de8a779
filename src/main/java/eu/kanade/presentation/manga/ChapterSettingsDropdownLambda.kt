/*
 * Renders a DropdownMenu whose open state lives in a shared MutableState<Boolean>: reading
 * state.value decides whether it is expanded, and the remembered dismiss callback writes false
 * back to close it. The menu body is built by SourceFeedScreenLambda3 from the stored flag and
 * callbacks, wrapped by rememberComposableLambda under a fixed key so one body instance is kept
 * across recompositions.
 */
package eu.kanade.presentation.manga

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import eu.kanade.presentation.browse.SourceFeedScreenLambda3
import eu.kanade.presentation.components.DropdownMenu
import eu.kanade.presentation.manga.components.BottomBarMenuDpOffset

/**
 * Composable lambda that shows a [DropdownMenu] whose visibility is held in [state].
 */
internal class ChapterSettingsDropdownLambda(
    private val state: MutableState<Boolean>,
    private val enabled: Boolean,
    private val onSortChanged: (Long) -> Unit,
    private val onDismissRequest: () -> Unit,
    private val onRefresh: () -> Unit,
    private val onApply: () -> Unit,
    private val onOption1: () -> Unit,
    private val onOption2: () -> Unit,
    private val onOption3: () -> Unit,
    private val onOption4: () -> Unit,
    private val onOption5: () -> Unit,
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs when the low two bits of changed are not exactly 2: changed 0, 1 or 3
        // compose, and changed 2 lets shouldExecute decide from changed and 1; a false result
        // skips the group below.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val expanded = state.value
            // The dismiss callback is remembered so it is created only once per composition
            var dismissMenu = composer.rememberedValue()
            // Composer.Empty marks a slot with nothing stored yet, so only the first composition
            // creates and stores the lambda; later passes reuse that instance, which keeps the
            // dismiss argument to DropdownMenu stable.
            if (dismissMenu === Composer.Empty) {
                dismissMenu = { state.value = false }
                composer.updateRememberedValue(dismissMenu)
            }
            DropdownMenu(
                expanded,
                dismissMenu as () -> Unit,
                null,
                BottomBarMenuDpOffset,
                null,
                null,
                rememberComposableLambda(
                    -1347522407,
                    SourceFeedScreenLambda3(
                        enabled, onSortChanged, onDismissRequest, onRefresh, onApply,
                        onOption1, onOption2, onOption3, onOption4, onOption5,
                    ),
                    composer,
                ),
                composer,
                1575984,
                52,
            )
        } else {
            // Skipping keeps the previously composed menu in place and does not read state again.
            composer.skipToGroupEnd()
        }
    }
}
