/*
 * Holds one untracked composable lambda, with key 18361335, built once by composableLambdaInstance
 * and read through a static field.
 */
package eu.kanade.presentation.browse.components

import androidx.compose.runtime.internal.composableLambdaInstance
import eu.kanade.presentation.browse.`RelatedMangasScreenKt$$ExternalSyntheticLambda0`

object `ComposableSingletons$FeedOrderListItemKt` {

    @JvmField
    val `lambda$18361335` = composableLambdaInstance(
        key = 18361335,
        tracked = false,
        block = `RelatedMangasScreenKt$$ExternalSyntheticLambda0`(25),
    )
}
