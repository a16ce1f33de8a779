/*
 * Checks that UriGroup.addToUri writes its UriFilter children's query parameters in list order and
 * passes over a child that is not a UriFilter, here a plain string.
 */
package exh.util

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UriGroupTest {
    private class Param(val key: String, val value: String) : UriFilter {
        override fun addToUri(builder: Uri.Builder) {
            builder.appendQueryParameter(key, value)
        }
    }

    private class Group(state: List<Any>) : UriGroup<Any>("group", state)

    @Test
    fun writesUriFilterChildrenInOrderAndSkipsOthers() {
        val builder = Uri.parse("http://127.0.0.1/search").buildUpon()
        Group(listOf(Param("a", "1"), "not a filter", Param("b", "2"))).addToUri(builder)
        assertEquals("http://127.0.0.1/search?a=1&b=2", builder.build().toString())
    }
}
