/*
 * Runs one of many unrelated no-argument actions, chosen by classId, against the single captured
 * value `$webView`, which each branch casts to the type it needs. The branches cover WebView back
 * navigation, Compose node bookkeeping, text input, DataStore file handling, Glance widget state,
 * Voyager navigation and a leak-fix cleanup. The captured value and classId are both fixed at
 * construction, so a pairing that does not match the branch fails at that branch's cast. Branches
 * with nothing to return yield Unit, and the rest return their computed value as Any?.
 */
package com.elvaza.web

import android.app.Application
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.retain.impl.PreconditionsKt
import androidx.compose.ui.draw.CacheDrawModifierNodeImpl
import androidx.compose.ui.draw.ScopedGraphicsContext
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.input.nestedscroll.NestedScrollNode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.`LayoutNodeSubcompositionsState$NodeState`
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.node.DelegatableNodeKt
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidPlatformTextInputSession
import androidx.compose.ui.platform.ComposeViewContext
import androidx.compose.ui.platform.DerivedSize
import androidx.compose.ui.platform.`LifecycleRetainedValuesStoreOwner$RetainedValuesStoreEntry`
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.spatial.RectManager
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.window.PopupLayout
import androidx.core.util.AtomicFile
import androidx.datastore.core.DataStore
import androidx.datastore.core.FileStorage
import androidx.glance.ImageKt
import androidx.glance.appwidget.AppWidgetSession
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.`GlanceAppWidgetManager$Companion`
import androidx.glance.session.InteractiveFrameClock
import androidx.glance.session.`InteractiveFrameClock$onNewAwaiters$2`
import androidx.tracing.Trace
import androidx.work.WorkQuery

import cafe.adriel.voyager.core.lifecycle.ScreenLifecycleOwner
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator

import com.elvishew.xlog.`Logger$Builder`

import java.io.File

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import leakcanary.ViewLocationHolderLeakFix
import leakcanary.`ViewLocationHolderLeakFix$applyFix$2`

import org.intellij.markdown.lexer.Stack

/** Function0 shared by several call sites; [classId] selects which body runs. */
class `WebViewKt$WebView$11`(
    @JvmField val `$webView`: Any?,
    @JvmField val classId: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Secondary constructor for call sites that hold a function; it stores that function as the
     * captured value, which branches 21 and 22 later invoke.
     */
    constructor(function: Function0<*>, classId: Int) : this(function as Any?, classId)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Any classId outside 0 to 28 falls through to the leak-fix branch at the end rather than
        // failing.
        return when (classId) {
            // The safe call turns a null captured WebView into a no-op rather than an error.
            0 -> {
                (`$webView` as WebView?)?.goBack()
                Unit
            }
            1 -> {
                val transition = `$webView` as Transition<*>
                val currentState = transition.currentState
                val state = EnterExitState.PostExit
                // True only when both the current and target states are PostExit; any other pair,
                // such as current PostExit with target Visible, gives false.
                currentState === state && transition.`targetState$delegate`.value === state
            }
            2 -> {
                val impl = `$webView` as CacheDrawModifierNodeImpl
                var cachedGraphicsContext = impl.cachedGraphicsContext
                // The scoped context is created on first use and stored on the node, so later
                // calls reuse the same instance.
                if (cachedGraphicsContext == null) {
                    cachedGraphicsContext = ScopedGraphicsContext()
                    impl.cachedGraphicsContext = cachedGraphicsContext
                }
                // A graphics context is fetched from the owning AndroidComposeView only while none
                // is attached, and any layers the scoped context holds are released before the new
                // context is assigned.
                if (cachedGraphicsContext.graphicsContext == null) {
                    val graphicsContext = (DelegatableNodeKt.requireOwner(impl) as AndroidComposeView).graphicsContext
                    cachedGraphicsContext.releaseGraphicsLayers()
                    cachedGraphicsContext.graphicsContext = graphicsContext
                }
                cachedGraphicsContext
            }
            // Refreshes the focus properties of the focus target node; the branch returns Unit.
            3 -> {
                (`$webView` as FocusTargetNode).`fetchFocusProperties$ui`()
                Unit
            }
            4 -> {
                val painter = `$webView` as VectorPainter
                val unit = Unit
                painter.`drawInvalidation$delegate`.value = unit
                unit
            }
            5 -> (`$webView` as WorkQuery).states as CoroutineScope
            6 -> (`$webView` as NestedScrollNode).nestedCoroutineScope
            7 -> {
                val state = `$webView` as `LayoutNodeSubcompositionsState$NodeState`
                // Only a node state whose activeState is false has its composition deactivated; an
                // active state or a null composition leaves everything unchanged.
                if (!(state.activeState.value as Boolean)) {
                    val composition = state.composition
                    if (composition != null) {
                        (composition as CompositionImpl).deactivate()
                    }
                }
                Unit
            }
            8 -> {
                val state = (`$webView` as SubcomposeLayoutState).state
                val root = state.root
                // Size of the root's folded children list, compared below with reusableCount.
                val size = ((root.`getFoldedChildren$ui`() as Stack).`$$delegate_0` as MutableVector<*>).size
                // When the two counts already agree, nothing is marked or remeasured.
                if (state.reusableCount != size) {
                    // Walk the occupied slots of the scatter map and force every node state to recompose.
                    val nodeToNodeState = state.nodeToNodeState
                    val values = nodeToNodeState.values
                    val metadata = nodeToNodeState.metadata
                    // lastGroup is the index of the last metadata word scanned; with fewer than
                    // two words it is negative, and the scan is skipped.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            // A group that fails this mask test is passed over whole, without
                            // looking at its slots.
                            if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Gives 8 slots for every group before lastGroup and 7 for
                                // lastGroup itself: with lastGroup 2, group 0 gives (-2).inv() =
                                // 1, which shifts to 0, so 8 slots; group 2 gives (0).inv() = -1,
                                // which shifts to 1, so 7 slots.
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // A low byte below 128 marks an occupied slot, whose value
                                    // sits at index group * 8 + slot, so group 1, slot 3 reads
                                    // values[11].
                                    if ((word and 0xffL) < 128L) {
                                        (values[(group shl 3) + slot] as `LayoutNodeSubcompositionsState$NodeState`).forceRecompose = true
                                    }
                                    // Moves the next slot's byte into the low position.
                                    word = word shr 8
                                }
                                // Only lastGroup has fewer than 8 slots, so this ends the scan
                                // once it is done.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // With a lookahead root, a lookahead remeasure is requested; otherwise a plain
                    // remeasure is requested. In both cases this happens only when one is not
                    // already pending.
                    if (root.lookaheadRoot != null) {
                        if (!root.layoutDelegate.lookaheadMeasurePending) {
                            LayoutNode.`requestLookaheadRemeasure$ui$default`(root, false, 7)
                        }
                    } else if (!root.`getMeasurePending$ui`()) {
                        LayoutNode.`requestRemeasure$ui$default`(root, false, 7)
                    }
                }
                Unit
            }
            9 -> {
                val layoutDelegate = (`$webView` as LayoutNode).layoutDelegate
                // Flags the measure pass child delegates as dirty, and the lookahead pass ones as
                // well when a lookahead pass delegate exists.
                layoutDelegate.measurePassDelegate.childDelegatesDirty = true
                val lookaheadPassDelegate = layoutDelegate.lookaheadPassDelegate
                if (lookaheadPassDelegate != null) {
                    lookaheadPassDelegate.childDelegatesDirty = true
                }
                Unit
            }
            // Cancels the text input session's coroutine scope, which cancels the coroutines still
            // running in it.
            10 -> {
                (`$webView` as AndroidPlatformTextInputSession).coroutineScope.cancel()
                Unit
            }
            11 -> Unit
            12 -> {
                // Returns a DerivedSize for the view; which way it is built depends on the IntSize
                // comparison below.
                val view = (`$webView` as ComposeViewContext).view
                val size: DerivedSize
                if (IntSize.equals_impl0(0L, 0L)) {
                    size = TestTagKt.calculateWindowSize(view)
                } else {
                    val dpSize = ImageKt.Density(view.context).toDpSize_k_rfVVM(Trace.toSize_ozmzZPI(0L))
                    size = DerivedSize(0L, dpSize)
                }
                size
            }
            13 -> {
                val bindingFunction = (`$webView` as `LifecycleRetainedValuesStoreOwner$RetainedValuesStoreEntry`)
                    ._retainedValuesStore.bindingFunction as `Logger$Builder`
                // When stackTraceSet is false, a second entry with borderSet already true throws;
                // otherwise unused exited values are purged and borderSet is set, so the next such
                // entry throws.
                if (!bindingFunction.stackTraceSet) {
                    if (bindingFunction.borderSet) {
                        PreconditionsKt.throwIllegalStateException("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    bindingFunction.purgeUnusedExitedValues()
                    bindingFunction.borderSet = true
                }
                Unit
            }
            14 -> {
                val manager = `$webView` as RectManager
                // The dispatch token is cleared before the callbacks run.
                manager.dispatchToken = null
                android.os.Trace.beginSection("OnPositionedDispatch")
                // The finally block closes the trace section even when a callback throws, so begin
                // and end stay paired.
                try {
                    manager.dispatchCallbacks()
                } finally {
                    android.os.Trace.endSection()
                }
                Unit
            }
            // Fetches the InputMethodManager through the context of the view held in mBaseName.
            15 -> ((`$webView` as AtomicFile).mBaseName as AndroidComposeView).context
                .getSystemService("input_method") as InputMethodManager
            // Builds an input connection on the service's view with fullEditor set to false.
            16 -> BaseInputConnection((`$webView` as TextInputServiceAndroid).view, false)
            17 -> `$webView` as Rect
            // True only when attached parent coordinates and a popup content size are both known.
            18 -> {
                val layout = `$webView` as PopupLayout
                // Parent coordinates count only when they are present and attached.
                val value = layout.`parentLayoutCoordinates$delegate`.value as LayoutCoordinates?
                (if (value == null || !value.`isAttached$1`()) null else value) != null &&
                    (layout.`popupContentSize$delegate`.value as IntSize?) != null
            }
            19 -> {
                val activeFilesLock = FileStorage.activeFilesLock
                val file = `$webView` as File
                // The path is removed while holding activeFilesLock, so the removal cannot
                // interleave with other code holding that lock; removing a path that is absent
                // changes nothing.
                synchronized(activeFilesLock) {
                    FileStorage.activeFiles.remove(file.absolutePath)
                }
                Unit
            }
            20 -> {
                (`$webView` as DisposableHandle).dispose()
                Unit
            }
            21 -> {
                // Invokes the captured producer for the file; check throws IllegalStateException
                // unless the extension is exactly preferences_pb, so settings.preferences_pb
                // passes and settings.pb fails.
                val file = (`$webView` as Function0<*>).invoke() as File
                check(file.extension == "preferences_pb") {
                    "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
                }
                // The absolute form resolves a relative path from the producer against the working
                // directory.
                val absoluteFile: File = file.absoluteFile
                absoluteFile
            }
            // Invokes the captured function and returns its result unchanged.
            22 -> (`$webView` as Function0<*>).invoke()
            // Reads the value of the glanceState delegate and discards it; the branch returns
            // Unit.
            23 -> {
                (`$webView` as AppWidgetSession).`glanceState$delegate`.value
                Unit
            }
            24 -> {
                val manager = `$webView` as GlanceAppWidgetManager
                // Lookup and creation both happen under the Companion_2 lock, so concurrent
                // callers share one DataStore, built from the first caller's context and reused
                // afterwards.
                synchronized(GlanceAppWidgetManager.Companion_2) {
                    var dataStoreSingleton = GlanceAppWidgetManager.dataStoreSingleton
                    if (dataStoreSingleton == null) {
                        val context = manager.context
                        dataStoreSingleton = GlanceAppWidgetManager.`appManagerDataStore$delegate`.getValue(
                            context,
                            `GlanceAppWidgetManager$Companion`.`$$delegatedProperties`[0]
                        ) as DataStore<*>
                        GlanceAppWidgetManager.dataStoreSingleton = dataStoreSingleton
                    }
                    dataStoreSingleton
                }
            }
            25 -> {
                val clock = `$webView` as InteractiveFrameClock
                val nanoTime = System.nanoTime()
                val elapsedRef = Ref.LongRef()
                val frameDurationRef = Ref.LongRef()
                synchronized(clock.lock) {
                    // Elapsed time since the last frame and the frame duration are read together
                    // under the clock's lock; with currentHz at 60, the duration is 1000000000 /
                    // 60 = 16666666 ns after integer division.
                    elapsedRef.element = nanoTime - clock.lastFrame
                    frameDurationRef.element = 1000000000L / clock.currentHz
                }
                // The snapshot values go to a coroutine launched in the clock's scope, and invoke
                // returns without waiting for it.
                clock.scope.launch(
                    block = `InteractiveFrameClock$onNewAwaiters$2`(elapsedRef, frameDurationRef, clock, nanoTime, null)
                        as suspend CoroutineScope.() -> Unit
                )
                Unit
            }
            // Removes and returns the first owner, or null when the list is empty.
            26 -> (`$webView` as ArrayList<ScreenLifecycleOwner>).removeFirstOrNull()
            // Returns the navigator's last screen and throws IllegalStateException when there is
            // none.
            27 -> (`$webView` as Navigator).`$$delegate_0`.`lastItemOrNull$delegate`.value as Screen?
                ?: throw IllegalStateException("Navigator has no screen")
            28 -> (`$webView` as WebViewState).content
            else -> {
                // Any other classId clears the static pool for the application captured by the
                // leak-fix lambda.
                ViewLocationHolderLeakFix.`_access$uncheckedClearStaticPool`(
                    (`$webView` as `ViewLocationHolderLeakFix$applyFix$2`).`$application` as Application
                )
                Unit
            }
        }
    }
}
