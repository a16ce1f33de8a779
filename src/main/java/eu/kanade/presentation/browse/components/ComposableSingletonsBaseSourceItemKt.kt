/*
 * Holds untracked composable lambdas, each built once through composableLambdaInstance from a
 * fixed integer key and a block. Two are kept in fields. The init block builds one more before
 * them, because Kotlin runs init blocks and property initializers in the order they are written.
 */
package eu.kanade.presentation.browse.components

import androidx.compose.runtime.internal.composableLambdaInstance
import eu.kanade.presentation.util.`ComposableSingletons$NavigatorKt$$ExternalSyntheticLambda0`
import eu.kanade.tachiyomi.data.backup.models.`BackupFeedKt$$ExternalSyntheticLambda0`

object `ComposableSingletons$BaseSourceItemKt` {

    init {
        // This instance is created but not kept
        composableLambdaInstance(
            key = 1281805432,
            tracked = false,
            block = `ComposableSingletons$NavigatorKt$$ExternalSyntheticLambda0`(3),
        )
    }

    @JvmField
    val `lambda$858888856` = composableLambdaInstance(
        key = 858888856,
        tracked = false,
        block = `ComposableSingletons$NavigatorKt$$ExternalSyntheticLambda0`(4),
    )

    /**
     * The field name spells out its key, with underscores standing for the minus sign: key
     * -1799168050 gives _lambda$_1799168050.
     */
    @JvmField
    val `_lambda$_1799168050` = composableLambdaInstance(
        key = -1799168050,
        tracked = false,
        block = `BackupFeedKt$$ExternalSyntheticLambda0`(1),
    )
}
