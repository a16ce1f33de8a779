package eu.kanade.tachiyomi.util.system

import android.content.Context
import android.widget.Toast
import dev.icerock.moko.resources.StringResource
import tachiyomi.core.common.i18n.stringResource

/**
 * Shows [text] as a short toast.
 */
fun Context.toast(text: String?, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, text.orEmpty(), duration).show()
}

/**
 * Shows the string [resource] as a short toast.
 */
fun Context.toast(resource: StringResource, duration: Int = Toast.LENGTH_SHORT) {
    toast(stringResource(resource), duration)
}
