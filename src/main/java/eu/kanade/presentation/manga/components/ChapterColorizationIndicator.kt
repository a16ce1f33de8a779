/*
 * Draws a chapter's colorization status as a clickable icon-button-sized indicator and turns taps
 * and long presses into the caller's callbacks. The state drives three things: an accessibility
 * description built from an action title and the state label, a spinner or static icon, and
 * whether a dropdown menu is available. Only COMPLETED routes input through a menu instead of
 * calling onClick directly, and VERIFYING disables all input. chapterColorizationStateLabel
 * supplies the localized state text used in the description.
 */
package eu.kanade.presentation.manga.components

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Download
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.Palette
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import eu.kanade.presentation.components.DropdownMenu
import tachiyomi.i18n.MR
import tachiyomi.i18n.kmk.KMR
import tachiyomi.presentation.core.components.material.IconButtonTokens
import tachiyomi.presentation.core.i18n.stringResource
import tachiyomi.presentation.core.util.secondaryItemAlpha

@Composable
fun ChapterColorizationIndicator(
    state: ChapterColorizationState,
    enabled: Boolean,
    onClick: () -> Unit,
    onRetry: (() -> Unit)?,
    current: Long? = null,
    total: Long? = null,
    modifier: Modifier = Modifier,
) {
    // Only matters in COMPLETED; tap or long press sets it, and dismissing the menu or choosing
    // its item clears it.
    var showMenu by remember { mutableStateOf(false) }
    val haptic = LocalHapticFeedback.current
    val stateLabel = chapterColorizationStateLabel(state)
    // QUEUED, DOWNLOADING and READY describe the tap as cancel, FAILED and WAITING_CONNECTION as
    // retry, and COMPLETED as delete. The running pipeline stages show the colorize title even
    // though their tap still forwards to onClick, because only VERIFYING is disabled.
    val actionTitle = when (state) {
        ChapterColorizationState.NOT_COLORIZED -> KMR.strings.chapter_colorize
        ChapterColorizationState.QUEUED,
        ChapterColorizationState.DOWNLOADING,
        ChapterColorizationState.READY,
        -> MR.strings.action_cancel
        ChapterColorizationState.VERIFYING -> KMR.strings.colorization_status_checking
        ChapterColorizationState.UPLOADING,
        ChapterColorizationState.PROCESSING,
        ChapterColorizationState.DOWNLOADING_RESULT,
        ChapterColorizationState.SAVING,
        -> KMR.strings.chapter_colorize
        ChapterColorizationState.WAITING_CONNECTION -> MR.strings.action_retry
        ChapterColorizationState.COMPLETED -> KMR.strings.chapter_colorization_delete_action
        ChapterColorizationState.FAILED -> MR.strings.action_retry
        ChapterColorizationState.CANCELLED -> KMR.strings.chapter_colorize
    }
    // Joins the action title and the state label into one description for the whole box. The Icon
    // below has no description of its own, so screen readers announce only this text.
    val actionLabel = stringResource(
        KMR.strings.chapter_colorization_action_with_state,
        stringResource(actionTitle),
        stateLabel,
    )
    // The box matches the icon-button state layer, and the unbounded ripple with half that size as
    // its radius fills a circle of the same size. Neither tap nor long press fires while
    // VERIFYING.
    Box(
        modifier = modifier
            .size(IconButtonTokens.StateLayerSize)
            .combinedClickable(
                interactionSource = null,
                enabled = enabled && state != ChapterColorizationState.VERIFYING,
                role = Role.Button,
                // Completed chapters open the action menu instead of acting directly
                onClick = {
                    if (state == ChapterColorizationState.COMPLETED) {
                        showMenu = true
                    } else {
                        onClick()
                    }
                },
                onLongClickLabel = if (onRetry != null) {
                    stringResource(KMR.strings.colorization_colorize_again)
                } else {
                    null
                },
                onLongClick = when {
                    // Long press checks COMPLETED first, so it opens the same menu as a tap even
                    // when onRetry is given. Otherwise it calls onRetry if present, and with
                    // neither it is null, so no long-press action exists. Haptic feedback fires
                    // before either action.
                    state == ChapterColorizationState.COMPLETED -> ({
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        showMenu = true
                    })
                    onRetry != null -> ({
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        onRetry()
                    })
                    else -> null
                },
                indication = ripple(
                    bounded = false,
                    radius = IconButtonTokens.StateLayerSize / 2,
                ),
            )
            .semantics(mergeDescendants = false) {
                contentDescription = actionLabel
            }
            .secondaryItemAlpha(),
        contentAlignment = Alignment.Center,
    ) {
        // Active stages draw a spinner; every other state draws a static icon.
        when (state) {
            ChapterColorizationState.VERIFYING,
            ChapterColorizationState.UPLOADING,
            ChapterColorizationState.PROCESSING,
            ChapterColorizationState.DOWNLOADING_RESULT,
            ChapterColorizationState.SAVING,
            -> {
                // Progress is determinate only when total is positive and current is known. For
                // example, current 3 and total 12 give 0.25. A null or zero total falls back to
                // the indeterminate spinner, so there is no division by zero. The lambda is
                // remembered per current/total pair.
                if (total != null && total > 0L && current != null) {
                    val progress = remember(current, total) {
                        { current.toFloat() / total.toFloat() }
                    }
                    CircularProgressIndicator(
                        progress = progress,
                        modifier = Modifier.size(IndicatorSize),
                        strokeWidth = IndicatorSize / 8,
                    )
                } else {
                    CircularProgressIndicator(
                        modifier = Modifier.size(IndicatorSize),
                        strokeWidth = IndicatorSize / 8,
                    )
                }
            }
            else -> {
                // The throwing branches cannot run because the outer when already sent those
                // states to the spinner. Listing them keeps this when exhaustive without an else.
                Icon(
                    imageVector = when (state) {
                        ChapterColorizationState.NOT_COLORIZED -> Icons.Outlined.Palette
                        ChapterColorizationState.VERIFYING -> throw IllegalStateException("Handled above")
                        ChapterColorizationState.QUEUED -> Icons.Outlined.Schedule
                        ChapterColorizationState.DOWNLOADING -> Icons.Outlined.Download
                        ChapterColorizationState.READY -> Icons.Outlined.Palette
                        ChapterColorizationState.UPLOADING -> throw IllegalStateException("Handled above")
                        ChapterColorizationState.PROCESSING -> throw IllegalStateException("Handled above")
                        ChapterColorizationState.DOWNLOADING_RESULT -> throw IllegalStateException("Handled above")
                        ChapterColorizationState.SAVING -> throw IllegalStateException("Handled above")
                        ChapterColorizationState.WAITING_CONNECTION -> Icons.Outlined.Schedule
                        ChapterColorizationState.CANCELLED -> Icons.Outlined.ErrorOutline
                        ChapterColorizationState.COMPLETED -> Icons.Outlined.CheckCircle
                        ChapterColorizationState.FAILED -> Icons.Outlined.ErrorOutline
                    },
                    contentDescription = null,
                    modifier = Modifier.size(IndicatorSize),
                    tint = when (state) {
                        // Cancelled and failed use the error color, not-colorized uses
                        // onSurfaceVariant, and every other icon is primary.
                        ChapterColorizationState.NOT_COLORIZED -> MaterialTheme.colorScheme.onSurfaceVariant
                        ChapterColorizationState.CANCELLED -> MaterialTheme.colorScheme.error
                        ChapterColorizationState.FAILED -> MaterialTheme.colorScheme.error
                        else -> MaterialTheme.colorScheme.primary
                    },
                )
            }
        }
        // The menu exists only in COMPLETED, and its single item reuses onClick. For a completed
        // chapter, onClick is therefore reached only through this item, never directly by a tap.
        if (state == ChapterColorizationState.COMPLETED) {
            DropdownMenu(
                expanded = showMenu,
                onDismissRequest = { showMenu = false },
            ) {
                DropdownMenuItem(
                    text = { Text(text = stringResource(KMR.strings.chapter_colorization_delete_action)) },
                    onClick = {
                        onClick()
                        showMenu = false
                    },
                )
            }
        }
    }
}

/**
 * Maps every state to its localized label. The when has no else branch, so adding a state fails
 * compilation until a label is given here.
 */
@Composable
fun chapterColorizationStateLabel(state: ChapterColorizationState): String {
    return stringResource(
        when (state) {
            ChapterColorizationState.NOT_COLORIZED -> KMR.strings.chapter_colorization_not_colorized
            ChapterColorizationState.VERIFYING -> KMR.strings.colorization_status_checking
            ChapterColorizationState.QUEUED -> KMR.strings.chapter_colorization_queued
            ChapterColorizationState.DOWNLOADING -> KMR.strings.chapter_colorization_downloading
            ChapterColorizationState.READY -> KMR.strings.chapter_colorization_ready
            ChapterColorizationState.UPLOADING -> KMR.strings.chapter_colorization_uploading
            ChapterColorizationState.PROCESSING -> KMR.strings.chapter_colorization_processing
            ChapterColorizationState.DOWNLOADING_RESULT -> KMR.strings.chapter_colorization_downloading_result
            ChapterColorizationState.SAVING -> KMR.strings.chapter_colorization_saving
            ChapterColorizationState.WAITING_CONNECTION -> KMR.strings.chapter_colorization_waiting_connection
            ChapterColorizationState.CANCELLED -> KMR.strings.chapter_colorization_cancelled
            ChapterColorizationState.COMPLETED -> KMR.strings.chapter_colorization_completed
            ChapterColorizationState.FAILED -> KMR.strings.chapter_colorization_failed
        },
    )
}
