/*
 * Keeps two untracked composable lambdas in static fields. Both have positive keys and are built
 * once from ComposableSingletons$AppBarKt$$ExternalSyntheticLambda0, with arguments 10 and 11.
 */
package eu.kanade.presentation.browse.components

import androidx.compose.runtime.internal.composableLambdaInstance
import eu.kanade.presentation.components.`ComposableSingletons$AppBarKt$$ExternalSyntheticLambda0`

object `ComposableSingletons$RelatedMangasCompactGridKt` {

    @JvmField
    val `lambda$1368874632` = composableLambdaInstance(
        key = 1368874632,
        tracked = false,
        block = `ComposableSingletons$AppBarKt$$ExternalSyntheticLambda0`(10),
    )

    /**
     * Like the field above, this is initialized once when the object is initialized, so all
     * readers share the one instance.
     */
    @JvmField
    val `lambda$1008153151` = composableLambdaInstance(
        key = 1008153151,
        tracked = false,
        block = `ComposableSingletons$AppBarKt$$ExternalSyntheticLambda0`(11),
    )
}
