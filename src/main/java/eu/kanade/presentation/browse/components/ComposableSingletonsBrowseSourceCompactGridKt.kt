/*
 * Keeps two untracked composable lambdas in static fields, built once when the object is first
 * initialized. Both keys are positive, so neither name carries an underscore.
 */
package eu.kanade.presentation.browse.components

import androidx.compose.material3.`BadgeKt$$ExternalSyntheticLambda3`
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$BrowseSourceCompactGridKt` {

    @JvmField
    val `lambda$9946095` = composableLambdaInstance(
        key = 9946095,
        tracked = false,
        block = `BadgeKt$$ExternalSyntheticLambda3`(28),
    )

    @JvmField
    val `lambda$920164262` = composableLambdaInstance(
        key = 920164262,
        tracked = false,
        block = `BadgeKt$$ExternalSyntheticLambda3`(29),
    )
}
