/*
 * Holds every argument of one composable call so that the call can be replayed. invoke casts the
 * stored values back and calls the matching composable with the composer it is given. Each
 * constructor fixes variant and spreads its arguments across ten generic slots plus flag, changed
 * and extraFlags, and invoke reads the same slots for that variant. The Boolean argument always
 * goes to flag, and the two trailing Ints always go to changed and extraFlags. The changedArg
 * passed to invoke is not read.
 */
package eu.kanade.presentation.components

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridSlotCache
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.PinnedScrollBehavior
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Stack
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector

import coil3.network.ConnectivityCheckerKt

import eu.kanade.presentation.browse.components.RelatedMangasComfortableGridKt
import eu.kanade.tachiyomi.ui.manga.MangaScreenLambda

import tachiyomi.presentation.core.components.material.ButtonColors
import tachiyomi.presentation.core.components.material.ButtonElevation
import tachiyomi.presentation.core.components.material.ButtonKt

/**
 * Re-invokes a composable with its captured arguments and updated change flags
 * when its group has to be recomposed. Each constructor picks the composable.
 */
class RecomposeLambda : Function2<Any?, Any?, Any?> {
    /**
     * Set only by the constructors, to a value from 0 to 3. invoke treats any value other than 0,
     * 1 and 2 as the button call.
     */
    val variant: Int
    /**
     * The slots have no fixed meaning. first holds the lambda impl in variant 0, the grid state in
     * 1, the list in 2 and the interaction source in 3. A constructor's assignments and invoke's
     * casts for the same variant must therefore change together, or the casts fail.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?
    val flag: Boolean
    val eighth: Any?
    val ninth: Any?
    val tenth: Any?
    val changed: Int
    /**
     * The second flag Int from the constructor. Only variant 1 passes it through
     * Stack.updateChangedFlags; the other variants forward it unchanged.
     */
    val extraFlags: Int

    /**
     * Captures an AppBar_yqfXm3s call, storing the object arguments in their own order, first
     * through tenth.
     */
    constructor(
        impl: ComposableLambdaImpl,
        modifier: Modifier,
        color: Color,
        function: Function0<*>,
        vector: ImageVector,
        function1: Function3<*, *, *>,
        z: Boolean,
        function2: Function0<*>,
        function3: Function0<*>,
        behavior: PinnedScrollBehavior,
        i: Int,
        i1: Int,
    ) {
        variant = 0
        first = impl
        second = modifier
        third = color
        fourth = function
        fifth = vector
        sixth = function1
        flag = z
        eighth = function2
        ninth = function3
        tenth = behavior
        changed = i
        extraFlags = i1
    }

    /**
     * Captures a LazyGrid call in an order that differs from the parameters. modifier goes to
     * second and state to first. The fling behavior and the overscroll effect go to eighth and
     * ninth, and the two arrangements go to fifth and sixth.
     */
    constructor(
        modifier: Modifier,
        state: LazyGridState,
        cache: GridSlotCache,
        values: PaddingValues,
        behavior: FlingBehavior,
        z: Boolean,
        effect: OverscrollEffect,
        vertical: Arrangement.Vertical,
        horizontal: Arrangement.Horizontal,
        function: Function1<*, *>,
        i: Int,
        i1: Int,
    ) {
        variant = 1
        second = modifier
        first = state
        third = cache
        fourth = values
        eighth = behavior
        flag = z
        ninth = effect
        fifth = vertical
        sixth = horizontal
        tenth = function
        changed = i
        extraFlags = i1
    }

    /**
     * Captures a RelatedMangasComfortableGrid call. The first two Function1 arguments go to eighth
     * and ninth, the last two go to fifth and sixth, and list1 goes to tenth.
     */
    constructor(
        list: List<*>,
        lambda: MangaScreenLambda,
        cells: GridCells,
        values: PaddingValues,
        function: Function1<*, *>,
        function1: Function1<*, *>,
        function2: Function1<*, *>,
        function3: Function1<*, *>,
        list1: List<*>,
        z: Boolean,
        i: Int,
        i1: Int,
    ) {
        variant = 2
        first = list
        second = lambda
        third = cells
        fourth = values
        eighth = function
        ninth = function1
        fifth = function2
        sixth = function3
        tenth = list1
        flag = z
        changed = i
        extraFlags = i1
    }

    /**
     * Captures a Button call. The click function goes to fourth and the interaction source to
     * first, while colors go to fifth and the content function to sixth.
     */
    constructor(
        function: Function0<*>,
        modifier: Modifier,
        function1: Function0<*>,
        z: Boolean,
        impl: MutableInteractionSourceImpl,
        elevation: ButtonElevation,
        shape: Shape,
        colors: ButtonColors,
        values: PaddingValues,
        function2: Function3<*, *, *>,
        i: Int,
        i1: Int,
    ) {
        variant = 3
        fourth = function
        second = modifier
        eighth = function1
        flag = z
        first = impl
        third = elevation
        ninth = shape
        fifth = colors
        tenth = values
        sixth = function2
        changed = i
        extraFlags = i1
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val impl = first as ComposableLambdaImpl
                val modifier = second as Modifier
                val color = third as Color
                val function = fourth as Function0<*>
                val vector = fifth as ImageVector
                val function1 = sixth as Function3<*, *, *>
                val function2 = eighth as Function0<*>
                val function3 = ninth as Function0<*>
                val behavior = tenth as PinnedScrollBehavior
                val composer = composerArg as GapComposer
                // changed or 1 turns on the lowest bit, so 6 becomes 7 and 7 stays 7, before
                // Stack.updateChangedFlags recomputes the flags for the replayed call.
                val updateChangedFlags = Stack.updateChangedFlags(changed or 1)
                AppBarKt.AppBar_yqfXm3s(
                    impl, modifier, color, function, vector, function1, flag, function2,
                    function3, behavior, composer, updateChangedFlags, extraFlags,
                )
                return Unit
            }
            1 -> {
                val modifier = second as Modifier
                val state = first as LazyGridState
                val cache = third as GridSlotCache
                val values = fourth as PaddingValues
                val behavior = eighth as FlingBehavior
                val effect = ninth as OverscrollEffect
                val vertical = fifth as Arrangement.Vertical
                val horizontal = sixth as Arrangement.Horizontal
                val function = tenth as Function1<*, *>
                val composer = composerArg as GapComposer
                val updateChangedFlags = Stack.updateChangedFlags(changed or 1)
                // Unlike the other variants, extraFlags is also run through
                // Stack.updateChangedFlags here, so LazyGrid receives both flag Ints recomputed.
                val updateChangedFlags1 = Stack.updateChangedFlags(extraFlags)
                ConnectivityCheckerKt.LazyGrid(
                    modifier, state, cache, values, behavior, flag, effect, vertical,
                    horizontal, function, composer, updateChangedFlags, updateChangedFlags1,
                )
                return Unit
            }
            2 -> {
                // These casts repeat the slot mapping of the third constructor. The values are
                // then passed back in the composable's own parameter order.
                val list = first as List<*>
                val lambda = second as MangaScreenLambda
                val cells = third as GridCells
                val values = fourth as PaddingValues
                val function = eighth as Function1<*, *>
                val function1 = ninth as Function1<*, *>
                val function2 = fifth as Function1<*, *>
                val function3 = sixth as Function1<*, *>
                val list1 = tenth as List<*>
                val composer = composerArg as GapComposer
                val updateChangedFlags = Stack.updateChangedFlags(changed or 1)
                RelatedMangasComfortableGridKt.RelatedMangasComfortableGrid(
                    list, lambda, cells, values, function,
                    function1, function2, function3, list1, flag, composer, updateChangedFlags, extraFlags,
                )
                return Unit
            }
            else -> {
                // Reached for variant 3 and for any variant value the constructors do not set; the
                // casts mirror the fourth constructor.
                val function = fourth as Function0<*>
                val modifier = second as Modifier
                val function1 = eighth as Function0<*>
                val impl = first as MutableInteractionSourceImpl
                val elevation = third as ButtonElevation
                val shape = ninth as Shape
                val colors = fifth as ButtonColors
                val values = tenth as PaddingValues
                val function2 = sixth as Function3<*, *, *>
                val composer = composerArg as GapComposer
                val updateChangedFlags = Stack.updateChangedFlags(changed or 1)
                ButtonKt.Button(
                    function, modifier, function1, flag, impl, elevation, shape, colors, values,
                    function2, composer, updateChangedFlags, extraFlags,
                )
                return Unit
            }
        }
    }
}
