/*
 * Creates three untracked composable lambdas through composableLambdaInstance in the init block,
 * which runs once when the object is first initialized. Each one pairs its own integer key with a
 * block of class BadgeKt$$ExternalSyntheticLambda3, built with a different integer argument.
 */
package eu.kanade.presentation.browse.components

import androidx.compose.material3.`BadgeKt$$ExternalSyntheticLambda3`
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$BaseBrowseItemKt` {

    init {
        // These instances are created but not kept
        composableLambdaInstance(
            key = 1451845214,
            tracked = false,
            block = `BadgeKt$$ExternalSyntheticLambda3`(23),
        )

        composableLambdaInstance(
            key = -713375231,
            tracked = false,
            block = `BadgeKt$$ExternalSyntheticLambda3`(24),
        )

        composableLambdaInstance(
            key = 475206312,
            tracked = false,
            block = `BadgeKt$$ExternalSyntheticLambda3`(25),
        )
    }
}
