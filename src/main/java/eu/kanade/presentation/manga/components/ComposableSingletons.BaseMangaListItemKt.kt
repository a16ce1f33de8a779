/*
 * Holds three prebuilt composable lambda wrappers as static fields of a Kotlin object. Each is
 * created once, when the object is first accessed, and callers read it directly through @JvmField.
 * Each wrapper pairs an integer key with a block instance from another file's lambda class.
 */
package eu.kanade.presentation.manga.components

import androidx.compose.runtime.internal.ComposableLambdaImpl
import eu.kanade.presentation.library.`LibrarySettingsDialogKt$$ExternalSyntheticLambda21`
import eu.kanade.presentation.util.`ComposableSingletons$NavigatorKt$$ExternalSyntheticLambda0`
import eu.kanade.tachiyomi.data.backup.models.`BackupSavedSearchKt$$ExternalSyntheticLambda0`

/**
 * Instantiate singletons so composables using these lambdas
 * won't create new lambdas if state in composable is unchanged
 */
object `ComposableSingletons$BaseMangaListItemKt` {
    /**
     * The field name spells out its key: a positive key such as 516644676 gives lambda$516644676.
     */
    @JvmField
    val `lambda$516644676` = ComposableLambdaImpl(
        tracked = false,
        key = 516644676,
        block = `LibrarySettingsDialogKt$$ExternalSyntheticLambda21`(29))
    /**
     * A negative key keeps the same digits, with the minus written as a "_lambda$_" prefix:
     * -739555868 gives _lambda$_739555868.
     */
    @JvmField
    val `_lambda$_739555868` = ComposableLambdaImpl(
        tracked = false,
        key = -739555868,
        block = `BackupSavedSearchKt$$ExternalSyntheticLambda0`(10))
    /**
     * Because tracked is false, the wrapper records no recompose scopes to invalidate if its block
     * is swapped.
     */
    @JvmField
    val `lambda$1128056922` = ComposableLambdaImpl(
        tracked = false,
        key = 1128056922,
        block = `ComposableSingletons$NavigatorKt$$ExternalSyntheticLambda0`(6))
}
