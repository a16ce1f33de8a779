/*
 * Holds a single untracked composable lambda, with key -127176854, as a static field created once
 * when the object is first initialized.
 */
package eu.kanade.presentation.browse.components

import androidx.compose.runtime.internal.composableLambdaInstance
import eu.kanade.presentation.browse.`RelatedMangasScreenKt$$ExternalSyntheticLambda0`

object `ComposableSingletons$BulkFavoriteDialogsKt` {

    @JvmField
    val `_lambda$_127176854` = composableLambdaInstance(
        key = -127176854,
        tracked = false,
        block = `RelatedMangasScreenKt$$ExternalSyntheticLambda0`(24),
    )
}
