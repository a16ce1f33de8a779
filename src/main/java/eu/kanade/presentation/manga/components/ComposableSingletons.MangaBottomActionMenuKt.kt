/*
 * Provides eight shared composable lambda wrappers, all built from the same imported LogoHeader
 * lambda class with arguments 4 through 11, one argument per field. Each wrapper is a single
 * static instance, so a composable that receives one gets an identical reference on every
 * recomposition. That lets the runtime treat the argument as unchanged.
 */
package eu.kanade.presentation.manga.components

import androidx.compose.runtime.internal.ComposableLambdaImpl
import eu.kanade.presentation.more.`LogoHeaderKt$$ExternalSyntheticLambda0`

/**
 * Instantiate singletons so composables using these lambdas
 * won't create new lambdas if state in composable is unchanged
 */
object `ComposableSingletons$MangaBottomActionMenuKt` {
    /**
     * Each field passes its own integer to the shared block class, and no argument repeats within
     * this object.
     */
    @JvmField
    val `lambda$1557279123` = ComposableLambdaImpl(
        tracked = false,
        key = 1557279123,
        block = `LogoHeaderKt$$ExternalSyntheticLambda0`(4))
    @JvmField
    val `_lambda$_1039605938` = ComposableLambdaImpl(
        tracked = false,
        key = -1039605938,
        block = `LogoHeaderKt$$ExternalSyntheticLambda0`(5))
    @JvmField
    val `lambda$1875864265` = ComposableLambdaImpl(
        tracked = false,
        key = 1875864265,
        block = `LogoHeaderKt$$ExternalSyntheticLambda0`(6))
    @JvmField
    val `lambda$89755890` = ComposableLambdaImpl(
        tracked = false,
        key = 89755890,
        block = `LogoHeaderKt$$ExternalSyntheticLambda0`(7))
    /**
     * The key is negative, so the name takes the "_lambda$_" prefix followed by the key's digits.
     */
    @JvmField
    val `_lambda$_1358432201` = ComposableLambdaImpl(
        tracked = false,
        key = -1358432201,
        block = `LogoHeaderKt$$ExternalSyntheticLambda0`(8))
    @JvmField
    val `lambda$457341846` = ComposableLambdaImpl(
        tracked = false,
        key = 457341846,
        block = `LogoHeaderKt$$ExternalSyntheticLambda0`(9))
    @JvmField
    val `_lambda$_2021851403` = ComposableLambdaImpl(
        tracked = false,
        key = -2021851403,
        block = `LogoHeaderKt$$ExternalSyntheticLambda0`(10))
    /**
     * This field passes the last argument of the run, 11. The next object in this package that
     * uses the same class, the cover dialog one, continues at 12.
     */
    @JvmField
    val `_lambda$_206077356` = ComposableLambdaImpl(
        tracked = false,
        key = -206077356,
        block = `LogoHeaderKt$$ExternalSyntheticLambda0`(11))
}
