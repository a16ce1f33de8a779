// Stand-in for Compose UI resources (androidx.compose.ui.res): strings read from the context's
// resources; painters carry only their resource id.
package androidx.compose.ui.res

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext

fun stringResource(id: Int): String = LocalContext.current.getString(id)
fun stringResource(id: Int, vararg formatArgs: Any): String = LocalContext.current.getString(id, *formatArgs)
fun pluralStringResource(id: Int, count: Int, vararg formatArgs: Any): String =
    LocalContext.current.resources.getQuantityString(id, count, *formatArgs)

fun painterResource(id: Int): Painter = Painter("res:$id")
fun colorResource(id: Int): androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(LocalContext.current.getColor(id))
