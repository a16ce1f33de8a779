package eu.kanade.presentation.manga.components

import androidx.compose.runtime.internal.ComposableLambdaImpl
import eu.kanade.presentation.more.`ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`
import eu.kanade.presentation.more.`LogoHeaderKt$$ExternalSyntheticLambda0`

/**
 * Instantiate singletons so composables using these lambdas
 * won't create new lambdas if state in composable is unchanged
 */
object `ComposableSingletons$MangaNotesTextAreaKt` {
    /**
     * This entry and the next use different block classes, so their arguments, 24 and 9, are
     * counted separately.
     */
    @JvmField
    val `lambda$901137802` = ComposableLambdaImpl(
        tracked = false,
        key = 901137802,
        block = `LogoHeaderKt$$ExternalSyntheticLambda0`(24))
    @JvmField
    val `_lambda$_608669623` = ComposableLambdaImpl(
        tracked = false,
        key = -608669623,
        block = `ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`(9))
}
