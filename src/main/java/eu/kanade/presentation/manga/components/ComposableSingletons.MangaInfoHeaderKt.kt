/*
 * Six composable lambda wrappers, each built once from the LogoHeader lambda class with arguments
 * 18 through 23 in declaration order. They are kept as @JvmField statics, so every recomposition
 * reads the same instance instead of allocating a new one. Keys alternate in sign, and the field
 * names follow that sign.
 */
package eu.kanade.presentation.manga.components

import androidx.compose.runtime.internal.ComposableLambdaImpl
import eu.kanade.presentation.more.`LogoHeaderKt$$ExternalSyntheticLambda0`

/**
 * Instantiate singletons so composables using these lambdas
 * won't create new lambdas if state in composable is unchanged
 */
object `ComposableSingletons$MangaInfoHeaderKt` {
    /**
     * The positive key 1426285534 appears unchanged in the field name lambda$1426285534.
     */
    @JvmField
    val `lambda$1426285534` = ComposableLambdaImpl(
        tracked = false,
        key = 1426285534,
        block = `LogoHeaderKt$$ExternalSyntheticLambda0`(18))
    /**
     * The negative key -37596409 becomes _lambda$_37596409, with the minus written as the
     * "_lambda$_" prefix.
     */
    @JvmField
    val `_lambda$_37596409` = ComposableLambdaImpl(
        tracked = false,
        key = -37596409,
        block = `LogoHeaderKt$$ExternalSyntheticLambda0`(19))
    @JvmField
    val `_lambda$_1303472794` = ComposableLambdaImpl(
        tracked = false,
        key = -1303472794,
        block = `LogoHeaderKt$$ExternalSyntheticLambda0`(20))
    @JvmField
    val `lambda$2068186074` = ComposableLambdaImpl(
        tracked = false,
        key = 2068186074,
        block = `LogoHeaderKt$$ExternalSyntheticLambda0`(21))
    @JvmField
    val `_lambda$_2043780157` = ComposableLambdaImpl(
        tracked = false,
        key = -2043780157,
        block = `LogoHeaderKt$$ExternalSyntheticLambda0`(22))
    /**
     * This field takes argument 23, the last in this object. The notes text area object continues
     * the same class at 24.
     */
    @JvmField
    val `lambda$377973602` = ComposableLambdaImpl(
        tracked = false,
        key = 377973602,
        block = `LogoHeaderKt$$ExternalSyntheticLambda0`(23))
}
