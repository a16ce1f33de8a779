/*
 * Runs one of seven parameterless callbacks, chosen by kind, and each one reads its four captured
 * values back out of first to fourth. The casts must match the order in which the creator stored
 * the values, and a wrong slot fails with ClassCastException. The branches select a saved search
 * for a source, retarget an infinite animation, build a swipe-to-dismiss state, move a work item
 * into a foreground service, submit search text, copy worker details to the clipboard, and submit
 * an autocomplete suggestion. No state is shared between branches, and each call returns Unit,
 * null or a newly built state.
 */
package eu.kanade.presentation.browse

import android.content.Context
import android.content.Intent

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.ArcSplineKt
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.platform.DelegatingSoftwareKeyboardController
import androidx.compose.ui.text.StringKt
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.glance.ImageKt
import androidx.work.ForegroundInfo
import androidx.work.Logger
import androidx.work.impl.Processor
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.foreground.SystemForegroundDispatcher
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.impl.utils.WakeLocks
import androidx.work.impl.utils.WorkForegroundUpdater

import eu.kanade.tachiyomi.source.Source
import eu.kanade.tachiyomi.ui.browse.source.browse.AutoCompleteItemKt
import eu.kanade.tachiyomi.util.system.copyToClipboard

import java.util.UUID

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

import kotlinx.collections.immutable.ImmutableList

import tachiyomi.domain.source.model.SavedSearch

/**
 * Several parameterless callbacks sharing one class; [kind] selects which one runs
 * and the captured values are held in [first] to [fourth].
 */
class FeedScreenAction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : Function0<Any?> {

    /**
     * Stores kind 6 with first = text, second = function, third = state and fourth = owner. Any
     * kind outside 0 to 5 goes to the final branch, which reads the slots in that same order.
     */
    constructor(
        text: String,
        state: MutableState<TextFieldValue>,
        function: Function1<Any?, Any?>,
        owner: FocusOwner,
    ) : this(6, text, function, state, owner)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val function = first as Function2<Any?, Any?, Any?>
                val source = second as Source
                val state: State<*> = third as MutableState<*>
                val list = fourth as ImmutableList<*>
                // A null selection passes null and skips the lookup. For example, a value of 2
                // passes the saved search at list[2].
                val value = state.value as Int?
                function.invoke(source, if (value != null) list[value] as SavedSearch else null)
                Unit
            }
            1 -> {
                val initial = first as Float
                val state = second as InfiniteTransition.TransitionAnimationState<Float, AnimationVector1D>
                val target = third as Float
                val spec = fourth as InfiniteRepeatableSpec<Float>
                // Rebuilds the animation only when the initial or target value has changed, so
                // repeated calls with the same pair leave a running animation alone.
                if (!initial.equals(state.initialValue) || !target.equals(state.targetValue)) {
                    state.initialValue = initial
                    state.targetValue = target
                    state.animation = TargetBasedAnimation(spec, ArcSplineKt.FloatToVector, initial, target, null)
                    // Marks the owning transition for refresh and restarts this child on the next
                    // frame, so the new start and target values take effect from there.
                    state.`this$0`.`refreshChildNeeded$delegate`.value = true
                    state.isFinished = false
                    state.startOnTheNextFrame = true
                }
                Unit
            }
            2 -> {
                val value = first as SwipeToDismissBoxValue
                val density = second as Density
                val valueChange = third as Function1<SwipeToDismissBoxValue, Boolean>
                val threshold = fourth as Function1<Float, Float>
                // Returns the new swipe state instead of Unit, so the caller uses this branch as a
                // factory.
                SwipeToDismissBoxState(value, density, valueChange, threshold)
            }
            3 -> {
                val updater = first as WorkForegroundUpdater
                val uuid = second as UUID
                val foregroundInfo = third as ForegroundInfo
                val context = fourth as Context
                val workSpecId = uuid.toString()
                val workSpec = updater.mWorkSpecDao.getWorkSpec(workSpecId)
                // Rejects a missing or already finished work spec before the processor is touched,
                // so a worker that has already returned its result cannot be moved to the
                // foreground.
                if (workSpec == null || workSpec.state.isFinished) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                val processor = updater.mForegroundProcessor as Processor
                // Removes the wrapper from the enqueued map and puts it in the foreground map
                // while holding the processor's lock, so both steps happen as one step for other
                // code that takes the same lock.
                synchronized(processor.mLock) {
                    Logger.LogcatLogger.get().info(Processor.TAG, "Moving WorkSpec (" + workSpecId + ") to the foreground")
                    val workerWrapper = processor.mEnqueuedWorkMap.remove(workSpecId) as WorkerWrapper?
                    if (workerWrapper != null) {
                        // Creates and acquires the wake lock only while none is held, and later
                        // promotions reuse the existing one.
                        if (processor.mForegroundLock == null) {
                            val wakeLock = WakeLocks.newWakeLock(processor.mAppContext)
                            processor.mForegroundLock = wakeLock
                            wakeLock.acquire()
                        }
                        processor.mForegroundWorkMap.put(workSpecId, workerWrapper)
                        val startIntent = SystemForegroundDispatcher.createStartForegroundIntent(
                            processor.mAppContext,
                            ImageKt.generationalId(workerWrapper.workSpec),
                            foregroundInfo,
                        )
                        processor.mAppContext.startForegroundService(startIntent)
                    }
                }
                // Sends the notification details, with the work spec's id and generation, to the
                // foreground service whenever the check above passed. The branch then returns
                // null.
                val generationalId = ImageKt.generationalId(workSpec)
                val dispatcherTag = SystemForegroundDispatcher.TAG
                val intent = Intent(context, SystemForegroundService::class.java)
                intent.setAction("ACTION_NOTIFY")
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.mNotificationId)
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.mForegroundServiceType)
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.mNotification)
                intent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId)
                intent.putExtra("KEY_GENERATION", generationalId.generation)
                context.startService(intent)
                null
            }
            4 -> {
                val text = first as String
                val function = second as Function1<Any?, Any?>
                val owner = third as FocusOwner
                val keyboardController = fourth as DelegatingSoftwareKeyboardController?
                if (text.isBlank()) {
                    Unit
                } else {
                    // After submitting, this clears focus, hides the keyboard when a controller
                    // exists, and then moves focus again.
                    function.invoke(text)
                    owner.clearFocus()
                    if (keyboardController != null) {
                        keyboardController.hide()
                    }
                    (owner as FocusOwnerImpl).moveFocus_aToIllA(1, true)
                    Unit
                }
            }
            5 -> {
                val context = first as Context
                val state = second as State<*>
                val state1 = third as State<*>
                val state2 = fourth as State<*>
                // Joins the three state strings with no separator to make the clipboard text. Each
                // state must hold a String, or the cast fails.
                context.copyToClipboard("Worker info", (state.value as String) + (state1.value as String) + (state2.value as String))
                Unit
            }
            else -> {
                val text = first as String
                val state = third as MutableState<TextFieldValue>
                val function = second as Function1<Any?, Any?>
                val owner = fourth as FocusOwner
                // For example, the text "abc" gives a length of 3 and the range (3, 3).
                val length = text.length
                // Puts the cursor at the end of the chosen text before submitting it
                state.value = TextFieldValue(4, text, StringKt.TextRange(length, length))
                // Submits through the shared autocomplete helper after the state has been updated,
                // so the helper sees the new text.
                AutoCompleteItemKt.submitAutoCompleteText(function, owner, state)
                Unit
            }
        }
    }
}
