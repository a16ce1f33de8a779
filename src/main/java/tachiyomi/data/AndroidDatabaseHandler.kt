/*
 * Runs database work on a query dispatcher, inside a driver transaction when asked, and returns
 * queries as lists, single rows or flows. await does the work, and the list and row helpers wrap
 * it. The subscribe methods bypass await and map each emission of the query's flow on the
 * dispatcher. During a transaction, a thread-local flag makes nested await calls run directly
 * instead of dispatching again.
 */
package tachiyomi.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.mapToOneOrNull
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * The [DatabaseHandler] of the app. A transaction runs its whole block on the thread that opened
 * it, as the driver's transactions are per thread.
 */
class AndroidDatabaseHandler(
    val db: Database,
    private val queryDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : DatabaseHandler {

    /** Set on the thread that runs a transaction's block; calls made from it stay on it. */
    private val transactionThread = ThreadLocal<Boolean>()

    override suspend fun <T> await(inTransaction: Boolean, block: suspend Database.() -> T): T {
        // A nested call from the transaction's thread runs at once and joins the open transaction,
        // whatever inTransaction says. get() returns null on threads that never set the flag, and
        // null counts as not inside a transaction.
        if (transactionThread.get() == true) return block(db)
        return withContext(queryDispatcher) {
            if (inTransaction) {
                db.transactionWithResult {
                    transactionThread.set(true)
                    try {
                        runBlocking { block(db) }
                    } finally {
                        // Clearing the flag in finally means a failing block does not leave this
                        // thread marked as inside a transaction.
                        transactionThread.set(false)
                    }
                }
            } else {
                block(db)
            }
        }
    }

    override suspend fun <T : Any> awaitList(inTransaction: Boolean, block: suspend Database.() -> Query<T>): List<T> =
        await(inTransaction) { block(db).executeAsList() }

    override suspend fun <T : Any> awaitOne(inTransaction: Boolean, block: suspend Database.() -> Query<T>): T =
        await(inTransaction) { block(db).executeAsOne() }

    override suspend fun <T : Any> awaitOneOrNull(inTransaction: Boolean, block: suspend Database.() -> Query<T>): T? =
        await(inTransaction) { block(db).executeAsOneOrNull() }

    override fun <T : Any> subscribeToList(block: Database.() -> Query<T>): Flow<List<T>> =
        block(db).asFlow().mapToList(queryDispatcher)

    override fun <T : Any> subscribeToOneOrNull(block: Database.() -> Query<T>): Flow<T?> =
        block(db).asFlow().mapToOneOrNull(queryDispatcher)
}
