/*
 * Supplies composable bodies for app bar, tab, dialog and snackbar pieces, each built from one
 * captured value whose expected type depends on variant. invoke casts captured to that type, so a
 * value of the wrong type for its variant fails with ClassCastException at composition time. Most
 * variants gate their work on composer.shouldExecute and fall back to skipToGroupEnd, while
 * variants 3 and 7 call straight through with recomputed flags. Remembered values are held in the
 * composer and rebuilt only when their slot is empty or, for the back callback, the navigator
 * changes.
 */
package eu.kanade.presentation.components

import androidx.compose.material3.CardKt
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stack
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight

import cafe.adriel.voyager.navigator.Navigator

import com.elvishew.xlog.XLog

import eu.kanade.presentation.browse.FeedScreenItemMapper
import eu.kanade.presentation.util.NavigatorKt

import kotlinx.collections.immutable.ImmutableList

import tachiyomi.presentation.core.components.material.TabsKt
import tachiyomi.presentation.core.i18n.LocalizeKt

/**
 * Composable content built around a single captured value; [variant] selects which one.
 */
class AppBarComposableLambda(
    val captured: Any?,
    val variant: Int,
) : Function2<Any?, Any?, Any?> {

    // The middle argument is ignored.
    constructor(captured: Any?, ignored: Int, variant: Int) : this(captured, variant)

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Composer.Empty marks a remembered slot that has not been written yet; the branches
        // compare against it by identity.
        val empty = Composer.Empty
        when (variant) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val state = captured as MutableState<Boolean>
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    var onClick = composer.rememberedValue()
                    // The toggle callback is created on first composition only, so IconButton
                    // receives the same BooleanStateLambda instance on every recomposition.
                    // Invoking it flips the captured state.
                    if (onClick === empty) {
                        onClick = BooleanStateLambda(state, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    CardKt.IconButton(
                        onClick as Function0<*>, null, false, null, null,
                        `ComposableSingletons$AppBarKt`.toggleIconContent, composer, 1572870, 62,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val navigator = captured as Navigator
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                val dialogProperties = AdaptiveSheetKt.dialogProperties
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    var transition = composer.rememberedValue()
                    if (transition === empty) {
                        // Remembered once like the click handler in variant 0, then handed to
                        // ScreenTransition as its transition function.
                        transition = FeedScreenItemMapper(16)
                        composer.updateRememberedValue(transition)
                    }
                    NavigatorKt.ScreenTransition(navigator, transition as Function1<*, *>, null, null, composer, 56, 12)
                    // canPop is true only when more than one screen is stacked. With a size of 1
                    // it is false, and it is passed as the first argument of BackHandler.
                    val canPop = navigator.size > 1
                    val changedInstance = composer.changedInstance(navigator)
                    var onBack = composer.rememberedValue()
                    // The pop callback is rebuilt whenever a different navigator instance arrives,
                    // so the stored reference always targets the current navigator.
                    if (changedInstance || onBack === empty) {
                        onBack = navigator::pop
                        composer.updateRememberedValue(onBack)
                    }
                    XLog.BackHandler(canPop, onBack as Function0<*>, composer, 0, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val impl = captured as ComposableLambdaImpl
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                val dialogProperties = AdaptiveSheetKt.dialogProperties
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The wrapped lambda gets 0 as its change flags.
                    impl.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val list = captured as ImmutableList<*>
                val composer = composerArg as GapComposer
                // No skip check here: AppBarActions is called on every invoke, with flags from
                // Stack.updateChangedFlags(1) rather than the incoming changedArg, which this
                // branch does not read.
                AppBarKt.AppBarActions(list, composer, Stack.updateChangedFlags(1))
                return Unit
            }
            4 -> {
                val vector = captured as ImageVector
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    AppBarKt.UpIcon(null, vector, composer, 0, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val function = captured as Function0<*>
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The captured function is passed straight through as the click handler;
                    // unlike variant 0, nothing is remembered here.
                    CardKt.IconButton(
                        function, null, false, null, null,
                        `ComposableSingletons$AppBarKt`.iconButtonContent, composer, 1572864, 62,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val action = captured as AppBar.OverflowAction
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Draws the overflow action's title in FontWeight.Normal; the other text
                    // parameters are passed as null, zero or false.
                    TextKt.Text_Nvy7gAk(
                        action.title, null, 0L, 0L, null, FontWeight.Normal, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 1572864, 0, 262078,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val function = captured as Function4<*, *, *, *, *>
                val composer = composerArg as GapComposer
                // Same shape as variant 3: MoreMenu runs on every invoke with recomputed flags and
                // ignores changedArg.
                TabbedDialogKt.MoreMenu(function, composer, Stack.updateChangedFlags(1))
                return Unit
            }
            8 -> {
                val content = captured as TabContent
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The title string is resolved from titleRes through the composer each time
                    // this runs, and the badge number is passed alongside it.
                    TabsKt.TabText(
                        LocalizeKt.stringResource(content.titleRes, composer), content.badgeNumber,
                        composer, 0, 0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Every variant above 8, and any negative one, lands here and expects a
                // SnackbarHostState.
                val state = captured as SnackbarHostState
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CardKt.SnackbarHost(state, null, null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
