/*
 * Six composable lambda wrappers: five from the MoreScreen lambda class with arguments 17 through
 * 21, and one from the LogoHeader class with argument 27. Each is built once when the object is
 * first accessed and exposed as a static field, so the same instance reaches the composable on
 * every recomposition. All have tracked set to false and distinct keys.
 */
package eu.kanade.presentation.manga.components

import androidx.compose.runtime.internal.ComposableLambdaImpl
import eu.kanade.presentation.more.`ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`
import eu.kanade.presentation.more.`LogoHeaderKt$$ExternalSyntheticLambda0`

/**
 * Instantiate singletons so composables using these lambdas
 * won't create new lambdas if state in composable is unchanged
 */
object `ComposableSingletons$ScanlatorFilterDialogKt` {
    /**
     * The MoreScreen run starts at 17, following 16 in the related mangas row object.
     */
    @JvmField
    val `_lambda$_256976231` = ComposableLambdaImpl(
        tracked = false,
        key = -256976231,
        block = `ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`(17))
    @JvmField
    val `_lambda$_794475422` = ComposableLambdaImpl(
        tracked = false,
        key = -794475422,
        block = `ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`(18))
    @JvmField
    val `_lambda$_95271445` = ComposableLambdaImpl(
        tracked = false,
        key = -95271445,
        block = `ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`(19))
    /**
     * The first positive key in this object, 401396295, gives the name lambda$401396295.
     */
    @JvmField
    val `lambda$401396295` = ComposableLambdaImpl(
        tracked = false,
        key = 401396295,
        block = `ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`(20))
    @JvmField
    val `lambda$1864011070` = ComposableLambdaImpl(
        tracked = false,
        key = 1864011070,
        block = `ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`(21))
    /**
     * This field takes LogoHeader argument 27, after 25 and 26 in the missing chapter count and
     * namespace tags objects. Those objects build their wrappers in init blocks without keeping
     * them in a field.
     */
    @JvmField
    val `_lambda$_169438777` = ComposableLambdaImpl(
        tracked = false,
        key = -169438777,
        block = `LogoHeaderKt$$ExternalSyntheticLambda0`(27))
}
