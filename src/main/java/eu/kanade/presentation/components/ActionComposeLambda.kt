/*
 * Supplies the composable body for an AppBar.ActionCompose as a function of a composer and a
 * change-flag Int. Variant 0 emits a layout node by hand, sized 40 on the minimum interactive
 * modifier with a centered box measure policy, and runs the action's own content inside that node.
 * Any other variant draws the action's title as text. Both paths return Unit and skip their work
 * when shouldExecute reports nothing to do.
 */
package eu.kanade.presentation.components

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.InteractiveComponentSizeKt
import androidx.compose.material3.MinimumInteractiveModifier
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Stack
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode

/**
 * Renders an [AppBar.ActionCompose]: variant 0 shows its content centered in a
 * minimum interactive box, any other variant shows its title.
 */
class ActionComposeLambda(
    val compose: AppBar.ActionCompose,
    val variant: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                // Passes the lowest bit of changed and whether its low two bits differ from 2. For
                // changed = 2 that is (0, false), and when shouldExecute returns false the else
                // branch keeps the previous output.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val line = InteractiveComponentSizeKt.MinimumInteractiveTopAlignmentLine
                    val modifier = SizeKt.size_3ABfNKs(MinimumInteractiveModifier, 40f)
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    // Key hash, composition locals and the materialized modifier are read before
                    // the node is started, because each is then written into that node.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalScope()
                    val materialized = AbsoluteAlignment.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    // A new node is created only while the composer is inserting. On recomposition
                    // the existing node is reused and the setters below update it. end(true)
                    // closes this node after the content has run inside it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Stack.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    Stack.set_impl(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
                    Stack.set_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
                    Stack.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Stack.set_impl(composer, materialized, ComposeUiNode.SetModifier)
                    compose.content.invoke(composer, 0)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(
                        compose.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
