/*
 * Holds two untracked composable lambdas as static fields, each created once when the object is
 * first initialized. One is built from ComposableSingletons$NavigatorKt$$ExternalSyntheticLambda0
 * and one from ComposableSingletons$AppBarKt$$ExternalSyntheticLambda0.
 */
package eu.kanade.presentation.browse.components

import androidx.compose.runtime.internal.composableLambdaInstance
import eu.kanade.presentation.components.`ComposableSingletons$AppBarKt$$ExternalSyntheticLambda0`
import eu.kanade.presentation.util.`ComposableSingletons$NavigatorKt$$ExternalSyntheticLambda0`

object `ComposableSingletons$RelatedMangasListKt` {

    @JvmField
    val `_lambda$_1420753695` = composableLambdaInstance(
        key = -1420753695,
        tracked = false,
        block = `ComposableSingletons$NavigatorKt$$ExternalSyntheticLambda0`(5),
    )

    /**
     * Both keys in this object are negative, which is why both field names begin with an
     * underscore.
     */
    @JvmField
    val `_lambda$_1922779027` = composableLambdaInstance(
        key = -1922779027,
        tracked = false,
        block = `ComposableSingletons$AppBarKt$$ExternalSyntheticLambda0`(12),
    )
}
