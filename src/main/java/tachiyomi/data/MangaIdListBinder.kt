/*
 * Binds each element of a collection, converted to Long, to consecutive statement parameters
 * starting at index 0, whatever classId holds.
 */
package tachiyomi.data

import com.velvivio.sqldelight.androidx.driver.AndroidxStatement

internal class MangaIdListBinder(
    private val collection: Collection<Any?>,
    private val classId: Int,
) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        when (classId) {
            else -> {
                val statement = receiver as AndroidxStatement
                var index = 0
                for (mangaId in collection) {
                    // A non-Number or null element throws ClassCastException at this cast.
                    statement.bindLong(index, (mangaId as Number).toLong())
                    index++
                }
            }
        }
        return Unit
    }
}
