/*
 * Ten composable lambda wrappers, drawn from two imported lambda classes: the MoreScreen class
 * with arguments 1 to 6 and the LogoHeader class with arguments 14 to 17. Each field is a single
 * static instance created when the object is first accessed, so composables that use it get a
 * stable reference across recompositions. All of them set tracked to false, so they keep no
 * recompose scopes for later invalidation.
 */
package eu.kanade.presentation.manga.components

import androidx.compose.runtime.internal.ComposableLambdaImpl
import eu.kanade.presentation.more.`ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`
import eu.kanade.presentation.more.`LogoHeaderKt$$ExternalSyntheticLambda0`

/**
 * Instantiate singletons so composables using these lambdas
 * won't create new lambdas if state in composable is unchanged
 */
object `ComposableSingletons$MangaDialogsKt` {
    /**
     * Arguments are counted separately for each block class: argument 1 here and argument 14 below
     * come from different classes.
     */
    @JvmField
    val `lambda$1629525131` = ComposableLambdaImpl(
        tracked = false,
        key = 1629525131,
        block = `ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`(1))
    @JvmField
    val `lambda$1992991629` = ComposableLambdaImpl(
        tracked = false,
        key = 1992991629,
        block = `ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`(2))
    /**
     * This LogoHeader-class block takes argument 14, continuing that class's numbering after 13 in
     * the cover dialog object.
     */
    @JvmField
    val `_lambda$_1334250094` = ComposableLambdaImpl(
        tracked = false,
        key = -1334250094,
        block = `LogoHeaderKt$$ExternalSyntheticLambda0`(14))
    @JvmField
    val `_lambda$_1152516845` = ComposableLambdaImpl(
        tracked = false,
        key = -1152516845,
        block = `LogoHeaderKt$$ExternalSyntheticLambda0`(15))
    @JvmField
    val `lambda$627772771` = ComposableLambdaImpl(
        tracked = false,
        key = 627772771,
        block = `ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`(3))
    /**
     * The negative key -320279195 is written into the name as _lambda$_320279195.
     */
    @JvmField
    val `_lambda$_320279195` = ComposableLambdaImpl(
        tracked = false,
        key = -320279195,
        block = `ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`(4))
    @JvmField
    val `lambda$162728426` = ComposableLambdaImpl(
        tracked = false,
        key = 162728426,
        block = `LogoHeaderKt$$ExternalSyntheticLambda0`(16))
    /**
     * The MoreScreen-class arguments keep rising in declaration order even though LogoHeader
     * fields sit between them: 4 above, then 5 here, then 6.
     */
    @JvmField
    val `lambda$1493717940` = ComposableLambdaImpl(
        tracked = false,
        key = 1493717940,
        block = `ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`(5))
    @JvmField
    val `lambda$953288434` = ComposableLambdaImpl(
        tracked = false,
        key = 953288434,
        block = `ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`(6))
    /**
     * This field takes LogoHeader argument 17, the last in this object. The info header object
     * picks up that class at 18.
     */
    @JvmField
    val `lambda$1318005389` = ComposableLambdaImpl(
        tracked = false,
        key = 1318005389,
        block = `LogoHeaderKt$$ExternalSyntheticLambda0`(17))
}
