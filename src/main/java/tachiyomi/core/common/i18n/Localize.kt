/*
 * Turns moko string and plural resources into text through an Android Context.
 */
package tachiyomi.core.common.i18n

import android.content.Context
import dev.icerock.moko.resources.PluralsResource
import dev.icerock.moko.resources.StringResource

/**
 * With no args the string is read unformatted, so a literal percent sign in it is not parsed as a
 * format specifier.
 */
fun Context.stringResource(resource: StringResource, vararg args: Any?): String =
    if (args.isEmpty()) getString(resource.resourceId) else getString(resource.resourceId, *args)

fun Context.pluralStringResource(resource: PluralsResource, count: Int, vararg args: Any): String =
    resources.getQuantityString(resource.resourceId, count, *args)
