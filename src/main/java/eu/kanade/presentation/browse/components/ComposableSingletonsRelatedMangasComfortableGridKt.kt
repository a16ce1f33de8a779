/*
 * Keeps two untracked composable lambdas as static fields. Each is created once from a fixed key
 * and a ComposableSingletons$AppBarKt$$ExternalSyntheticLambda0 block built with argument 8 or 9.
 */
package eu.kanade.presentation.browse.components

import androidx.compose.runtime.internal.composableLambdaInstance
import eu.kanade.presentation.components.`ComposableSingletons$AppBarKt$$ExternalSyntheticLambda0`

object `ComposableSingletons$RelatedMangasComfortableGridKt` {

    @JvmField
    val `lambda$466345894` = composableLambdaInstance(
        key = 466345894,
        tracked = false,
        block = `ComposableSingletons$AppBarKt$$ExternalSyntheticLambda0`(8),
    )

    /**
     * The key is negative, -743217827, which is why this field's name carries underscores.
     */
    @JvmField
    val `_lambda$_743217827` = composableLambdaInstance(
        key = -743217827,
        tracked = false,
        block = `ComposableSingletons$AppBarKt$$ExternalSyntheticLambda0`(9),
    )
}
