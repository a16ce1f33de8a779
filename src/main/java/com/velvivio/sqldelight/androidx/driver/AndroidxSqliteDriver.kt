/*
 * The app's SQLDelight driver: runs the generated queries on Android's own SQLite
 * (android.database.sqlite), with per-thread transactions and table-keyed query listeners.
 * Statements bind through AndroidxStatement, which the generated binders use.
 */
package com.velvivio.sqldelight.androidx.driver

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.database.sqlite.SQLiteProgram
import app.cash.sqldelight.Query
import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import app.cash.sqldelight.db.SqlSchema

/**
 * Runs SQLDelight queries on one SQLiteDatabase. Each executeQuery or execute call builds a fresh
 * AndroidxSqliteStatement, lets the binders fill its values, then runs it and wraps the result in
 * QueryResult.Value. Transactions form a per-thread chain, and only the outermost one opens and
 * ends a database transaction. Listeners are grouped by table key under a lock on the map.
 */
class AndroidxSqliteDriver(private val database: SQLiteDatabase) : SqlDriver {

    /** Opens (creating or migrating through [schema]) the database file [name] of the app. */
    constructor(schema: SqlSchema<QueryResult.Value<Unit>>, context: Context, name: String?) : this(
        object : SQLiteOpenHelper(context, name, null, schema.version.toInt()) {
            override fun onCreate(db: SQLiteDatabase) {
                // The schema gets a driver over the db passed in rather than the outer one,
                // because onCreate runs while the writableDatabase call is still opening it.
                schema.create(AndroidxSqliteDriver(db))
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
                schema.migrate(AndroidxSqliteDriver(db), oldVersion.toLong(), newVersion.toLong())
            }
        }.writableDatabase,
    )

    /**
     * Maps a table key to its listeners; the linked map and sets keep insertion order, and a set
     * holds a listener at most once per key.
     */
    private val listeners = linkedMapOf<String, MutableSet<Query.Listener>>()
    /**
     * The current thread's innermost transaction, or null outside any transaction; each thread
     * sees only its own value, so nesting is never shared across threads.
     */
    private val transactions = ThreadLocal<Transacter.Transaction?>()

    override fun <R> executeQuery(
        identifier: Int?,
        sql: String,
        mapper: (SqlCursor) -> QueryResult<R>,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?,
    ): QueryResult<R> {
        // A new statement per call: nothing is cached, and identifier is not used.
        val statement = AndroidxSqliteStatement(database, sql, parameters)
        binders?.invoke(statement)
        // The untyped executeQuery returns the mapper's value as Any?, so it is cast back to R
        // unchecked.
        @Suppress("UNCHECKED_CAST")
        return statement.executeQuery { cursor: SqlCursor -> mapper(cursor).value } .let { QueryResult.Value(it as R) }
    }

    override fun execute(
        identifier: Int?,
        sql: String,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?,
    ): QueryResult<Long> {
        val statement = AndroidxSqliteStatement(database, sql, parameters)
        binders?.invoke(statement)
        // The count is what executeUpdateDelete reports for the compiled statement.
        return QueryResult.Value(statement.executeUpdate())
    }

    override fun newTransaction(): QueryResult<Transacter.Transaction> {
        val enclosing = transactions.get()
        // Only a transaction with no enclosing one begins a database transaction (IMMEDIATE mode);
        // nested ones run inside it.
        if (enclosing == null) database.beginTransactionNonExclusive()
        val transaction = Transaction(enclosing)
        // The new transaction stays this thread's current one until its endTransaction restores
        // the enclosing one.
        transactions.set(transaction)
        return QueryResult.Value(transaction)
    }

    override fun currentTransaction(): Transacter.Transaction? = transactions.get()

    private inner class Transaction(
        override val enclosingTransaction: Transacter.Transaction?,
    ) : Transacter.Transaction() {
        override fun endTransaction(successful: Boolean): QueryResult<Unit> {
            // Nested transactions never touch the database, so only the outermost flag decides the
            // commit: an inner end with false followed by an outer end with true still calls
            // setTransactionSuccessful.
            if (enclosingTransaction == null) {
                if (successful) database.setTransactionSuccessful()
                database.endTransaction()
            }
            // Pops the chain; after the outermost ends, the thread's value is null again.
            transactions.set(enclosingTransaction)
            return QueryResult.Unit
        }
    }

    override fun addListener(vararg queryKeys: String, listener: Query.Listener) {
        synchronized(listeners) {
            // getOrPut creates a key's set on first use; adding the same listener twice under one
            // key keeps a single copy.
            queryKeys.forEach { listeners.getOrPut(it, ::linkedSetOf).add(listener) }
        }
    }

    override fun removeListener(vararg queryKeys: String, listener: Query.Listener) {
        synchronized(listeners) {
            // Unknown keys are skipped, and an emptied set stays in the map.
            queryKeys.forEach { listeners[it]?.remove(listener) }
        }
    }

    override fun notifyListeners(vararg queryKeys: String) {
        // The snapshot is taken under the lock and used after it is released, so a listener may
        // add or remove listeners from its callback. toSet also means a listener registered under
        // two notified keys is called once.
        val toNotify = synchronized(listeners) { queryKeys.flatMap { listeners[it].orEmpty() }.toSet() }
        toNotify.forEach(Query.Listener::queryResultsChanged)
    }

    override fun close() {
        database.close()
    }
}

/** A statement of [AndroidxSqliteDriver]: keeps its bound values until it is run. */
internal class AndroidxSqliteStatement(
    private val database: SQLiteDatabase,
    private val sql: String,
    parameters: Int,
) : AndroidxStatement, SqlPreparedStatement {
    /**
     * One slot per parameter, all null at first; binding an index outside 0 until parameters
     * throws ArrayIndexOutOfBoundsException.
     */
    private val values = arrayOfNulls<Any>(parameters)

    override fun bindBytes(index: Int, bytes: ByteArray?) { values[index] = bytes }
    override fun bindLong(index: Int, long: Long?) { values[index] = long }
    override fun bindDouble(index: Int, double: Double?) { values[index] = double }
    override fun bindString(index: Int, string: String?) { values[index] = string }
    /**
     * Booleans are stored as 1L or 0L, so bindTo binds them as integers; null stays null.
     */
    override fun bindBoolean(index: Int, boolean: Boolean?) { values[index] = boolean?.let { if (it) 1L else 0L } }

    /**
     * SQLite arguments are 1-based, so slot i binds as i + 1. The bind methods store only null,
     * Long, Double, String or ByteArray, so every slot matches a branch.
     */
    private fun bindTo(program: SQLiteProgram) {
        values.forEachIndexed { i, value ->
            when (value) {
                null -> program.bindNull(i + 1)
                is Long -> program.bindLong(i + 1, value)
                is Double -> program.bindDouble(i + 1, value)
                is String -> program.bindString(i + 1, value)
                is ByteArray -> program.bindBlob(i + 1, value)
            }
        }
    }

    /** Runs a statement that returns no rows; gives the number of rows it changed. */
    fun executeUpdate(): Long = database.compileStatement(sql).use {
        // use closes the compiled statement after the run, also when it throws.
        bindTo(it)
        it.executeUpdateDelete().toLong()
    }

    override fun execute() {
        executeUpdate()
    }

    /**
     * rawQueryWithFactory gets no selection args, so the values are bound onto the query inside
     * the factory, before the cursor is built.
     */
    override fun executeQuery(mapper: Function1<*, *>): Any? {
        val cursor = database.rawQueryWithFactory(
            { _, masterQuery, editTable, query ->
                bindTo(query)
                SQLiteCursor(masterQuery, editTable, query)
            },
            sql,
            null,
            "",
        )
        // The cursor is closed as soon as the mapper returns, so the mapper must read every row it
        // needs before then.
        @Suppress("UNCHECKED_CAST")
        return cursor.use { (mapper as (SqlCursor) -> Any?)(AndroidxCursor(it)) }
    }

    override fun reset() {
        // Clears every slot, so a value not bound again binds as null.
        values.fill(null)
    }

    /**
     * Nothing to release, since each run compiles and closes its own statement.
     */
    override fun close() {}
}

/** Reads the rows of a query; column indexes start at 0. */
class AndroidxCursor(private val cursor: Cursor) : SqlCursor {
    /**
     * The cursor starts before the first row, so the first call moves to row 0; it returns false
     * once the rows run out.
     */
    override fun next(): QueryResult.Value<Boolean> = QueryResult.Value(cursor.moveToNext())
    override fun getString(index: Int): String? = if (cursor.isNull(index)) null else cursor.getString(index)
    override fun getLong(index: Int): Long? = if (cursor.isNull(index)) null else cursor.getLong(index)
    override fun getBytes(index: Int): ByteArray? = if (cursor.isNull(index)) null else cursor.getBlob(index)
    override fun getDouble(index: Int): Double? = if (cursor.isNull(index)) null else cursor.getDouble(index)
    /**
     * Only 1 reads as true: 0 or any other number, such as 2, gives false, and null stays null.
     */
    override fun getBoolean(index: Int): Boolean? = getLong(index)?.let { it == 1L }
}
