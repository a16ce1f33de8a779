package eu.kanade.presentation.manga.components

import androidx.compose.runtime.internal.ComposableLambdaImpl
import eu.kanade.presentation.more.`ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`

/**
 * Instantiate singletons so composables using these lambdas
 * won't create new lambdas if state in composable is unchanged
 */
object `ComposableSingletons$MangaNotesSectionKt` {
    /**
     * Holding the wrapper in a static field keeps its identity stable, so Compose can skip callers
     * whose other inputs are unchanged.
     */
    @JvmField
    val `lambda$680735153` = ComposableLambdaImpl(
        tracked = false,
        key = 680735153,
        block = `ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`(8))
}
