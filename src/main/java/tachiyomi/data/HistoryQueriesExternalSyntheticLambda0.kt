package tachiyomi.data

import app.cash.sqldelight.driver.android.AndroidCursor
import tachiyomi.domain.libraryUpdateError.model.LibraryUpdateError
import tachiyomi.domain.libraryUpdateErrorMessage.model.LibraryUpdateErrorMessage

/**
 * classId picks one branch: read column 0 as a Long, build a row object, or emit table names for
 * notification.
 */
internal class HistoryQueriesExternalSyntheticLambda0(
    private val classId: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (classId) {
            0 -> {
                // p1 must be an AndroidCursor; any other type throws ClassCastException.
                val cursor = p1 as AndroidCursor
                // !! throws NullPointerException if column 0 is NULL.
                cursor.getLong(0)!!
            }
            1 -> {
                val cursor = p1 as AndroidCursor
                cursor.getLong(0)!!
            }
            2 -> {
                val emit = p1 as (String) -> Unit
                emit("feed_saved_search")
            }
            3 -> {
                val cursor = p1 as AndroidCursor
                cursor.getLong(0)!!
            }
            4 -> {
                val emit = p1 as (String) -> Unit
                emit("feed_saved_search")
            }
            5 -> {
                val cursor = p1 as AndroidCursor
                cursor.getLong(0)!!
            }
            6 -> {
                val emit = p1 as (String) -> Unit
                emit("history")
            }
            7 -> {
                val emit = p1 as (String) -> Unit
                emit("history")
            }
            8 -> {
                val emit = p1 as (String) -> Unit
                emit("history")
            }
            9 -> {
                val emit = p1 as (String) -> Unit
                emit("history")
            }
            10 -> {
                val emit = p1 as (String) -> Unit
                emit("history")
            }
            11 -> {
                val cursor = p1 as AndroidCursor
                // Fields are positional, so the select must return the id first and the text
                // second.
                LibraryUpdateErrorMessage(
                    cursor.getLong(0)!!,
                    cursor.getString(1)!!,
                )
            }
            12 -> {
                val cursor = p1 as AndroidCursor
                cursor.getLong(0)!!
            }
            13 -> {
                val emit = p1 as (String) -> Unit
                emit("libraryUpdateErrorMessage")
            }
            14 -> {
                val emit = p1 as (String) -> Unit
                emit("libraryUpdateErrorMessage")
            }
            15 -> {
                val cursor = p1 as AndroidCursor
                // Four positional non-null longs; the column order must match the constructor
                // order, and a NULL in any of them throws.
                LibraryUpdateError(
                    cursor.getLong(0)!!,
                    cursor.getLong(1)!!,
                    cursor.getLong(2)!!,
                    cursor.getLong(3)!!,
                )
            }
            16 -> {
                val emit = p1 as (String) -> Unit
                emit("libraryUpdateError")
            }
            17 -> {
                val emit = p1 as (String) -> Unit
                emit("libraryUpdateError")
            }
            18 -> {
                val emit = p1 as (String) -> Unit
                emit("libraryUpdateError")
            }
            19 -> {
                val emit = p1 as (String) -> Unit
                emit("libraryUpdateError")
            }
            20 -> {
                val emit = p1 as (String) -> Unit
                emit("libraryUpdateError")
            }
            21 -> {
                val emit = p1 as (String) -> Unit
                emit("libraryUpdateError")
            }
            22 -> {
                val emit = p1 as (String) -> Unit
                emit("manga_sync")
            }
            23 -> {
                val emit = p1 as (String) -> Unit
                emit("manga_sync")
            }
            24 -> {
                val emit = p1 as (String) -> Unit
                emit("manga_sync")
            }
            25 -> {
                val emit = p1 as (String) -> Unit
                emit("mangas")
            }
            26 -> {
                val emit = p1 as (String) -> Unit
                emit("mangas")
            }
            27 -> {
                val emit = p1 as (String) -> Unit
                emit("mangas")
            }
            28 -> {
                val emit = p1 as (String) -> Unit
                // One write notifies nine tables, so listeners on any of them re-run.
                emit("chapters")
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
                val cursor = p1 as AndroidCursor
                cursor.getLong(0)!!
            }
        }
    }
}
