/*
 * Adapts several unrelated composable calls to one two-argument function shape. Here invoke
 * receives the composer and an Int changed value and returns Unit. Each constructor stores its
 * arguments in first, second and flag, and either fixes kind or takes it from the caller. invoke
 * picks a branch by kind and casts the stored values back to the types that branch needs. Branches
 * 4, 6 and 7 compose their own content and may skip it, while the others forward straight to a
 * named composable. A kind paired with values of the wrong types makes invoke fail with a
 * ClassCastException.
 */
package eu.kanade.tachiyomi.ui.home

import androidx.compose.animation.CrossfadeKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.core.ArcSplineKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.`DateInputKt$$ExternalSyntheticLambda1`
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stack
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.IntOffset

import dev.icerock.moko.resources.StringResource

import eu.kanade.presentation.browse.SourcesScreenKt
import eu.kanade.presentation.library.DeleteLibraryMangaDialogKt
import eu.kanade.presentation.more.`MoreScreenKt$$ExternalSyntheticLambda5`
import eu.kanade.presentation.more.settings.screen.browse.components.`ComposableSingletons$ExtensionStoresDialogsKt`
import eu.kanade.presentation.track.TrackerSearchKt
import eu.kanade.presentation.util.`NavigatorKt$$ExternalSyntheticLambda2`
import eu.kanade.presentation.util.Tab
import eu.kanade.tachiyomi.data.track.model.TrackSearch

import kotlin.Unit

import tachiyomi.i18n.MR
import tachiyomi.presentation.core.i18n.LocalizeKt

class HomeScreenLambda15 : Function2<Any?, Any?, Any> {
    /**
     * Selects the branch in invoke. The first three constructors fix it at 0, 5 or 7, and the last
     * two take it from the caller.
     */
    val kind: Int
    /**
     * Holds the first per-branch argument as Any?. Its real type depends on kind, for example
     * HomeScreen for 0, a String for 3, and a TrackSearch for 7 and the default branch.
     */
    val first: Any?
    val second: Any?
    val flag: Boolean
    /**
     * Builds kind 0, which calls HomeScreen.NavigationRailItem with the stored tab and flag.
     */
    constructor(screen: HomeScreen, tab: Tab, flag: Boolean, unused: Int) {
        kind = 0
        first = screen
        second = tab
        this.flag = flag
    }
    /**
     * Builds kind 5, the delete-library-manga dialog, with first cast to Function0 and second to
     * Function2.
     */
    constructor(unused: Int, first: Function0<*>, update: Function2<*, *, *>, flag: Boolean) {
        kind = 5
        this.first = first
        second = update
        this.flag = flag
    }
    /**
     * Builds kind 7. A null search is accepted and keeps the animated content hidden.
     */
    constructor(search: TrackSearch?, onChangeSearchDialog: Function1<*, *>, flag: Boolean) {
        kind = 7
        first = search
        second = onChangeSearchDialog
        this.flag = flag
    }
    /**
     * Takes kind from the caller, so uiModel and onToggleCollapsed must fit the casts of whichever
     * branch that kind names.
     */
    constructor(uiModel: Any?, flag: Boolean, onToggleCollapsed: Any?, totalCount: Int, kind: Int) {
        this.kind = kind
        first = uiModel
        second = onToggleCollapsed
        this.flag = flag
    }
    /**
     * Also takes kind from the caller. errorMessage lands in first and selected in second, so both
     * must suit the chosen branch's casts.
     */
    constructor(flag: Boolean, errorMessage: Any?, selected: Any?, kind: Int) {
        this.kind = kind
        first = errorMessage
        second = selected
        this.flag = flag
    }
    /**
     * p1 must be the GapComposer and p2 an Int, otherwise the casts at the top throw before any
     * branch runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        when (kind) {
            // The constant 385 goes through Stack.updateChangedFlags instead of the incoming
            // changed value, so this branch does not depend on p2.
            0 -> {
                (first as HomeScreen).NavigationRailItem(second as Tab, flag, composer, Stack.updateChangedFlags(385))
                return Unit
            }
            // Calls TrailingIcon on the defaults object held in first, with second used as the
            // Modifier.
            1 -> {
                (first as ExposedDropdownMenuDefaults).TrailingIcon(Stack.updateChangedFlags(385), composer, second as Modifier, flag)
                return Unit
            }
            2 -> {
                (first as SegmentedButtonDefaults).Icon(flag, second as Function2<*, *, *>, composer, Stack.updateChangedFlags(3073))
                return Unit
            }
            3 -> {
                // first must be a non-null String here, and second a Modifier.
                SourcesScreenKt.SourceHeader(first as String, flag, second as Modifier, composer, Stack.updateChangedFlags(1))
                return Unit
            }
            4 -> {
                // shouldExecute gets bit 0 of changed and whether the low two bits differ from 2.
                // For changed = 2 that is (0, false), which lets the composer skip into
                // skipToGroupEnd. For changed = 3 it is (1, true), and the body composes.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The caller's resource is used only when the state text is non-empty and flag
                    // is true. Text "ab" with flag true gives first, while empty text or flag
                    // false falls back to information_required_plain.
                    val str = if (((second as MutableState<*>).value as String).length > 0 && flag) first as StringResource else MR.strings.information_required_plain
                    TextKt.Text_Nvy7gAk(LocalizeKt.stringResource(str, composer), null, 0.toLong(), 0.toLong(), null, null, null, 0.toLong(), null, null, 0.toLong(), 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                DeleteLibraryMangaDialogKt.DeleteLibraryMangaDialog(flag, first as Function0<*>, second as Function2<*, *, *>, composer, Stack.updateChangedFlags(1))
                return Unit
            }
            6 -> {
                val errorMessage = first as String?
                val state = second as TextFieldState
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Builds a start-aligned column with children spaced by 4. The steps down to
                    // composer.end(true) create or reuse its layout node directly.
                    val column = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy_0680j_4(4f), Alignment.Companion.Start, composer, 6)
                    val hash = composer.compositeKeyHashCode.hashCode()
                    val compositionLocals = composer.currentCompositionLocalScope()
                    val modifier = AbsoluteAlignment.materializeModifier(composer, Modifier.Companion)
                    val factory = ComposeUiNode.Companion.Constructor_2
                    // On insertion a node is created from the factory, otherwise the existing one
                    // is reused. The set_impl calls then bring its measure policy, composition
                    // locals, key hash and modifier up to date.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Stack.set_impl(composer, column, ComposeUiNode.Companion.SetMeasurePolicy)
                    Stack.set_impl(composer, compositionLocals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Stack.set_impl(composer, hash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Stack.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Stack.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
                    TextKt.Text_Nvy7gAk(LocalizeKt.stringResource(MR.strings.extensionStoresScreen_addStoreDeeplink_bodyText, composer), null, 0.toLong(), 0.toLong(), null, null, null, 0.toLong(), null, null, 0.toLong(), 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                    val fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f)
                    var placeholderPainter: ComposableLambdaImpl? = null
                    // Each branch opens and closes its own replace group with a distinct key.
                    // Switching among flag set, error present and neither therefore replaces that
                    // group instead of misaligning remembered slots. flag takes precedence, so
                    // with both set the fixed lambda is used.
                    if (flag) {
                        composer.startReplaceGroup(-1464000521)
                        composer.end(false)
                        placeholderPainter = `ComposableSingletons$ExtensionStoresDialogsKt`.`_lambda$_1942956038`
                    } else if (errorMessage != null) {
                        composer.startReplaceGroup(-1463751374)
                        placeholderPainter = Expect_jvmKt.rememberComposableLambda(
                            133246001,
                            `DateInputKt$$ExternalSyntheticLambda1`(errorMessage, 20),
                            composer
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1463579170)
                        composer.end(false)
                    }
                    // The ninth argument is true whenever an error message exists or flag is set,
                    // the same cases that supplied a lambda above.
                    OutlinedTextFieldKt.OutlinedTextField(state, fillMaxWidth, false, true, null, null, null, placeholderPainter, errorMessage != null || flag, null, null, null, null, null, null, composer, 3120, 0, 33542132)
                    // Closes the node opened by startReusableNode.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val search = first as TrackSearch?
                val onChangeSearchDialog = second as Function1<*, *>
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Content is visible only while a search result exists. Going from non-null to
                    // null plays the exit transition.
                    val visible = search != null
                    val fadeIn = EnterExitTransitionKt.`fadeIn$default`(null, 3)
                    val empty = Composer.Companion.Empty
                    // rememberedValue returns Composer.Companion.Empty on first composition, so
                    // the offset lambda is built once, stored, and reused on later recompositions.
                    var slideInOffset = composer.rememberedValue()
                    if (slideInOffset === empty) {
                        slideInOffset = `NavigatorKt$$ExternalSyntheticLambda2`(3)
                        composer.updateRememberedValue(slideInOffset)
                    }
                    // IntOffset(1, 1) packed into a single long
                    val one = 1L
                    // With one = 1 this gives (1 and 0xffffffff) or (1 shl 32) = 4294967297, with
                    // both 32-bit halves equal to 1.
                    val packedOffset = (one and 0xffffffffL) or (one shl 32)
                    // Enter combines the fade-in with a vertical slide driven by a spring built
                    // from 400f and the packed offset. The exit below reuses the same spring
                    // settings and adds a fade-out.
                    val enter = fadeIn.plus(EnterExitTransitionKt.slideInVertically(ArcSplineKt.`spring$default`(0f, 400f, IntOffset(packedOffset), 1), slideInOffset as Function1<*, *>))
                    var slideOutOffset = composer.rememberedValue()
                    if (slideOutOffset === empty) {
                        slideOutOffset = `NavigatorKt$$ExternalSyntheticLambda2`(4)
                        composer.updateRememberedValue(slideOutOffset)
                    }
                    // The content lambda captures flag and onChangeSearchDialog and is remembered
                    // under a fixed key.
                    CrossfadeKt.AnimatedVisibility(
                        visible, null, enter,
                        EnterExitTransitionKt.slideOutVertically(ArcSplineKt.`spring$default`(0f, 400f, IntOffset(packedOffset), 1), slideOutOffset as Function1<*, *>).plus(EnterExitTransitionKt.`fadeOut$default`(null, 3)),
                        null,
                        Expect_jvmKt.rememberComposableLambda(104698403, `MoreScreenKt$$ExternalSyntheticLambda5`(flag, onChangeSearchDialog), composer),
                        composer, 200064, 18
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Reached for any kind not matched above. first must be a non-null TrackSearch
                // here, unlike kind 7, which accepts null.
                TrackerSearchKt.SearchResultItem(first as TrackSearch, flag, second as Function0<*>, composer, Stack.updateChangedFlags(9))
                return Unit
            }
        }
    }
}
