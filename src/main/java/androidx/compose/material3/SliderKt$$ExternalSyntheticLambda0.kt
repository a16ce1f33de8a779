/*
 * Holds captured values in three fields and runs one of six bodies, chosen by the class id, each
 * time it is invoked. The bodies are a slider thumb, a text-field scroll modifier, a measure step
 * that clamps a child to stored sizes, a pair of app-bar actions, an app-themes list and a tinted
 * icon. The constructors only store the id and the captures. invoke casts f$0 and f$1 to the types
 * the chosen body expects, so an id must be paired with captures of those types or the casts throw
 * ClassCastException. Composable bodies read the composer from p2 and, where they use them,
 * changed flags from p3.
 */
package androidx.compose.material3

import androidx.compose.foundation.gestures.DefaultScrollableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableKt
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.text.`TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1`
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.Stack
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.ConstraintsKt
import androidx.compose.ui.unit.LayoutDirection

import coil3.network.ConnectivityCheckerKt

import com.elvishew.xlog.XLog

import eu.kanade.domain.ui.model.AppTheme
import eu.kanade.presentation.components.AppBar
import eu.kanade.presentation.more.settings.widget.AppThemePreferenceWidgetKt

import kotlinx.collections.immutable.implementations.immutableList.SmallPersistentVector

import tachiyomi.i18n.MR
import tachiyomi.presentation.core.i18n.LocalizeKt
import tachiyomi.presentation.core.theme.ColorKt

/**
 * Several lambda bodies merged into one class; `$r8$classId` selects which one [invoke] runs.
 */
class `SliderKt$$ExternalSyntheticLambda0` : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Values 0 to 4 each pick their own branch in invoke, and every other value runs the final
     * icon branch.
     */
    @JvmField val `$r8$classId`: Int
    /**
     * Second capture, whose type depends on the branch: SliderColors for 0, the scroller position
     * for 1, the height state for 2, a click callback for 3 and 4, and a nullable description for
     * the icon.
     */
    @JvmField val `f$1`: Any?
    @JvmField val `f$2`: Boolean
    /**
     * First capture, such as the interaction source for 0 and 1, the width state for 2, the filter
     * callback for 3, the theme for 4 or the painter for the icon.
     */
    @JvmField val `f$0`: Any?

    constructor(
        position: TextFieldScrollerPosition,
        enabled: Boolean,
        interactionSource: MutableInteractionSourceImpl,
    ) {
        // Id 1 is the text-field scroll branch, so this constructor only fits that case.
        `$r8$classId` = 1
        `f$1` = position
        `f$2` = enabled
        `f$0` = interactionSource
    }

    /**
     * Only the measure branch reads p1. The composable branches take the composer from p2, and
     * branches 3, 4 and the icon branch also read changed flags from p3.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (`$r8$classId`) {
            0 -> {
                val interactionSource = `f$0` as MutableInteractionSourceImpl
                val colors = `f$1` as SliderColors
                val composer = p2 as GapComposer
                // Draws the thumb with null in the modifier position and the boolean capture in
                // the enabled position. The branch ignores p1 and p3 and yields Unit.
                SliderDefaults.INSTANCE.Thumb_9LiSoMs(interactionSource, null, colors, `f$2`, 0L, composer, 196608)
                Unit
            }
            1 -> {
                val position = `f$1` as TextFieldScrollerPosition
                val orientationState = position.`orientation$delegate`
                val interactionSource = `f$0` as MutableInteractionSourceImpl
                val composer = p2 as GapComposer
                // The end call after the modifier is built closes this replace group, so every
                // path through the branch must reach it to keep groups balanced.
                composer.startReplaceGroup(-2137546592)
                val isRtl = composer.consume(CompositionLocalsKt.LocalLayoutDirection) == LayoutDirection.Rtl
                // Vertical scrolling is always reversed. Horizontal scrolling is reversed in
                // left-to-right layout and not in right-to-left, so Horizontal with Rtl gives
                // false.
                val reverseDirection = orientationState.value as Orientation == Orientation.Vertical || !isRtl
                val positionChanged = composer.changed(position)
                // Three remembered slots are read in this fixed order, because the composer hands
                // out slots by position. Reordering the reads would mix up the stored values.
                var deltaConsumer = composer.rememberedValue()
                val empty = `Composer$Companion`.Empty
                if (positionChanged || deltaConsumer === empty) {
                    // The delta consumer is rebuilt whenever the position object changes, so it
                    // always targets the current position.
                    deltaConsumer = `AppBarKt$$ExternalSyntheticLambda8`(position, 15)
                    composer.updateRememberedValue(deltaConsumer)
                }
                // Wrapping the consumer in updated state lets the scrollable state, which is made
                // once, call the newest consumer without being recreated.
                val updatedConsumer = Stack.rememberUpdatedState(deltaConsumer as Function1<*, *>, composer)
                var rememberedState = composer.rememberedValue()
                // Unlike the other two slots, this one has no change check, so the scrollable
                // state stays for as long as the slot does.
                if (rememberedState === empty) {
                    val scrollDelta = `TooltipKt$$ExternalSyntheticLambda7`(updatedConsumer, 2)
                    val newState = DefaultScrollableState(scrollDelta)
                    composer.updateRememberedValue(newState)
                    rememberedState = newState
                }
                val scrollableState = rememberedState as ScrollableState
                val stateChanged = composer.changed(scrollableState) or composer.changed(position)
                var wrappedState = composer.rememberedValue()
                // The wrapper depends on both the scrollable state and the position, so a change
                // to either one rebuilds it.
                if (stateChanged || wrappedState === empty) {
                    wrappedState = `TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1`(scrollableState, position)
                    composer.updateRememberedValue(wrappedState)
                }
                val orientation = orientationState.value as Orientation
                // Scrolling is off when the capture is false or when the maximum scroll is exactly
                // zero. For example, text that fits, with a maximum of 0.0, gives a disabled
                // modifier.
                val scrollEnabled = `f$2` && position.`maximum$delegate`.floatValue != 0.0f
                val modifier = ScrollableKt.`scrollable$default`(
                    `Modifier$Companion`.`$$INSTANCE`,
                    wrappedState as `TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1`,
                    orientation,
                    scrollEnabled,
                    reverseDirection,
                    interactionSource,
                )
                composer.end(false)
                modifier
            }
            2 -> {
                val widthState = `f$0` as ParcelableSnapshotMutableIntState
                val heightState = `f$1` as ParcelableSnapshotMutableIntState
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // Reading the field initializes ExposedDropdownMenuKt.
                ExposedDropdownMenuKt.ExposedDropdownMenuItemHorizontalPadding
                // Stored sizes are clamped into the incoming bounds. With width bounds of 0..300
                // and a stored width of 500, the width becomes 300.
                val width = ConstraintsKt.constrainWidth_K40F9xA(widthState.intValue, constraints.value)
                val height = ConstraintsKt.constrainHeight_K40F9xA(heightState.intValue, constraints.value)
                // When the flag is true, min and max width both equal the clamped width, which
                // forces the child to exactly that width. When it is false, the incoming width
                // bounds pass through.
                val minWidth = if (`f$2`) width else Constraints.getMinWidth_impl(constraints.value)
                val maxWidth = if (!`f$2`) Constraints.getMaxWidth_impl(constraints.value) else width
                // The child gets a minimum height of 0 and the clamped height as its maximum, so
                // it may come out shorter than the stored height.
                val placeable = measurable.measure_BRTryo0(
                    Constraints.`copy_Zbe2FdA$default`(constraints.value, minWidth, maxWidth, 0, height, 4)
                )
                // The layout takes the child's measured size rather than the clamped values, and
                // the placement lambda positions that placeable.
                MeasureScope.`layout$default`(
                    scope,
                    placeable.width,
                    placeable.height,
                    `BadgeKt$$ExternalSyntheticLambda5`(placeable, 16),
                )
            }
            3 -> {
                val onFilterClick = `f$0` as Function0<*>
                val onClearClick = `f$1` as Function0<*>
                val composer = p2 as GapComposer
                val changed = p3 as Int
                // When shouldExecute returns false, skipToGroupEnd keeps the earlier output
                // instead of building the actions again.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val filterTitle = LocalizeKt.stringResource(MR.strings.action_filter, composer)
                    val filterIcon = XLog.getFilterList()
                    val filterTint: Long
                    // The filter icon uses the active color when the flag is true and the current
                    // content color otherwise.
                    if (`f$2`) {
                        composer.startReplaceGroup(-485265423)
                        filterTint = ColorKt.getActive(
                            composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme,
                            composer,
                        )
                    } else {
                        composer.startReplaceGroup(-485264462)
                        filterTint = (composer.consume(ContentColorKt.LocalContentColor) as Color).value
                    }
                    // A single end closes whichever of the two replace groups was started, which
                    // keeps the groups balanced.
                    composer.end(false)
                    // Filter comes first and clear second, and this array order becomes the order
                    // of the persistent list passed to AppBarActions.
                    val actions = arrayOfNulls<AppBar.Action>(2)
                    actions[0] = AppBar.Action(filterTitle, filterIcon, Color(filterTint), onFilterClick, false, 16)
                    val clearTitle = LocalizeKt.stringResource(MR.strings.pref_clear_history, composer)
                    val clearIcon = ConnectivityCheckerKt.getChecklist()
                    // The clear action passes null for its color, unlike the filter action.
                    actions[1] = AppBar.Action(clearTitle, clearIcon, null, onClearClick, false, 20)
                    eu.kanade.presentation.components.AppBarKt.AppBarActions(
                        SmallPersistentVector.EMPTY.addAll_2(actions.asList()),
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val theme = `f$0` as AppTheme
                val onItemClick = `f$1` as Function1<*, *>
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Passes the boolean capture straight through as the second argument of
                    // AppThemesList.
                    AppThemePreferenceWidgetKt.AppThemesList(theme, `f$2`, onItemClick, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Reached for any id outside 0 to 4.
                val painter = `f$0` as Painter
                val contentDescription = `f$1` as String?
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val tint: Long
                    // The icon tint is the scheme's primary color when the flag is true and
                    // onSurface otherwise. Each choice sits in its own replace group, which is
                    // ended right away.
                    if (`f$2`) {
                        composer.startReplaceGroup(-1149768799)
                        tint = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1149690369)
                        tint = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurface
                        composer.end(false)
                    }
                    IconKt.Icon_ww6aTOc_2(painter, contentDescription, null, tint, composer, 8, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }

    /**
     * Sets id 4, the app-themes branch. The flag parameter comes second here but still lands in
     * f$2.
     */
    constructor(theme: AppTheme, flag: Boolean, onItemClick: Function1<*, *>) {
        `$r8$classId` = 4
        `f$0` = theme
        `f$2` = flag
        `f$1` = onItemClick
    }

    /**
     * Used for the remaining ids. It differs from the next constructor only in where the boolean
     * appears in the parameter list, and both fill the same fields.
     */
    constructor(first: Any?, second: Any?, flag: Boolean, classId: Int) {
        `$r8$classId` = classId
        `f$0` = first
        `f$1` = second
        `f$2` = flag
    }

    constructor(flag: Boolean, first: Any?, second: Any?, classId: Int) {
        `$r8$classId` = classId
        `f$2` = flag
        `f$0` = first
        `f$1` = second
    }
}
