/*
 * Provides read queries over the colorized_chapters table through SQLDelight. Each public function
 * builds a Query whose mapper turns the six selected columns into a Colorized_chapters. The inner
 * query classes keep their bound arguments and run their SQL on the shared driver only when
 * executed. They register listeners under the table name, so observers are told to re-query when
 * the table is marked changed.
 */
package tachiyomi.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import com.velvivio.sqldelight.androidx.driver.AndroidxStatement

class Colorized_chaptersQueries(
    driver: SqlDriver,
) : TransacterImpl(driver) {
    /**
     * Columns are read by position 0 to 5 in SELECT order, which is also the constructor order.
     * The !! throws if any column comes back NULL.
     */
    fun getByChapterId(chapterId: Long): Query<Colorized_chapters> = GetByChapterIdQuery(chapterId) { cursor ->
        Colorized_chapters(
            cursor.getLong(0)!!,
            cursor.getLong(1)!!,
            cursor.getLong(2)!!,
            cursor.getLong(3)!!,
            cursor.getLong(4)!!,
            cursor.getLong(5)!!,
        )
    }

    /**
     * Both ids must match, so a row with the same manga_id under another source_id is not
     * returned.
     */
    fun getByMangaId(
        mangaId: Long,
        sourceId: Long,
    ): Query<Colorized_chapters> = GetByMangaIdQuery(mangaId, sourceId) { cursor ->
        Colorized_chapters(
            cursor.getLong(0)!!,
            cursor.getLong(1)!!,
            cursor.getLong(2)!!,
            cursor.getLong(3)!!,
            cursor.getLong(4)!!,
            cursor.getLong(5)!!,
        )
    }

    fun <T : Any> getByChapterId(chapterId: Long, mapper: ColorizedChaptersMapper<T>): Query<T> =
        GetByChapterIdQuery(chapterId) { mapper.row(it) }

    fun <T : Any> getByMangaId(mangaId: Long, sourceId: Long, mapper: ColorizedChaptersMapper<T>): Query<T> =
        GetByMangaIdQuery(mangaId, sourceId) { mapper.row(it) }

    private fun <T : Any> ColorizedChaptersMapper<T>.row(cursor: SqlCursor): T = this(
        cursor.getLong(0)!!,
        cursor.getLong(1)!!,
        cursor.getLong(2)!!,
        cursor.getLong(3)!!,
        cursor.getLong(4)!!,
        cursor.getLong(5)!!,
    )

    fun insertOrUpdate(
        chapterId: Long?,
        mangaId: Long,
        sourceId: Long,
        pageCount: Long,
        fileSize: Long,
        registeredAt: Long,
    ) {
        val binder = Colorized_chaptersBinder(chapterId, mangaId, sourceId, pageCount, fileSize, registeredAt)
        driver.execute(
            -1_133_465_207,
            """
            |INSERT INTO colorized_chapters(chapter_id, manga_id, source_id, page_count, file_size, registered_at)
            |VALUES (?, ?, ?, ?, ?, ?)
            |ON CONFLICT(chapter_id) DO UPDATE SET manga_id = ?, source_id = ?, page_count = ?, file_size = ?, registered_at = ?
            """.trimMargin(),
            11,
        ) { binder(this as AndroidxStatement) }
        notifyQueries(-1_133_465_207) { emit -> emit("colorized_chapters") }
    }

    fun deleteByChapterId(chapterId: Long) {
        driver.execute(1_912_086_538, "DELETE FROM colorized_chapters WHERE chapter_id = ?", 1) {
            bindLong(0, chapterId)
        }
        notifyQueries(1_912_086_538) { emit -> emit("colorized_chapters") }
    }

    /**
     * Declared inner so it can use the driver of the enclosing TransacterImpl.
     */
    inner class GetByChapterIdQuery<out T : Any>(
        public val chapterId: Long,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        /**
         * Listeners are keyed by the table name, not by the query, so any change to
         * colorized_chapters notifies them.
         */
        override fun addListener(listener: Query.Listener) {
            driver.addListener("colorized_chapters", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("colorized_chapters", listener = listener)
        }

        /**
         * The identifier keys the driver's prepared-statement cache for this SQL. parameters must
         * equal the single ? placeholder, which bindLong fills at index 0.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(
            identifier = -1745915354,
            sql =
                """
                |SELECT colorized_chapters.chapter_id, colorized_chapters.manga_id, colorized_chapters.source_id, colorized_chapters.page_count, colorized_chapters.file_size, colorized_chapters.registered_at
                |FROM colorized_chapters
                |WHERE chapter_id = ?
                """.trimMargin(),
            mapper = mapper,
            parameters = 1,
            binders = {
                bindLong(0, chapterId)
            },
        )

        /**
         * Names the query by its .sq file and label.
         */
        override fun toString(): String = "colorized_chapters.sq:getByChapterId"
    }

    inner class GetByMangaIdQuery<out T : Any>(
        public val mangaId: Long,
        public val sourceId: Long,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        /**
         * Uses the same table key as GetByChapterIdQuery, so one table change notifies listeners
         * of both queries.
         */
        override fun addListener(listener: Query.Listener) {
            driver.addListener("colorized_chapters", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("colorized_chapters", listener = listener)
        }

        /**
         * mangaId binds to the first ? and sourceId to the second, matching their order in the
         * WHERE clause. Swapping the two would match the wrong rows without any error.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(
            identifier = -1313219763,
            sql =
                """
                |SELECT colorized_chapters.chapter_id, colorized_chapters.manga_id, colorized_chapters.source_id, colorized_chapters.page_count, colorized_chapters.file_size, colorized_chapters.registered_at
                |FROM colorized_chapters
                |WHERE manga_id = ? AND source_id = ?
                """.trimMargin(),
            mapper = mapper,
            parameters = 2,
            binders = {
                bindLong(0, mangaId)
                bindLong(1, sourceId)
            },
        )

        override fun toString(): String = "colorized_chapters.sq:getByMangaId"
    }
}

typealias ColorizedChaptersMapper<T> = (
    chapter_id: Long,
    manga_id: Long,
    source_id: Long,
    page_count: Long,
    file_size: Long,
    registered_at: Long,
) -> T
