/*
 * Resolves moko string and plural resources during composition by taking the Android Context from
 * LocalContext and calling the context-based helpers, which are imported under new names. The
 * composable overloads read LocalContext.current. The overloads that take a Composer read the same
 * local with composer.consume, and the LocalizeKt object forwards to them.
 */
package tachiyomi.presentation.core.i18n

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import dev.icerock.moko.resources.PluralsResource
import dev.icerock.moko.resources.StringResource
import tachiyomi.core.common.i18n.pluralStringResource as contextPluralStringResource
import tachiyomi.core.common.i18n.stringResource as contextStringResource

/**
 * The aliased imports make these calls go to the Context helpers rather than back to the
 * composable overloads of the same name.
 */
@Composable
fun stringResource(resource: StringResource): String =
    LocalContext.current.contextStringResource(resource)

@Composable
fun stringResource(resource: StringResource, vararg args: Any): String =
    LocalContext.current.contextStringResource(resource, *args)

@Composable
fun pluralStringResource(resource: PluralsResource, count: Int, vararg args: Any): String =
    LocalContext.current.contextPluralStringResource(resource, count, *args)

// Compiled form: the composer is passed in, and format arguments come as one array.
fun stringResource(resource: StringResource, composer: Composer): String =
    composer.consume(LocalContext).contextStringResource(resource)

/**
 * The array is spread back into varargs, so both call forms reach the same helper.
 */
fun stringResource(resource: StringResource, args: Array<out Any?>, composer: Composer): String =
    composer.consume(LocalContext).contextStringResource(resource, *args)

object LocalizeKt {
    fun stringResource(resource: StringResource, composer: Composer): String =
        tachiyomi.presentation.core.i18n.stringResource(resource, composer)

    fun stringResource(resource: StringResource, args: Array<out Any?>, composer: Composer): String =
        tachiyomi.presentation.core.i18n.stringResource(resource, args, composer)
}
