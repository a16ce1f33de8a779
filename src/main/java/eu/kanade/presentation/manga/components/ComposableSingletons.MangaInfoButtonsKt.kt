package eu.kanade.presentation.manga.components

import androidx.compose.runtime.internal.ComposableLambdaImpl
import eu.kanade.presentation.more.`ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`

/**
 * Instantiate singletons so composables using these lambdas
 * won't create new lambdas if state in composable is unchanged
 */
object `ComposableSingletons$MangaInfoButtonsKt` {
    /**
     * Even a single entry lives in an object, so its one instance is shared across every
     * composition.
     */
    @JvmField
    val `_lambda$_440539006` = ComposableLambdaImpl(
        tracked = false,
        key = -440539006,
        block = `ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`(7))
}
