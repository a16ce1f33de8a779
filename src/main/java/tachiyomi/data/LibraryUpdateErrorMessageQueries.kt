/*
 * Runs SQL on library_updates_errors_messages through a SqlDriver: it lists all messages, or
 * inserts one and returns its row. Each action has a generic overload taking a column mapper, and
 * a default overload that builds LibraryUpdateErrorMessage. The list query listens on the table
 * name, and the insert emits that name afterwards, so list listeners hear of new rows.
 */
package tachiyomi.data

import app.cash.sqldelight.ExecutableQuery
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class LibraryUpdateErrorMessageQueries(
    driver: SqlDriver,
) : TransacterImpl(driver) {
    /**
     * Reads column 0 as _id and column 1 as message, and the !! means a NULL in either column
     * throws.
     */
    fun <T : Any> getErrorMessages(mapper: (_id: Long, message: String) -> T): Query<T> = GetErrorMessagesQuery { cursor ->
      mapper(
        cursor.getLong(0)!!,
        cursor.getString(1)!!
      )
    }

    fun getErrorMessages(): Query<LibraryUpdateErrorMessage> = getErrorMessages { _id, message ->
      LibraryUpdateErrorMessage(
        _id,
        message
      )
    }

    /**
     * Nothing runs until the returned query is executed, and each execution inserts a further row.
     */
    fun <T : Any> insertAndGet(message: String, mapper: (_id: Long, message: String) -> T): ExecutableQuery<T> = InsertAndGetQuery(message) { cursor ->
      mapper(
        cursor.getLong(0)!!,
        cursor.getString(1)!!
      )
    }

    fun insertAndGet(message: String): ExecutableQuery<LibraryUpdateErrorMessage> = insertAndGet(message) { _id, message_ ->
      LibraryUpdateErrorMessage(
        _id,
        message_
      )
    }

    /**
     * Registers listeners under the table name, so any notifyQueries that emits that name, such as
     * insertAndGet's, reaches them.
     */
    inner class GetErrorMessagesQuery<out T : Any>(
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("library_updates_errors_messages", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("library_updates_errors_messages", listener = listener)
        }

        /**
         * The mapper reads columns 0 and 1 by position, so it depends on the column order that
         * SELECT * returns, and the statement binds no parameters.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(-1315121685, """
                |SELECT *
                |FROM library_updates_errors_messages
            """.trimMargin(), mapper, 0)

        override fun toString(): String = "libraryUpdateErrorMessage.sq:getErrorMessages"
    }

    inner class InsertAndGetQuery<out T : Any>(
        val message: String,
        mapper: (SqlCursor) -> T,
    ) : ExecutableQuery<T>(mapper) {
        /**
         * The insert and the read-back share one transaction, so last_insert_rowid() refers to
         * this insert on the same connection.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = transactionWithResult {
            driver.execute(1635039997, """
                |INSERT INTO library_updates_errors_messages (message)
                |VALUES (?)
            """.trimMargin(), 1) {
              bindString(0, message)
            }
            // Reads back the row that was just inserted
            driver.executeQuery(null, """
                |SELECT * FROM library_updates_errors_messages WHERE last_insert_rowid() = _id
            """.trimMargin(), mapper, 0)
        }.also {
            // Runs only after the transaction block has returned, so listeners are notified once
            // the insert and select have finished.
            notifyQueries(1639150622) { emit ->
              emit("library_updates_errors_messages")
            }
        }

        override fun toString(): String = "libraryUpdateErrorMessage.sq:insertAndGet"
    }
}
