package eu.kanade.presentation.manga.components

import androidx.compose.runtime.internal.ComposableLambdaImpl
import eu.kanade.presentation.more.`LogoHeaderKt$$ExternalSyntheticLambda0`

/**
 * Instantiate singletons so composables using these lambdas
 * won't create new lambdas if state in composable is unchanged
 */
object `ComposableSingletons$MissingChapterCountListItemKt` {
    /**
     * Runs once, when this object is first accessed.
     */
    init {
        ComposableLambdaImpl(
            tracked = false,
            key = -1749894129,
            block = `LogoHeaderKt$$ExternalSyntheticLambda0`(25))
    }
}
