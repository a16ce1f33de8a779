package tachiyomi.data

import app.cash.sqldelight.Query
import kotlinx.coroutines.flow.Flow

/** Runs the app's queries off the main thread, once or as flows that follow table changes. */
interface DatabaseHandler {

    suspend fun <T> await(inTransaction: Boolean = false, block: suspend Database.() -> T): T

    suspend fun <T : Any> awaitList(inTransaction: Boolean = false, block: suspend Database.() -> Query<T>): List<T>

    suspend fun <T : Any> awaitOne(inTransaction: Boolean = false, block: suspend Database.() -> Query<T>): T

    suspend fun <T : Any> awaitOneOrNull(inTransaction: Boolean = false, block: suspend Database.() -> Query<T>): T?

    fun <T : Any> subscribeToList(block: Database.() -> Query<T>): Flow<List<T>>

    fun <T : Any> subscribeToOneOrNull(block: Database.() -> Query<T>): Flow<T?>
}
