// Stand-in for Compose animation (androidx.compose.animation): transitions are plain values and
// animated content shows its target state at once.
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.emitNode
import androidx.compose.runtime.internal.callContent
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

class EnterTransition {
    /**
     * plus ignores its argument and keeps only the left transition, whereas Compose combines both
     * into one.
     */
    operator fun plus(enter: EnterTransition): EnterTransition = this

    companion object {
        val None = EnterTransition()
    }
}

class ExitTransition {
    operator fun plus(exit: ExitTransition): ExitTransition = this

    companion object {
        val None = ExitTransition()
    }
}

class ContentTransform(val targetContentEnter: EnterTransition, val initialContentExit: ExitTransition)

infix fun EnterTransition.togetherWith(exit: ExitTransition) = ContentTransform(this, exit)

fun fadeIn(animationSpec: FiniteAnimationSpec<Float>? = null, initialAlpha: Float = 0f) = EnterTransition()
fun fadeOut(animationSpec: FiniteAnimationSpec<Float>? = null, targetAlpha: Float = 0f) = ExitTransition()
fun slideInVertically(animationSpec: FiniteAnimationSpec<IntOffset>? = null, initialOffsetY: (Int) -> Int = { it / 2 }) = EnterTransition()
fun slideOutVertically(animationSpec: FiniteAnimationSpec<IntOffset>? = null, targetOffsetY: (Int) -> Int = { it / 2 }) = ExitTransition()
fun slideInHorizontally(animationSpec: FiniteAnimationSpec<IntOffset>? = null, initialOffsetX: (Int) -> Int = { it / 2 }) = EnterTransition()
fun slideOutHorizontally(animationSpec: FiniteAnimationSpec<IntOffset>? = null, targetOffsetX: (Int) -> Int = { it / 2 }) = ExitTransition()
fun expandVertically() = EnterTransition()
fun shrinkVertically() = ExitTransition()
fun expandHorizontally() = EnterTransition()
fun shrinkHorizontally() = ExitTransition()

/** R8 host of the compiled form's transitions. */
object EnterExitTransitionKt {
    @JvmStatic
    fun `fadeIn$default`(animationSpec: Any?, mask: Int) = EnterTransition()

    @JvmStatic
    fun `fadeOut$default`(animationSpec: Any?, mask: Int) = ExitTransition()

    @JvmStatic
    fun slideInVertically(animationSpec: Any?, initialOffsetY: Function1<*, *>) = EnterTransition()

    @JvmStatic
    fun slideOutVertically(animationSpec: Any?, targetOffsetY: Function1<*, *>) = ExitTransition()
}

interface AnimatedVisibilityScope

interface AnimatedContentScope : AnimatedVisibilityScope

private object AnimatedScopeImpl : AnimatedContentScope

@Composable
fun AnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = EnterTransition(),
    exit: ExitTransition = ExitTransition(),
    label: String = "AnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    // Content that turns invisible leaves at once and the modifier is dropped. Compose keeps the
    // content composed while the exit transition runs and lays it out with the modifier.
    if (visible) AnimatedScopeImpl.content()
}

@Composable
fun ColumnScope.AnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = EnterTransition(),
    exit: ExitTransition = ExitTransition(),
    label: String = "AnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    if (visible) AnimatedScopeImpl.content()
}

@Composable
fun RowScope.AnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = EnterTransition(),
    exit: ExitTransition = ExitTransition(),
    label: String = "AnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    if (visible) AnimatedScopeImpl.content()
}

@Composable
fun <S> AnimatedContent(
    targetState: S,
    modifier: Modifier = Modifier,
    transitionSpec: Any? = null,
    contentAlignment: Alignment = Alignment.TopStart,
    label: String = "AnimatedContent",
    contentKey: (S) -> Any? = { it },
    content: @Composable AnimatedContentScope.(S) -> Unit,
) {
    AnimatedScopeImpl.content(targetState)
}

@Composable
fun <T> Crossfade(targetState: T, modifier: Modifier = Modifier, animationSpec: FiniteAnimationSpec<Float>? = null, label: String = "Crossfade", content: @Composable (T) -> Unit) {
    content(targetState)
}

/** R8 host of AnimatedVisibility in the compiled form. */
object CrossfadeKt {
    @JvmStatic
    fun AnimatedVisibility(visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?, content: Any?, composer: Composer, changed: Int, default: Int) {
        if (visible) callContent(content, AnimatedScopeImpl)
    }
}

/**
 * Returns the modifier unchanged, whereas Compose adds a modifier that animates size changes.
 */
fun Modifier.animateContentSize(): Modifier = this
