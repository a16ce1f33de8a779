/*
 * Keeps two untracked composable lambdas as static fields. Each is created once with
 * composableLambdaInstance from a fixed key and a BadgeKt$$ExternalSyntheticLambda3 block.
 */
package eu.kanade.presentation.browse.components

import androidx.compose.material3.`BadgeKt$$ExternalSyntheticLambda3`
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$BrowseSourceComfortableGridKt` {

    /**
     * Both keys here are negative, which is why each field name starts with an underscore.
     */
    @JvmField
    val `_lambda$_1723959163` = composableLambdaInstance(
        key = -1723959163,
        tracked = false,
        block = `BadgeKt$$ExternalSyntheticLambda3`(26),
    )

    @JvmField
    val `_lambda$_85524932` = composableLambdaInstance(
        key = -85524932,
        tracked = false,
        block = `BadgeKt$$ExternalSyntheticLambda3`(27),
    )
}
