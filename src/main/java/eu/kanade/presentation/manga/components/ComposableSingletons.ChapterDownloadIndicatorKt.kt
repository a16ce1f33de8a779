package eu.kanade.presentation.manga.components

import androidx.compose.runtime.internal.ComposableLambdaImpl
import eu.kanade.presentation.more.`LogoHeaderKt$$ExternalSyntheticLambda0`

/**
 * Instantiate singletons so composables using these lambdas
 * won't create new lambdas if state in composable is unchanged
 */
object `ComposableSingletons$ChapterDownloadIndicatorKt` {
    /**
     * tracked = false means the wrapper records no invalidation scopes, which holds only while the
     * block reads no outside state.
     */
    @JvmField
    val `_lambda$_1508705493` = ComposableLambdaImpl(
        tracked = false,
        key = -1508705493,
        block = `LogoHeaderKt$$ExternalSyntheticLambda0`(1))
    /**
     * Entries here share one block class and differ only by its argument and by key.
     */
    @JvmField
    val `_lambda$_130639774` = ComposableLambdaImpl(
        tracked = false,
        key = -130639774,
        block = `LogoHeaderKt$$ExternalSyntheticLambda0`(2))
    @JvmField
    val `_lambda$_796306355` = ComposableLambdaImpl(
        tracked = false,
        key = -796306355,
        block = `LogoHeaderKt$$ExternalSyntheticLambda0`(3))
}
