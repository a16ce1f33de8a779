/*
 * Exposes one untracked composable lambda, with key 1425063069, as a static field that is created
 * once and shared by every reader.
 */
package eu.kanade.presentation.browse.components

import androidx.compose.runtime.internal.composableLambdaInstance
import eu.kanade.presentation.browse.`RelatedMangasScreenKt$$ExternalSyntheticLambda0`

object `ComposableSingletons$GlobalSearchResultItemsKt` {

    @JvmField
    val `lambda$1425063069` = composableLambdaInstance(
        key = 1425063069,
        tracked = false,
        block = `RelatedMangasScreenKt$$ExternalSyntheticLambda0`(26),
    )
}
