/*
 * Keeps four untracked composable lambdas as static fields. All are built from
 * RelatedMangasScreenKt$$ExternalSyntheticLambda0 with arguments 16 through 19, and they are
 * created once, in the order written, when the object is first initialized.
 */
package eu.kanade.presentation.browse.components

import androidx.compose.runtime.internal.composableLambdaInstance
import eu.kanade.presentation.browse.`RelatedMangasScreenKt$$ExternalSyntheticLambda0`

object `ComposableSingletons$BrowseSourceSimpleToolbarKt` {

    /**
     * Every key in this object is negative, so each field name starts with an underscore:
     * -1608118070 gives _lambda$_1608118070.
     */
    @JvmField
    val `_lambda$_1608118070` = composableLambdaInstance(
        key = -1608118070,
        tracked = false,
        block = `RelatedMangasScreenKt$$ExternalSyntheticLambda0`(16),
    )

    @JvmField
    val `_lambda$_1946085837` = composableLambdaInstance(
        key = -1946085837,
        tracked = false,
        block = `RelatedMangasScreenKt$$ExternalSyntheticLambda0`(17),
    )

    @JvmField
    val `_lambda$_1601522478` = composableLambdaInstance(
        key = -1601522478,
        tracked = false,
        block = `RelatedMangasScreenKt$$ExternalSyntheticLambda0`(18),
    )

    @JvmField
    val `_lambda$_1256959119` = composableLambdaInstance(
        key = -1256959119,
        tracked = false,
        block = `RelatedMangasScreenKt$$ExternalSyntheticLambda0`(19),
    )
}
