/*
 * Holds eight untracked composable lambdas, each created once through composableLambdaInstance
 * when the object is first initialized and exposed as a static field. Five blocks come from
 * ComposableSingletons$AppBarKt$$ExternalSyntheticLambda0, with arguments 13 to 17. Three come
 * from GlobalSearchCardRowKt$$ExternalSyntheticLambda5, with arguments 4 to 6. Each field name
 * follows its key, with an underscore in place of a minus sign.
 */
package eu.kanade.presentation.browse.components

import androidx.compose.runtime.internal.composableLambdaInstance
import eu.kanade.presentation.components.`ComposableSingletons$AppBarKt$$ExternalSyntheticLambda0`

object `ComposableSingletons$SourceFeedDialogsKt` {

    @JvmField
    val `lambda$924677778` = composableLambdaInstance(
        key = 924677778,
        tracked = false,
        block = `ComposableSingletons$AppBarKt$$ExternalSyntheticLambda0`(13),
    )

    @JvmField
    val `_lambda$_1473310060` = composableLambdaInstance(
        key = -1473310060,
        tracked = false,
        block = `ComposableSingletons$AppBarKt$$ExternalSyntheticLambda0`(14),
    )

    /**
     * GlobalSearchCardRowKt$$ExternalSyntheticLambda5 has no import in this object, so it resolves
     * from this same package.
     */
    @JvmField
    val `lambda$1837204761` = composableLambdaInstance(
        key = 1837204761,
        tracked = false,
        block = `GlobalSearchCardRowKt$$ExternalSyntheticLambda5`(4),
    )

    /**
     * Key -702579887 yields the name _lambda$_702579887.
     */
    @JvmField
    val `_lambda$_702579887` = composableLambdaInstance(
        key = -702579887,
        tracked = false,
        block = `ComposableSingletons$AppBarKt$$ExternalSyntheticLambda0`(15),
    )

    @JvmField
    val `_lambda$_858560429` = composableLambdaInstance(
        key = -858560429,
        tracked = false,
        block = `ComposableSingletons$AppBarKt$$ExternalSyntheticLambda0`(16),
    )

    @JvmField
    val `lambda$1231414616` = composableLambdaInstance(
        key = 1231414616,
        tracked = false,
        block = `GlobalSearchCardRowKt$$ExternalSyntheticLambda5`(5),
    )

    @JvmField
    val `lambda$1153424345` = composableLambdaInstance(
        key = 1153424345,
        tracked = false,
        block = `GlobalSearchCardRowKt$$ExternalSyntheticLambda5`(6),
    )

    /**
     * This is the last field in the object; as a plain val it is set once and never reassigned.
     */
    @JvmField
    val `lambda$135526100` = composableLambdaInstance(
        key = 135526100,
        tracked = false,
        block = `ComposableSingletons$AppBarKt$$ExternalSyntheticLambda0`(17),
    )
}
