/*
 * Holds one untracked composable lambda, with key -807649567, built once from
 * ComposableSingletons$AppBarKt$$ExternalSyntheticLambda0 and kept as a static field on the
 * object.
 */
package eu.kanade.presentation.browse.components

import androidx.compose.runtime.internal.composableLambdaInstance
import eu.kanade.presentation.components.`ComposableSingletons$AppBarKt$$ExternalSyntheticLambda0`

object `ComposableSingletons$BrowseSourceEHentaiListKt` {

    @JvmField
    val `_lambda$_807649567` = composableLambdaInstance(
        key = -807649567,
        tracked = false,
        block = `ComposableSingletons$AppBarKt$$ExternalSyntheticLambda0`(7),
    )
}
