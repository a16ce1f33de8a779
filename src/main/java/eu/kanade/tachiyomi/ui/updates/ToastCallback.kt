package eu.kanade.tachiyomi.ui.updates

import android.content.Context
import android.widget.Toast

/**
 * Shows the message it is given as a toast.
 */
class ToastCallback(private val context: Context, private val classId: Int) : (Any?) -> Unit {
    override fun invoke(message: Any?) {
        Toast.makeText(context, message.toString(), Toast.LENGTH_SHORT).show()
    }
}
