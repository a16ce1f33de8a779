/*
 * Eight composable lambda wrappers drawn from three imported lambda classes: MoreScreen with
 * arguments 10 to 14, BackupFeed with 2 and 3, and Navigator with 7. Each is created once as a
 * static field of this object, so callers pass a stable instance and the runtime can skip
 * recomposing work whose inputs have not changed. Every wrapper has tracked set to false and
 * carries its own distinct key.
 */
package eu.kanade.presentation.manga.components

import androidx.compose.runtime.internal.ComposableLambdaImpl
import eu.kanade.presentation.more.`ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`
import eu.kanade.presentation.util.`ComposableSingletons$NavigatorKt$$ExternalSyntheticLambda0`
import eu.kanade.tachiyomi.data.backup.models.`BackupFeedKt$$ExternalSyntheticLambda0`

/**
 * Instantiate singletons so composables using these lambdas
 * won't create new lambdas if state in composable is unchanged
 */
object `ComposableSingletons$MarkdownRenderKt` {
    /**
     * The MoreScreen-class run here starts at 10, following 9 in the notes text area object.
     */
    @JvmField
    val `_lambda$_9288647` = ComposableLambdaImpl(
        tracked = false,
        key = -9288647,
        block = `ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`(10))
    @JvmField
    val `_lambda$_1192306182` = ComposableLambdaImpl(
        tracked = false,
        key = -1192306182,
        block = `ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`(11))
    @JvmField
    val `lambda$736626044` = ComposableLambdaImpl(
        tracked = false,
        key = 736626044,
        block = `ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`(12))
    /**
     * This field switches to the BackupFeed lambda class with argument 2. Its numbering is
     * separate from the MoreScreen run.
     */
    @JvmField
    val `lambda$1697780508` = ComposableLambdaImpl(
        tracked = false,
        key = 1697780508,
        block = `BackupFeedKt$$ExternalSyntheticLambda0`(2))
    /**
     * BackupFeed argument 3 sits beside a negative key, so the name becomes _lambda$_453702627.
     */
    @JvmField
    val `_lambda$_453702627` = ComposableLambdaImpl(
        tracked = false,
        key = -453702627,
        block = `BackupFeedKt$$ExternalSyntheticLambda0`(3))
    /**
     * The MoreScreen run resumes at 13 after the two BackupFeed fields, keeping its own order.
     */
    @JvmField
    val `_lambda$_446391491` = ComposableLambdaImpl(
        tracked = false,
        key = -446391491,
        block = `ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`(13))
    /**
     * The only Navigator-class block in this object takes argument 7, following 6 in the base list
     * item object.
     */
    @JvmField
    val `_lambda$_1325909699` = ComposableLambdaImpl(
        tracked = false,
        key = -1325909699,
        block = `ComposableSingletons$NavigatorKt$$ExternalSyntheticLambda0`(7))
    /**
     * This field takes MoreScreen argument 14, the last in this object. The page previews object
     * continues at 15.
     */
    @JvmField
    val `_lambda$_339892261` = ComposableLambdaImpl(
        tracked = false,
        key = -339892261,
        block = `ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`(14))
}
