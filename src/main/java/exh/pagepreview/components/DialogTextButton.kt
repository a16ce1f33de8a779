/*
 * Wraps a click handler as a two-argument function that Compose calls with a composer and an Int
 * of change flags, emitting one piece of UI per call. The constructor fixes which piece by storing
 * variant. invoke switches on variant, casts both arguments, and emits either a TextButton
 * labelled by one of the imported label lambdas or, for variant 2, the NSFW warning dialog. All
 * state lives in the two final fields, so one instance always emits the same thing and can be
 * invoked on every composition pass. Callers that want a TextButton must use the three-argument
 * constructor, since the two-argument one yields only the dialog.
 */
package exh.pagepreview.components

import androidx.compose.material3.CardKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Stack
import eu.kanade.presentation.browse.`ComposableSingletons$ExtensionDetailsScreenKt`
import eu.kanade.presentation.browse.`ComposableSingletons$ExtensionsScreenKt`
import eu.kanade.presentation.browse.ExtensionDetailsScreenKt
import eu.kanade.presentation.browse.components.`ComposableSingletons$BrowseSourceDialogsKt`
import eu.kanade.presentation.browse.components.`ComposableSingletons$SourceFeedDialogsKt`
import eu.kanade.presentation.browse.components.SourceFeedDialogsKt
import eu.kanade.presentation.category.components.`ComposableSingletons$CategoryDialogsKt`
import eu.kanade.presentation.library.components.`ComposableSingletons$SyncFavoritesConfirmDialogKt`
import eu.kanade.presentation.library.components.`ComposableSingletons$SyncFavoritesWarningDialogKt`
import eu.kanade.presentation.manga.`ComposableSingletons$ChapterSettingsDialogKt`
import eu.kanade.presentation.manga.components.`ComposableSingletons$MangaDialogsKt`
import eu.kanade.presentation.more.settings.screen.browse.components.`ComposableSingletons$ExtensionStoresDialogsKt`
import eu.kanade.presentation.more.settings.widget.`ComposableSingletons$EditTextPreferenceWidgetKt`
import eu.kanade.presentation.more.settings.widget.`ComposableSingletons$TriStateListDialogKt`
import eu.kanade.presentation.reader.`ComposableSingletons$ReaderPageActionsDialogKt`
import eu.kanade.presentation.webview.components.`ComposableSingletons$IgneousDialogKt`

/**
 * Text button (or, for variant 2, the NSFW warning dialog) bound to a click handler.
 */
class DialogTextButton : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. Values 0 to 28 each have their own case, and any other value,
     * including a negative one, shows the IgneousDialog button.
     */
    @JvmField
    val variant: Int

    /**
     * The handler goes straight to TextButton or to the dialog. Unlike the confirm-button class,
     * nothing is remembered here, so the caller decides when the handler changes.
     */
    @JvmField
    val onClick: Function0<*>

    // Always builds the NSFW warning dialog variant; the int argument is ignored.
    constructor(onClick: Function0<*>, index: Int) {
        // Fixed at 2, so invoke on an instance built here always takes the warning-dialog branch
        // and never emits a TextButton. For example, (onClick, 5) still gives variant 2, while
        // (onClick, 5, 0) gives variant 5.
        this.variant = 2
        // invoke never calls onClick itself. It only passes the handler on, so the handler runs
        // later, on a click, inside TextButton or the dialog.
        this.onClick = onClick
    }

    /**
     * The Byte parameter is never read. It only keeps this overload apart from the (onClick, Int)
     * one, which always yields variant 2, so the intended variant must be passed here.
     */
    constructor(onClick: Function0<*>, variant: Int, marker: Byte) {
        // Any Int is stored as it is. With no range check, a value outside 0 to 28 is accepted
        // here and only at invoke time takes the IgneousDialog fallback.
        this.variant = variant
        // Stored by reference and handed to the UI unchanged on each pass, so replacing the
        // handler means building a new instance.
        this.onClick = onClick
    }

    /**
     * The first argument must be the GapComposer and the second the Int flags, or a
     * ClassCastException is thrown. The Int is not read for variant 2.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Dispatch reads only variant, and since each case is a distinct constant, the order of
        // the cases does not change which branch runs. The arguments are cast inside the chosen
        // branch, so wrong argument types fail only when invoke runs, not at construction.
        when (variant) {
            // Variant 0 is the only branch labelled from PagePreviewScreen. That lambda needs no
            // import because its holder is in this package.
            0 -> {
                // The cast is to a non-null type, so a null composer also throws here. Each branch
                // does its own casts, so a new branch must repeat both.
                val composer = composerArg as GapComposer
                // Unboxes the flags. A null or non-Int value throws before anything is emitted.
                val changed = changedArg as Int
                // The button is built only when shouldExecute allows it, otherwise skipToGroupEnd
                // keeps the previous output. Every TextButton branch below repeats this guard and
                // differs only in its label lambda.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The handler and the label are the only per-branch inputs, and the remaining
                    // literals are repeated in each branch. A change to those literals has to be
                    // copied into every branch that should get it.
                    CardKt.TextButton(
                        onClick, null, false, null, null, null,
                        `ComposableSingletons$PagePreviewScreenKt`.`lambda$425302585`, composer, 805306368, 510,
                    )
                } else {
                    // On a skipped pass the handler is not handed to TextButton, so the button
                    // emitted earlier keeps the handler it was given then.
                    composer.skipToGroupEnd()
                }
            }
            // Variants 1 and 2 both draw on ExtensionDetailsScreen: variant 1 as a button label,
            // variant 2 as the whole warning dialog.
            1 -> {
                // Every variant other than 2 can come only from the three-argument constructor.
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                // Worked flags: changed = 0 gives shouldExecute(0, true), changed = 2 gives (0,
                // false), and changed = 3 gives (1, true). What shouldExecute answers for these is
                // up to the composer.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CardKt.TextButton(
                        onClick, null, false, null, null, null,
                        `ComposableSingletons$ExtensionDetailsScreenKt`.`lambda$1150689116`, composer, 805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // changedArg is not cast here, so a null or non-Int second argument passes in this
            // branch while it throws in every other one.
            2 -> {
                // This branch has no else path with skipToGroupEnd. The composer cast is the only
                // check made before the dialog is called.
                val composer = composerArg as GapComposer
                // The caller's flags are never read in this branch. The dialog gets flags derived
                // from the fixed 7, and there is no skip check, so the dialog is called on every
                // pass.
                // onClick goes to the dialog itself rather than to a TextButton.
                ExtensionDetailsScreenKt.NsfwWarningDialog(onClick, composer, Stack.updateChangedFlags(7))
            }
            // Variants 3 and 4 use ExtensionsScreen labels and differ only in the lambda chosen.
            // Renumbering them swaps the two labels.
            3 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                // Worked flags: changed = 6 gives shouldExecute(0, false), because 6 and 3 is 2,
                // while changed = 7 gives (1, true).
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CardKt.TextButton(
                        onClick, null, false, null, null, null,
                        `ComposableSingletons$ExtensionsScreenKt`.`lambda$1317731964`, composer, 805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                // For changed = 4 the guard calls shouldExecute(0, true), since 4 and 3 is 0.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CardKt.TextButton(
                        onClick, null, false, null, null, null,
                        `ComposableSingletons$ExtensionsScreenKt`.`lambda$1387379838`, composer, 805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Variants 5 to 7 take their labels from BrowseSourceDialogs.
            5 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CardKt.TextButton(
                        onClick, null, false, null, null, null,
                        `ComposableSingletons$BrowseSourceDialogsKt`.`_lambda$_2055552247`, composer, 805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CardKt.TextButton(
                        onClick, null, false, null, null, null,
                        `ComposableSingletons$BrowseSourceDialogsKt`.`lambda$1503591345`, composer, 805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CardKt.TextButton(
                        onClick, null, false, null, null, null,
                        `ComposableSingletons$BrowseSourceDialogsKt`.`lambda$1365606252`, composer, 805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Variants 8 to 11 use SourceFeedDialogs labels. Each reads PaddingSize before the
            // guard, so SourceFeedDialogsKt is touched even when the group is skipped.
            8 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                SourceFeedDialogsKt.PaddingSize
                // After the read, the guard matches the other button branches. For changed = 1 it
                // calls shouldExecute(1, true).
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CardKt.TextButton(
                        onClick, null, false, null, null, null,
                        `ComposableSingletons$SourceFeedDialogsKt`.`lambda$924677778`, composer, 805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                SourceFeedDialogsKt.PaddingSize
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CardKt.TextButton(
                        onClick, null, false, null, null, null,
                        `ComposableSingletons$SourceFeedDialogsKt`.`_lambda$_1473310060`, composer, 805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                SourceFeedDialogsKt.PaddingSize
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CardKt.TextButton(
                        onClick, null, false, null, null, null,
                        `ComposableSingletons$SourceFeedDialogsKt`.`_lambda$_702579887`, composer, 805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                SourceFeedDialogsKt.PaddingSize
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CardKt.TextButton(
                        onClick, null, false, null, null, null,
                        `ComposableSingletons$SourceFeedDialogsKt`.`_lambda$_858560429`, composer, 805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Variants 12 to 14 use CategoryDialogs labels, 15 and 16 use
            // SyncFavoritesConfirmDialog, and 17 uses SyncFavoritesWarningDialog.
            12 -> {
                // Variants 12 to 17 are plain TextButton branches. None of them reads PaddingSize,
                // so only 8 to 11 make that extra read.
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CardKt.TextButton(
                        onClick, null, false, null, null, null,
                        `ComposableSingletons$CategoryDialogsKt`.`_lambda$_695516294`, composer, 805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CardKt.TextButton(
                        onClick, null, false, null, null, null,
                        `ComposableSingletons$CategoryDialogsKt`.`_lambda$_1623523230`, composer, 805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CardKt.TextButton(
                        onClick, null, false, null, null, null,
                        `ComposableSingletons$CategoryDialogsKt`.`lambda$486280650`, composer, 805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                // Worked flags: changed = 10 gives shouldExecute(0, false), since 10 and 3 is 2,
                // while changed = 11 gives (1, true).
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CardKt.TextButton(
                        onClick, null, false, null, null, null,
                        `ComposableSingletons$SyncFavoritesConfirmDialogKt`.`lambda$1358024016`, composer, 805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            16 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CardKt.TextButton(
                        onClick, null, false, null, null, null,
                        `ComposableSingletons$SyncFavoritesConfirmDialogKt`.`_lambda$_411447598`, composer, 805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            17 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CardKt.TextButton(
                        onClick, null, false, null, null, null,
                        `ComposableSingletons$SyncFavoritesWarningDialogKt`.`_lambda$_1190429488`, composer, 805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // In this class, ChapterSettingsDialog labels are used only by variant 18.
            18 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CardKt.TextButton(
                        onClick, null, false, null, null, null,
                        `ComposableSingletons$ChapterSettingsDialogKt`.`lambda$1014277297`, composer, 805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Variants 19 to 21 take their labels from MangaDialogs, and variant 18 before them
            // from ChapterSettingsDialog.
            19 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CardKt.TextButton(
                        onClick, null, false, null, null, null,
                        `ComposableSingletons$MangaDialogsKt`.`lambda$953288434`, composer, 805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            20 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CardKt.TextButton(
                        onClick, null, false, null, null, null,
                        `ComposableSingletons$MangaDialogsKt`.`lambda$1992991629`, composer, 805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            21 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CardKt.TextButton(
                        onClick, null, false, null, null, null,
                        `ComposableSingletons$MangaDialogsKt`.`_lambda$_320279195`, composer, 805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Variants 22 to 24 take their labels from ExtensionStoresDialogs.
            22 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CardKt.TextButton(
                        onClick, null, false, null, null, null,
                        `ComposableSingletons$ExtensionStoresDialogsKt`.`lambda$1647442043`, composer, 805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            23 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                // For changed = 14 the guard calls shouldExecute(0, false), since 14 and 3 is 2.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CardKt.TextButton(
                        onClick, null, false, null, null, null,
                        `ComposableSingletons$ExtensionStoresDialogsKt`.`_lambda$_1631277844`, composer, 805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            24 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CardKt.TextButton(
                        onClick, null, false, null, null, null,
                        `ComposableSingletons$ExtensionStoresDialogsKt`.`_lambda$_377390439`, composer, 805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // This branch passes 805306374 where every other button here passes 805306368. Keep
            // that value when copying code into or out of this branch.
            25 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CardKt.TextButton(
                        onClick, null, false, null, null, null,
                        `ComposableSingletons$EditTextPreferenceWidgetKt`.`lambda$560672753`, composer, 805306374, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Variant 26 is the only branch labelled from TriStateListDialog, and it uses the
            // shared flags literal rather than variant 25's.
            26 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CardKt.TextButton(
                        onClick, null, false, null, null, null,
                        `ComposableSingletons$TriStateListDialogKt`.`lambda$1561415655`, composer, 805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Variants 27 and 28 take their labels from ReaderPageActionsDialog.
            27 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CardKt.TextButton(
                        onClick, null, false, null, null, null,
                        `ComposableSingletons$ReaderPageActionsDialogKt`.`_lambda$_457851352`, composer, 805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // 28 is the highest variant with its own case. A new variant needs its own case here,
            // or it draws the IgneousDialog label.
            28 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CardKt.TextButton(
                        onClick, null, false, null, null, null,
                        `ComposableSingletons$ReaderPageActionsDialogKt`.`_lambda$_1042623002`, composer, 805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Reached for 29 and above as well as for negative values, so an out-of-range
                // variant still shows a button instead of failing.
                val composer = composerArg as GapComposer
                // For example, variants 29 and -1 both land here and draw the same button, while
                // 28 never does.
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // This IgneousDialog label lambda is a different one from the one that
                    // DialogConfirmButton's fallback branch passes.
                    CardKt.TextButton(
                        onClick, null, false, null, null, null,
                        `ComposableSingletons$IgneousDialogKt`.`_lambda$_1991556633`, composer, 805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // The result is always Unit, whichever branch ran.
        return Unit
    }
}
