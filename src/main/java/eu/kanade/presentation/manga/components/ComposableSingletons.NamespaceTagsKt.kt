package eu.kanade.presentation.manga.components

import androidx.compose.runtime.internal.ComposableLambdaImpl
import eu.kanade.presentation.more.`LogoHeaderKt$$ExternalSyntheticLambda0`

/**
 * Instantiate singletons so composables using these lambdas
 * won't create new lambdas if state in composable is unchanged
 */
object `ComposableSingletons$NamespaceTagsKt` {
    /**
     * The initializer runs once per class loader, on first access to the object.
     */
    init {
        ComposableLambdaImpl(
            tracked = false,
            key = 739419000,
            block = `LogoHeaderKt$$ExternalSyntheticLambda0`(26))
    }
}
