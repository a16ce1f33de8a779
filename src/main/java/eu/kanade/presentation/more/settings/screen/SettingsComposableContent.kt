/*
 * Renders one of three pieces of settings UI, chosen by classId: a full-width segmented button row
 * (0), the two buttons inside it (1), or a search result list (any other value, which the
 * secondary constructor sets to 2). The untyped first and second values are cast separately in
 * each branch, so callers must pass the types that their classId's branch expects. Branch 0 builds
 * its row content from a new instance with classId 1 and hands on its context and launcher. Both
 * the buttons branch and the search branch cache their click callbacks in the composer's
 * remembered slots.
 */
package eu.kanade.presentation.more.settings.screen

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MultiChoiceSegmentedButtonRow_uFdPcIQ
import androidx.compose.material3.MultiChoiceSegmentedButtonScopeWrapper
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.navigator.Navigator
import eu.kanade.presentation.more.settings.widget.PrefsHorizontalPadding

// Composable content selected by classId: the segmented button row, its two buttons, or the search result list.
class SettingsComposableContent(private val navigator: Navigator, private val first: Any?, private val second: Any?, private val classId: Int) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Fixes classId at 2 so that invoke takes the search-result branch, with the text state as
     * first and the list state as second.
     */
    constructor(state: TextFieldState, lazyListState: LazyListState, navigator: Navigator) : this(navigator, state, lazyListState, 2)

    /**
     * Receiver, composer and flags arrive untyped, and each branch casts only the ones it uses. A
     * value of the wrong type for the current classId fails the cast with a ClassCastException.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, flagsArg: Any?) {
        val empty = Composer.Empty
        when (classId) {
            0 -> {
                val context = first as Context
                val launcher = second as ManagedActivityResultLauncher<Any?, Any?>
                val composer = composerArg as GapComposer
                val flags = flagsArg as Int
                // Bit 1 of flags and the check of flags and 17 against 16 together decide whether
                // the row is emitted here or skipped.
                if (composer.shouldExecute(flags and 1, flags and 17 != 16)) {
                    // The row's content is a remembered lambda that wraps a new instance with
                    // classId 1, so the buttons branch receives this instance's context and
                    // launcher.
                    MultiChoiceSegmentedButtonRow_uFdPcIQ(
                        Modifier.fillMaxWidth(1.0f)
                            .height(IntrinsicSize.Min)
                            .padding(horizontal = PrefsHorizontalPadding),
                        0.0f,
                        rememberComposableLambda(
                            911295543,
                            SettingsComposableContent(navigator, context, launcher, 1),
                            composer,
                        ),
                        composer,
                        384,
                    )
                } else {
                    // When skipped, nothing is emitted and the composer keeps this group's earlier
                    // output.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val context = first as Context
                val launcher = second as ManagedActivityResultLauncher<Any?, Any?>
                val wrapper = receiver as MultiChoiceSegmentedButtonScopeWrapper
                val composer = composerArg as GapComposer
                var flags = flagsArg as Int
                // Bits 2 and 4 record whether the scope wrapper changed. When both are clear the
                // caller gave no answer, so the composer is asked and sets 4 for changed or 2 for
                // unchanged.
                if (flags and 6 == 0) {
                    flags = flags or (if (composer.changed(wrapper)) {
                        4
                    } else {
                        2
                    })
                }
                // The second argument is false only when flags and 19 equals 18. For example,
                // flags 18 gives 18 and may skip, while flags 20 gives 16 and always runs the
                // body.
                if (composer.shouldExecute(flags and 1, flags and 19 != 18)) {
                    val saveModifier = Modifier.fillMaxHeight(1.0f)
                    // itemShape(0, 2) gives the shape of the first of two segments, and the
                    // restore button uses index 1.
                    val saveShape = SegmentedButtonDefaults.itemShape(0, 2, composer)
                    val navigatorChanged = composer.changedInstance(navigator)
                    // Remembered values are read in positional order, so the save slot must be
                    // read before the restore slot on every pass. The save callback is rebuilt
                    // only when navigator is a different instance or the slot is still empty.
                    var rememberedSave = composer.rememberedValue()
                    if (navigatorChanged || rememberedSave === empty) {
                        rememberedSave = SettingsNavigatorCallback(navigator, 0)
                        composer.updateRememberedValue(rememberedSave)
                    }
                    val onSaveClick = rememberedSave as (Any?) -> Unit
                    // Keeps the caller's wrapper change bits (2, 4 and 8) from flags and adds
                    // fixed bits; both buttons reuse this same value.
                    val buttonFlags = flags and 14 or 24624
                    SegmentedButton(
                        wrapper,
                        false,
                        onSaveClick,
                        saveShape,
                        saveModifier,
                        false,
                        null,
                        null,
                        null,
                        null,
                        saveBackupButtonLabel,
                        composer,
                        buttonFlags,
                        1008,
                    )
                    val restoreModifier = Modifier.fillMaxHeight(1.0f)
                    val restoreShape = SegmentedButtonDefaults.itemShape(1, 2, composer)
                    // The non-short-circuit or makes both changedInstance checks run on every
                    // pass. This keeps the composer's recorded value for each one in step, even
                    // when only context has changed.
                    val restoreChanged = composer.changedInstance(context) or composer.changedInstance(launcher)
                    var rememberedRestore = composer.rememberedValue()
                    if (restoreChanged || rememberedRestore === empty) {
                        rememberedRestore = RestoreBackupCallback(4, context, launcher)
                        composer.updateRememberedValue(rememberedRestore)
                    }
                    SegmentedButton(
                        wrapper,
                        false,
                        rememberedRestore as (Any?) -> Unit,
                        restoreShape,
                        restoreModifier,
                        false,
                        null,
                        null,
                        null,
                        null,
                        restoreBackupButtonLabel,
                        composer,
                        buttonFlags,
                        1008,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val state = first as TextFieldState
                val lazyListState = second as LazyListState
                val contentPadding = receiver as PaddingValues
                val composer = composerArg as GapComposer
                var flags = flagsArg as Int
                // This is the same change-bit check as in the buttons branch, applied here to the
                // content padding.
                if (flags and 6 == 0) {
                    flags = flags or (if (composer.changed(contentPadding)) {
                        4
                    } else {
                        2
                    })
                }
                if (composer.shouldExecute(flags and 1, flags and 19 != 18)) {
                    // The query passed on is whatever text the field holds during this
                    // composition.
                    val query = state.text.toString()
                    val navigatorChanged = composer.changedInstance(navigator)
                    var rememberedItemClick = composer.rememberedValue()
                    // Rebuilding the callback only on a new navigator instance or an empty slot
                    // means item clicks keep the same callback across recompositions.
                    if (navigatorChanged || rememberedItemClick === empty) {
                        rememberedItemClick = SettingsNavigatorCallback(navigator, 1)
                        composer.updateRememberedValue(rememberedItemClick)
                    }
                    // The last argument shifts the padding's change bits up nine places and masks
                    // them with 7168. For example, flags 4 becomes 2048 and flags 2 becomes 1024.
                    SearchResult(
                        query,
                        null,
                        lazyListState,
                        contentPadding,
                        rememberedItemClick as (Any?) -> Unit,
                        composer,
                        flags shl 9 and 7168,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
