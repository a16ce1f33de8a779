/*
 * Implements one function object of type (Any?) -> Any? whose behavior classId fixes at
 * construction: the when sends each call down one of 29 numbered branches or the fallback. Cursor
 * branches cast the argument to AndroidxCursor and return column 0 as a Long, or a
 * LibraryUpdateErrorMessage or LibraryUpdateError built from positional columns. Notification
 * branches cast it to a (String) -> Unit, call it with one or more table names and return Unit.
 * Nothing checks that the argument matches the branch, so the caller must pair each classId with
 * the right argument type.
 */
package tachiyomi.data

import com.velvivio.sqldelight.androidx.driver.AndroidxCursor

/**
 * classId picks one branch: read column 0 as a Long, build a row object, or emit table names for
 * notification.
 */
internal class QueryRowOrTableLambda(
    private val classId: Int,
) : (Any?) -> Any? {
    /**
     * The result is typed Any?, so the caller must cast it back to whatever its branch produces: a
     * Long, one of the two row types, or Unit.
     */
    override fun invoke(argument: Any?): Any? {
        // classId is a private val, so one instance takes the same branch on every call.
        return when (classId) {
            // Branches 0, 1, 3, 5 and 12 do exactly what the fallback does; each is written out
            // separately, so editing one leaves the others unchanged.
            0 -> {
                // argument must be an AndroidxCursor; any other type throws ClassCastException.
                val cursor = argument as AndroidxCursor
                // !! throws NullPointerException if column 0 is NULL.
                cursor.getLong(0)!!
            }
            1 -> {
                val cursor = argument as AndroidxCursor
                cursor.getLong(0)!!
            }
            // Branches 2 and 4 notify only feed_saved_search; emit is called directly inside
            // invoke, before it returns.
            2 -> {
                val emit = argument as (String) -> Unit
                emit("feed_saved_search")
            }
            3 -> {
                val cursor = argument as AndroidxCursor
                cursor.getLong(0)!!
            }
            4 -> {
                val emit = argument as (String) -> Unit
                emit("feed_saved_search")
            }
            5 -> {
                val cursor = argument as AndroidxCursor
                cursor.getLong(0)!!
            }
            // Branches 6 through 10 each notify only history.
            6 -> {
                val emit = argument as (String) -> Unit
                emit("history")
            }
            7 -> {
                val emit = argument as (String) -> Unit
                emit("history")
            }
            8 -> {
                val emit = argument as (String) -> Unit
                emit("history")
            }
            9 -> {
                val emit = argument as (String) -> Unit
                emit("history")
            }
            10 -> {
                val emit = argument as (String) -> Unit
                emit("history")
            }
            11 -> {
                val cursor = argument as AndroidxCursor
                // Fields are positional, so the select must return the id first and the text
                // second.
                LibraryUpdateErrorMessage(
                    cursor.getLong(0)!!,
                    cursor.getString(1)!!,
                )
            }
            12 -> {
                val cursor = argument as AndroidxCursor
                cursor.getLong(0)!!
            }
            // Branches 13 and 14 notify only library_updates_errors_messages.
            13 -> {
                val emit = argument as (String) -> Unit
                emit("library_updates_errors_messages")
            }
            14 -> {
                val emit = argument as (String) -> Unit
                emit("library_updates_errors_messages")
            }
            15 -> {
                val cursor = argument as AndroidxCursor
                // Four positional non-null longs; the column order must match the constructor
                // order, and a NULL in any of them throws.
                LibraryUpdateError(
                    cursor.getLong(0)!!,
                    cursor.getLong(1)!!,
                    cursor.getLong(2)!!,
                    cursor.getLong(3)!!,
                )
            }
            // Branches 16 through 21 notify only library_updates_errors.
            16 -> {
                val emit = argument as (String) -> Unit
                emit("library_updates_errors")
            }
            17 -> {
                val emit = argument as (String) -> Unit
                emit("library_updates_errors")
            }
            18 -> {
                val emit = argument as (String) -> Unit
                emit("library_updates_errors")
            }
            19 -> {
                val emit = argument as (String) -> Unit
                emit("library_updates_errors")
            }
            20 -> {
                val emit = argument as (String) -> Unit
                emit("library_updates_errors")
            }
            21 -> {
                val emit = argument as (String) -> Unit
                emit("library_updates_errors")
            }
            // Branches 22 to 24 notify only manga_sync and 25 to 27 only mangas; branch 28 is the
            // only one that sends both.
            22 -> {
                val emit = argument as (String) -> Unit
                emit("manga_sync")
            }
            23 -> {
                val emit = argument as (String) -> Unit
                emit("manga_sync")
            }
            24 -> {
                val emit = argument as (String) -> Unit
                emit("manga_sync")
            }
            25 -> {
                val emit = argument as (String) -> Unit
                emit("mangas")
            }
            26 -> {
                val emit = argument as (String) -> Unit
                emit("mangas")
            }
            27 -> {
                val emit = argument as (String) -> Unit
                emit("mangas")
            }
            28 -> {
                val emit = argument as (String) -> Unit
                // One write notifies nine tables, so listeners on any of them re-run.
                emit("chapters")
                // The names go out in this order, one emit call each; if a call throws, the tables
                // after it are not notified.
                emit("excluded_scanlators")
                emit("manga_sync")
                emit("mangas")
                emit("mangas_categories")
                emit("merged")
                emit("search_metadata")
                emit("search_tags")
                emit("search_titles")
            }
            else -> {
                // Any classId without its own branch, including negatives, reads column 0 as a
                // Long.
                val cursor = argument as AndroidxCursor
                cursor.getLong(0)!!
            }
        }
    }
}
