package eu.kanade.presentation.manga.components

import androidx.compose.runtime.internal.ComposableLambdaImpl
import eu.kanade.presentation.more.`LogoHeaderKt$$ExternalSyntheticLambda0`

/**
 * Instantiate singletons so composables using these lambdas
 * won't create new lambdas if state in composable is unchanged
 */
object `ComposableSingletons$MangaCoverDialogKt` {
    /**
     * Both fields are set when the object is first accessed, so callers never read them unset.
     */
    @JvmField
    val `lambda$690448327` = ComposableLambdaImpl(
        tracked = false,
        key = 690448327,
        block = `LogoHeaderKt$$ExternalSyntheticLambda0`(12))
    @JvmField
    val `_lambda$_1969069776` = ComposableLambdaImpl(
        tracked = false,
        key = -1969069776,
        block = `LogoHeaderKt$$ExternalSyntheticLambda0`(13))
}
