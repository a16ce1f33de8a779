package eu.kanade.presentation.manga.components

import androidx.compose.runtime.internal.ComposableLambdaImpl
import eu.kanade.presentation.more.`ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`
import eu.kanade.presentation.util.`ComposableSingletons$NavigatorKt$$ExternalSyntheticLambda0`

/**
 * Instantiate singletons so composables using these lambdas
 * won't create new lambdas if state in composable is unchanged
 */
object `ComposableSingletons$PagePreviewsKt` {
    /**
     * Each entry is shared by every call site of its composable, so the wrapper must hold no
     * per-call state.
     */
    @JvmField
    val `lambda$619673395` = ComposableLambdaImpl(
        tracked = false,
        key = 619673395,
        block = `ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`(15))
    @JvmField
    val `_lambda$_574863849` = ComposableLambdaImpl(
        tracked = false,
        key = -574863849,
        block = `ComposableSingletons$NavigatorKt$$ExternalSyntheticLambda0`(8))
}
