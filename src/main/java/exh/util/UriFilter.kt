package exh.util

import android.net.Uri

/**
 * A filter that writes its state into a search uri.
 */
interface UriFilter {
    fun addToUri(builder: Uri.Builder)
}
