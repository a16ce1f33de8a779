package eu.kanade.presentation.manga.components

import androidx.compose.runtime.internal.ComposableLambdaImpl
import eu.kanade.presentation.more.`ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`

/**
 * Instantiate singletons so composables using these lambdas
 * won't create new lambdas if state in composable is unchanged
 */
object `ComposableSingletons$RelatedMangasRowKt` {
    @JvmField
    val `_lambda$_226569995` = ComposableLambdaImpl(
        tracked = false,
        key = -226569995,
        block = `ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`(16))
}
