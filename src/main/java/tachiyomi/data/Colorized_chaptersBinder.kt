/*
 * Acts as the bind step for an eleven-placeholder statement, applied to an AndroidxStatement. Each
 * value goes to a fixed index, so the statement's placeholders must appear in the same order as
 * these bindings.
 */
package tachiyomi.data

import com.velvivio.sqldelight.androidx.driver.AndroidxStatement

/**
 * Binds a row's six values, then binds the last five a second time at indices 6 to 10.
 */
internal class Colorized_chaptersBinder(
    private val chapterId: Long?,
    private val mangaId: Long,
    private val sourceId: Long,
    private val pageCount: Long,
    private val fileSize: Long,
    private val registeredAt: Long,
) : Function1<AndroidxStatement, Unit> {
    override fun invoke(statement: AndroidxStatement) {
        // chapterId may be null and is bound only once, at index 0. The other five values appear
        // twice; for example, mangaId goes to both index 1 and index 7.
        statement.bindLong(0, chapterId)
        statement.bindLong(1, mangaId)
        statement.bindLong(2, sourceId)
        statement.bindLong(3, pageCount)
        statement.bindLong(4, fileSize)
        statement.bindLong(5, registeredAt)
        statement.bindLong(6, mangaId)
        statement.bindLong(7, sourceId)
        statement.bindLong(8, pageCount)
        statement.bindLong(9, fileSize)
        statement.bindLong(10, registeredAt)
    }
}
