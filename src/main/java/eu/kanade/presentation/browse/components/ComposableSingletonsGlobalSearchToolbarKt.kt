/*
 * Holds six untracked composable lambdas as static fields, created once in the order written when
 * the object is first initialized. Three blocks come from the imported
 * RelatedMangasScreenKt$$ExternalSyntheticLambda0, with arguments 27 to 29. The other three come
 * from GlobalSearchCardRowKt$$ExternalSyntheticLambda5.
 */
package eu.kanade.presentation.browse.components

import androidx.compose.runtime.internal.composableLambdaInstance
import eu.kanade.presentation.browse.`RelatedMangasScreenKt$$ExternalSyntheticLambda0`

object `ComposableSingletons$GlobalSearchToolbarKt` {

    @JvmField
    val `_lambda$_83668530` = composableLambdaInstance(
        key = -83668530,
        tracked = false,
        block = `RelatedMangasScreenKt$$ExternalSyntheticLambda0`(27),
    )

    @JvmField
    val `_lambda$_1189069999` = composableLambdaInstance(
        key = -1189069999,
        tracked = false,
        block = `RelatedMangasScreenKt$$ExternalSyntheticLambda0`(28),
    )

    @JvmField
    val `_lambda$_2010818125` = composableLambdaInstance(
        key = -2010818125,
        tracked = false,
        block = `RelatedMangasScreenKt$$ExternalSyntheticLambda0`(29),
    )

    /**
     * GlobalSearchCardRowKt$$ExternalSyntheticLambda5 has no import, so it resolves from this same
     * package. It is used here and in the next two fields, with arguments 1 to 3.
     */
    @JvmField
    val `_lambda$_747848970` = composableLambdaInstance(
        key = -747848970,
        tracked = false,
        block = `GlobalSearchCardRowKt$$ExternalSyntheticLambda5`(1),
    )

    @JvmField
    val `_lambda$_529527848` = composableLambdaInstance(
        key = -529527848,
        tracked = false,
        block = `GlobalSearchCardRowKt$$ExternalSyntheticLambda5`(2),
    )

    /**
     * This is the only positive key in this object, so this name lacks the leading underscore.
     */
    @JvmField
    val `lambda$1969263835` = composableLambdaInstance(
        key = 1969263835,
        tracked = false,
        block = `GlobalSearchCardRowKt$$ExternalSyntheticLambda5`(3),
    )
}
