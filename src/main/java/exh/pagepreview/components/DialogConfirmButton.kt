/*
 * Supplies the content of a dialog's confirm button as a function of a composer and an Int of
 * change flags. All four branches follow the same steps. The composer decides whether to run or
 * skip. The branch then reuses or rebuilds a remembered click handler from onConfirm, state and
 * onDismiss, and draws a TextButton with it. variant chooses the label content and the int code
 * handed to PagePreviewScreenKtExternalSyntheticLambda10. The fields are set only in the
 * constructors and only read by invoke.
 */
package exh.pagepreview.components

import androidx.compose.material3.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import eu.kanade.presentation.history.components.`ComposableSingletons$HistoryDialogsKt`
import eu.kanade.presentation.manga.`ComposableSingletons$ChapterSettingsDialogKt`
import eu.kanade.presentation.webview.components.`ComposableSingletons$IgneousDialogKt`

/**
 * Confirm button of a dialog: the remembered click handler is rebuilt whenever
 * one of the captured values changes.
 */
class DialogConfirmButton : Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke: 0, 1 and 2 have their own branches, and any other value runs
     * the else branch.
     */
    @JvmField
    val variant: Int

    @JvmField
    val onConfirm: Function1<*, *>

    @JvmField
    val state: MutableState<*>

    @JvmField
    val onDismiss: Function0<*>

    /**
     * The parameter order differs from the field order, but each field is assigned by name.
     */
    constructor(variant: Int, state: MutableState<*>, onDismiss: Function0<*>, onConfirm: Function1<*, *>) {
        this.variant = variant
        this.onConfirm = onConfirm
        this.state = state
        this.onDismiss = onDismiss
    }

    /**
     * Always sets variant to 1, so these instances draw the label from
     * ComposableSingletons$HistoryDialogsKt and pass code 3 to the handler.
     */
    constructor(onConfirm: Function1<*, *>, onDismiss: Function0<*>, state: MutableState<*>) {
        this.variant = 1
        this.onConfirm = onConfirm
        this.onDismiss = onDismiss
        this.state = state
    }

    /**
     * composerArg must be a GapComposer and changedArg an Int, or the casts throw
     * ClassCastException; the result is always Unit.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                // Passes the low bit of changed and whether its two low bits differ from 2; for
                // changed = 2 that is 0 and false.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // `or` does not short-circuit, so all three changed calls run on every pass.
                    val invalid = composer.changed(onConfirm) or composer.changed(state) or composer.changed(onDismiss)
                    var remembered = composer.rememberedValue()
                    // A handler is built on first composition, when nothing is remembered yet
                    // (Empty), and again whenever any captured value changed. Otherwise the same
                    // handler instance is reused.
                    if (invalid || remembered === Composer.Companion.Empty) {
                        // The leading int picks the handler's behaviour in
                        // PagePreviewScreenKtExternalSyntheticLambda10; the other branches pass 3,
                        // 4 and 5.
                        remembered = PagePreviewScreenKtExternalSyntheticLambda10(0, state, onDismiss, onConfirm)
                        composer.updateRememberedValue(remembered)
                    }
                    // The remembered handler is the click action and the singleton lambda is the
                    // label; the trailing int literals are passed through unchanged.
                    CardKt.TextButton(
                        remembered as Function0<*>, null, false, null, null, null,
                        `ComposableSingletons$PagePreviewScreenKt`.`lambda$2042743035`, composer, 805306368, 510,
                    )
                } else {
                    // Skipping leaves the button drawn on the previous pass in place.
                    composer.skipToGroupEnd()
                }
            }
            // Same steps as branch 0, using code 3 and the history dialog label.
            1 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val invalid = composer.changed(onConfirm) or composer.changed(state) or composer.changed(onDismiss)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === Composer.Companion.Empty) {
                        remembered = PagePreviewScreenKtExternalSyntheticLambda10(3, state, onDismiss, onConfirm)
                        composer.updateRememberedValue(remembered)
                    }
                    CardKt.TextButton(
                        remembered as Function0<*>, null, false, null, null, null,
                        `ComposableSingletons$HistoryDialogsKt`.`_lambda$_1455304556`, composer, 805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Same steps, using code 4 and the chapter settings dialog label.
            2 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val invalid = composer.changed(onConfirm) or composer.changed(state) or composer.changed(onDismiss)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === Composer.Companion.Empty) {
                        remembered = PagePreviewScreenKtExternalSyntheticLambda10(4, state, onDismiss, onConfirm)
                        composer.updateRememberedValue(remembered)
                    }
                    CardKt.TextButton(
                        remembered as Function0<*>, null, false, null, null, null,
                        `ComposableSingletons$ChapterSettingsDialogKt`.`lambda$1962329263`, composer, 805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Reached for any variant other than 0, 1 or 2; uses code 5 and the
                // ComposableSingletons$IgneousDialogKt label.
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val invalid = composer.changed(onConfirm) or composer.changed(state) or composer.changed(onDismiss)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === Composer.Companion.Empty) {
                        remembered = PagePreviewScreenKtExternalSyntheticLambda10(5, state, onDismiss, onConfirm)
                        composer.updateRememberedValue(remembered)
                    }
                    CardKt.TextButton(
                        remembered as Function0<*>, null, false, null, null, null,
                        `ComposableSingletons$IgneousDialogKt`.`_lambda$_1043504667`, composer, 805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Unit is returned after every branch, including skipped ones.
        return Unit
    }
}
