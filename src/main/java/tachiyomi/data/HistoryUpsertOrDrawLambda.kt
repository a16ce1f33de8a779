/*
 * Packs three unrelated callbacks into one function object, chosen by classId. With 0 it binds the
 * six parameters of the history upsert, with 1 it draws the content and then a brushed rectangle,
 * and with any other value it binds a source, url, name and flags to a four-parameter statement.
 * The two captured objects and two longs mean different things in each branch, so the caller must
 * pass them in the order the chosen branch casts them. Every branch returns Unit.
 */
package tachiyomi.data

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.node.LayoutNodeDrawScope
import app.cash.sqldelight.driver.android.AndroidStatement
import java.util.Date

internal class HistoryUpsertOrDrawLambda(
    private val firstCapture: Any?,
    private val firstLong: Long,
    private val secondLong: Long,
    private val secondCapture: Any?,
    private val classId: Int,
) : (Any?) -> Any? {
    /**
     * This secondary constructor selects the last branch, storing url as the first capture and
     * name as the second.
     */
    constructor(firstLong: Long, secondLong: Long, url: String, name: String) :
        this(url, firstLong, secondLong, name, 2)

    override fun invoke(receiver: Any?): Any? {
        when (classId) {
            0 -> {
                val last_read = firstCapture as Date?
                val queries = secondCapture as HistoryQueries
                val statement = receiver as AndroidStatement
                // The encoded date goes to both the insert slot 1 and the update slot 3, matching
                // HistoryQueries.upsert; a null date binds null.
                val encodedLastRead = last_read?.let { queries.historyAdapter.last_readAdapter.encode(it) }
                val chapter_id = firstLong
                statement.bindLong(0, chapter_id)
                statement.bindLong(1, encodedLastRead)
                val time_read = secondLong
                statement.bindLong(2, time_read)
                statement.bindLong(3, encodedLastRead)
                statement.bindLong(4, time_read)
                statement.bindLong(5, chapter_id)
            }
            1 -> {
                val brush = firstCapture as Brush
                val style = secondCapture as DrawStyle
                val scope = receiver as LayoutNodeDrawScope
                // Content is drawn first so the rectangle paints on top of it.
                scope.drawContent()
                // The captured longs hold a packed top-left offset and a packed size (high 32 bits, low 32 bits).
                scope.drawRect(
                    brush = brush,
                    topLeft = Offset(
                        Float.fromBits((firstLong shr 32).toInt()),
                        Float.fromBits(firstLong.toInt()),
                    ),
                    size = Size(
                        Float.fromBits((secondLong shr 32).toInt()),
                        Float.fromBits(secondLong.toInt()),
                    ),
                    style = style,
                )
            }
            else -> {
                val url = firstCapture as String
                val name = secondCapture as String
                val statement = receiver as AndroidStatement
                val source = firstLong
                statement.bindLong(0, source)
                statement.bindString(1, url)
                statement.bindString(2, name)
                val flags = secondLong
                statement.bindLong(3, flags)
            }
        }
        return Unit
    }
}
