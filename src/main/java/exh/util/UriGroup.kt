/*
 * Writes a filter group into a URI by passing the builder to each UriFilter child, in list order.
 */
package exh.util

import android.net.Uri
import eu.kanade.tachiyomi.source.model.Filter

abstract class UriGroup<out T>(name: String, state: List<T>) : Filter.Group<T>(name, state), UriFilter {
    override fun addToUri(builder: Uri.Builder) {
        state.forEach { if (it is UriFilter) it.addToUri(builder) }
    }
}
