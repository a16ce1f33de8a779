/*
 * Keeps four untracked composable lambdas in static fields. Each is made once by
 * composableLambdaInstance from a fixed key and a RelatedMangasScreenKt$$ExternalSyntheticLambda0
 * block built with arguments 20 through 23.
 */
package eu.kanade.presentation.browse.components

import androidx.compose.runtime.internal.composableLambdaInstance
import eu.kanade.presentation.browse.`RelatedMangasScreenKt$$ExternalSyntheticLambda0`

object `ComposableSingletons$BrowseSourceToolbarKt` {

    @JvmField
    val `_lambda$_1759572981` = composableLambdaInstance(
        key = -1759572981,
        tracked = false,
        block = `RelatedMangasScreenKt$$ExternalSyntheticLambda0`(20),
    )

    /**
     * This is the only positive key here, so this name has no leading underscore, unlike the three
     * fields with negative keys around it.
     */
    @JvmField
    val `lambda$422350772` = composableLambdaInstance(
        key = 422350772,
        tracked = false,
        block = `RelatedMangasScreenKt$$ExternalSyntheticLambda0`(21),
    )

    @JvmField
    val `_lambda$_843525613` = composableLambdaInstance(
        key = -843525613,
        tracked = false,
        block = `RelatedMangasScreenKt$$ExternalSyntheticLambda0`(22),
    )

    @JvmField
    val `_lambda$_2109401998` = composableLambdaInstance(
        key = -2109401998,
        tracked = false,
        block = `RelatedMangasScreenKt$$ExternalSyntheticLambda0`(23),
    )
}
