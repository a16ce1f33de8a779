/*
 * Holds ten untracked composable lambdas, each built once through composableLambdaInstance when
 * the object is first initialized. Each is exposed as a static field, so every reader shares the
 * same instance. The blocks come from two classes,
 * ComposableSingletons$AppBarKt$$ExternalSyntheticLambda0 and
 * RelatedMangasScreenKt$$ExternalSyntheticLambda0, and each is constructed with an integer
 * argument that differs per field.
 */
package eu.kanade.presentation.browse.components

import androidx.compose.runtime.internal.composableLambdaInstance
import eu.kanade.presentation.browse.`RelatedMangasScreenKt$$ExternalSyntheticLambda0`
import eu.kanade.presentation.components.`ComposableSingletons$AppBarKt$$ExternalSyntheticLambda0`

object `ComposableSingletons$BrowseSourceDialogsKt` {

    /**
     * Each field name is formed from its key, so key 1901127499 gives lambda$1901127499. The names
     * must stay unique within the object.
     */
    @JvmField
    val `lambda$1901127499` = composableLambdaInstance(
        key = 1901127499,
        tracked = false,
        block = `ComposableSingletons$AppBarKt$$ExternalSyntheticLambda0`(1),
    )

    /**
     * A negative key such as -2055552247 puts an underscore before lambda and another in place of
     * the minus sign.
     */
    @JvmField
    val `_lambda$_2055552247` = composableLambdaInstance(
        key = -2055552247,
        tracked = false,
        block = `ComposableSingletons$AppBarKt$$ExternalSyntheticLambda0`(2),
    )

    /**
     * This block comes from RelatedMangasScreenKt$$ExternalSyntheticLambda0, not from the class
     * used by the two fields before it.
     */
    @JvmField
    val `lambda$545090532` = composableLambdaInstance(
        key = 545090532,
        tracked = false,
        block = `RelatedMangasScreenKt$$ExternalSyntheticLambda0`(12),
    )

    @JvmField
    val `lambda$1365606252` = composableLambdaInstance(
        key = 1365606252,
        tracked = false,
        block = `ComposableSingletons$AppBarKt$$ExternalSyntheticLambda0`(3),
    )

    @JvmField
    val `_lambda$_1482780178` = composableLambdaInstance(
        key = -1482780178,
        tracked = false,
        block = `ComposableSingletons$AppBarKt$$ExternalSyntheticLambda0`(4),
    )

    @JvmField
    val `_lambda$_1452258125` = composableLambdaInstance(
        key = -1452258125,
        tracked = false,
        block = `RelatedMangasScreenKt$$ExternalSyntheticLambda0`(13),
    )

    @JvmField
    val `_lambda$_596147085` = composableLambdaInstance(
        key = -596147085,
        tracked = false,
        block = `ComposableSingletons$AppBarKt$$ExternalSyntheticLambda0`(5),
    )

    @JvmField
    val `lambda$1503591345` = composableLambdaInstance(
        key = 1503591345,
        tracked = false,
        block = `ComposableSingletons$AppBarKt$$ExternalSyntheticLambda0`(6),
    )

    @JvmField
    val `lambda$1703905612` = composableLambdaInstance(
        key = 1703905612,
        tracked = false,
        block = `RelatedMangasScreenKt$$ExternalSyntheticLambda0`(14),
    )

    /**
     * This is the last field, so it is the last one initialized, and as a val it is never
     * reassigned.
     */
    @JvmField
    val `_lambda$_161063534` = composableLambdaInstance(
        key = -161063534,
        tracked = false,
        block = `RelatedMangasScreenKt$$ExternalSyntheticLambda0`(15),
    )
}
