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
     * This constructor fixes classId 2, the search branch, with state as first and lazyListState
     * as second.
     */
    constructor(state: TextFieldState, lazyListState: LazyListState, navigator: Navigator) : this(navigator, state, lazyListState, 2)

    /**
     * Each branch casts first, second and receiver to the types its classId expects. A mismatch
     * throws ClassCastException.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, flagsArg: Any?) {
        val empty = Composer.Empty
        when (classId) {
            0 -> {
                val context = first as Context
                val launcher = second as ManagedActivityResultLauncher<Any?, Any?>
                val composer = composerArg as GapComposer
                val intValue = flagsArg as Int
                // (flags and 17) != 16 is false only when bit 4 is set and bit 0 is clear. For
                // example, flags 16 or 18 can skip the row and keep the earlier output.
                if (composer.shouldExecute(intValue and 1, intValue and 17 != 16)) {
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
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val context = first as Context
                val launcher = second as ManagedActivityResultLauncher<Any?, Any?>
                val wrapper = receiver as MultiChoiceSegmentedButtonScopeWrapper
                val composer = composerArg as GapComposer
                var intValue = flagsArg as Int
                // If mask 6 has no state for the wrapper yet, this records 4 when it changed and 2
                // when it did not.
                if (intValue and 6 == 0) {
                    intValue = intValue or (if (composer.changed(wrapper)) {
                        4
                    } else {
                        2
                    })
                }
                // Mask 19 keeps bits 0, 1 and 4. The value 18 means the wrapper is unchanged and
                // the body may be skipped.
                if (composer.shouldExecute(intValue and 1, intValue and 19 != 18)) {
                    val modifier = Modifier.fillMaxHeight(1.0f)
                    // Index 0 of 2 gives this button the row's leading corners. Index 1 of 2 below
                    // gives the other its trailing corners.
                    val shape = SegmentedButtonDefaults.itemShape(0, 2, composer)
                    val changedInstance = composer.changedInstance(navigator)
                    var rememberedValue = composer.rememberedValue()
                    // The callback is rebuilt only for a new navigator instance or an empty slot.
                    // Otherwise SegmentedButton receives the same object again.
                    if (changedInstance || rememberedValue === empty) {
                        rememberedValue = SettingsNavigatorCallback(navigator, 0)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val function1 = rememberedValue as (Any?) -> Unit
                    // This keeps the wrapper bits from mask 14 and adds fixed bits. For example, 4
                    // or 24624 = 24628.
                    val buttonFlags = intValue and 14 or 24624
                    SegmentedButton(
                        wrapper,
                        false,
                        function1,
                        shape,
                        modifier,
                        false,
                        null,
                        null,
                        null,
                        null,
                        lambda1667027065,
                        composer,
                        buttonFlags,
                        1008,
                    )
                    val fillMaxHeight = Modifier.fillMaxHeight(1.0f)
                    val shape2 = SegmentedButtonDefaults.itemShape(1, 2, composer)
                    // This uses or rather than ||, so both checks always run and read their slots
                    // in the same order on every composition.
                    val changedInstance2 = composer.changedInstance(context) or composer.changedInstance(launcher)
                    var rememberedValue2 = composer.rememberedValue()
                    if (changedInstance2 || rememberedValue2 === empty) {
                        rememberedValue2 = SettingsEhScreenCallback(4, context, launcher)
                        composer.updateRememberedValue(rememberedValue2)
                    }
                    SegmentedButton(
                        wrapper,
                        false,
                        rememberedValue2 as (Any?) -> Unit,
                        shape2,
                        fillMaxHeight,
                        false,
                        null,
                        null,
                        null,
                        null,
                        lambda79619632,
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
                val values = receiver as PaddingValues
                val composer = composerArg as GapComposer
                var intValue = flagsArg as Int
                if (intValue and 6 == 0) {
                    intValue = intValue or (if (composer.changed(values)) {
                        4
                    } else {
                        2
                    })
                }
                if (composer.shouldExecute(intValue and 1, intValue and 19 != 18)) {
                    // The text is read again on each recomposition, so an empty field passes an
                    // empty string to SearchResult.
                    val string = state.text.toString()
                    val changedInstance3 = composer.changedInstance(navigator)
                    var rememberedValue3 = composer.rememberedValue()
                    if (changedInstance3 || rememberedValue3 === empty) {
                        rememberedValue3 = SettingsNavigatorCallback(navigator, 1)
                        composer.updateRememberedValue(rememberedValue3)
                    }
                    // The flags are shifted left by 9 and masked to bits 10 to 12 to place the
                    // padding state in the fourth argument's position. For example, 4 shl 9 =
                    // 2048.
                    SearchResult(
                        string,
                        null,
                        lazyListState,
                        values,
                        rememberedValue3 as (Any?) -> Unit,
                        composer,
                        intValue shl 9 and 7168,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
