/*
 * Wraps five composable calls behind one two-argument function whose invoke takes the composer and
 * an Int changed value and returns Unit. Constructors store up to three values plus flag and
 * count. One constructor takes kind from the caller, and the others fix it at 1, 2 or 4. invoke
 * casts the stored values back by kind and forwards them, folding count into the changed flags
 * except in branch 2.
 */
package eu.kanade.tachiyomi.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DatePickerKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Stack
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier

import eu.kanade.presentation.manga.components.ChapterHeaderKt
import eu.kanade.presentation.reader.ChapterTransitionKt
import eu.kanade.presentation.util.Tab

import java.io.Serializable

import kotlin.Unit

import priverix.feature.migration.config.MigrationConfigScreenSheetKt

class HomeScreenLambda24 : Function2<Any?, Any?, Any> {
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val flag: Boolean
    /**
     * For every kind except 2, count is OR'ed with 1 before Stack.updateChangedFlags, so 6 becomes
     * 7 and 7 stays 7. For kind 2 it is passed to ChapterHeader as an ordinary argument.
     */
    val count: Int

    constructor(
        serializable: Serializable?,
        second: Any?,
        serializable1: Serializable?,
        flag: Boolean,
        totalCount: Int,
        kind: Int
    ) {
        // The caller's kind decides the casts, for example a HomeScreen, a RowScope and a Tab for
        // kind 0.
        this.kind = kind
        first = serializable
        this.second = second
        third = serializable1
        this.flag = flag
        count = totalCount
    }

    constructor(
        title: String?,
        subtitle: String?,
        flag: Boolean,
        onToggle: Function0<*>,
        count: Int
    ) {
        // Kind 4 has no branch of its own, so the default branch handles it as a migration sheet
        // switch item built from title, subtitle, flag and onToggle.
        kind = 4
        first = title
        second = subtitle
        this.flag = flag
        third = onToggle
        this.count = count
    }

    constructor(
        setSelectedYear: Function0<*>,
        currentYear: Boolean,
        modifier: Modifier,
        getItemKey: ComposableLambdaImpl,
        count: Int
    ) {
        kind = 1
        first = setSelectedYear
        flag = currentYear
        second = modifier
        third = getItemKey
        this.count = count
    }

    constructor(
        flag: Boolean,
        zero: Int?,
        count: Int,
        onContinueReading: Function0<*>,
        modifier: Modifier,
        unused: Int
    ) {
        // first may be null, since the branch casts it to Int?.
        kind = 2
        this.flag = flag
        first = zero
        this.count = count
        second = onContinueReading
        third = modifier
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as GapComposer
        p2 as Int
        when (kind) {
            0 -> {
                (first as HomeScreen).NavigationBarItem(second as RowScope, third as Tab, flag, composer, Stack.updateChangedFlags(count or 1))
                return Unit
            }
            1 -> {
                DatePickerKt.YearPickerMenuButton(first as Function0<*>, flag, second as Modifier, third as ComposableLambdaImpl, composer, Stack.updateChangedFlags(count or 1))
                return Unit
            }
            2 -> {
                // Passes the constant 1 as changed flags because count is needed here as a value.
                ChapterHeaderKt.ChapterHeader(
                    flag, first as Int?, count, second as Function0<*>,
                    third as Modifier,
                    composer, Stack.updateChangedFlags(1)
                )
                return Unit
            }
            3 -> {
                ChapterTransitionKt.ChapterText(first as String, second as String, third as String, flag, composer, Stack.updateChangedFlags(count or 1))
                return Unit
            }
            else -> {
                // Catches kind 4 and any other unmatched value. first and second must be non-null
                // Strings and third a Function0.
                MigrationConfigScreenSheetKt.MigrationSheetSwitchItem(
                    first as String, second as String, flag,
                    third as Function0<*>, composer, Stack.updateChangedFlags(count or 1)
                )
                return Unit
            }
        }
    }
}
