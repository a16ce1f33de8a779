/*
 * Exercises the app's generated query classes through its DatabaseHandler against the real app
 * database. Rows are written first over a plain SQLite connection. The history, library, update,
 * saved search, feed, extension repo and search tables are then read back through the handler.
 * Checks cover a nested await joining the outer transaction, a subscribed list flow seeing a later
 * insert, and an insert that returns its row.
 */
package data

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tachiyomi.data.DatabaseHandler
import tachiyomi.data.Saved_search
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DatabaseQueriesTest {
    /**
     * The app's own handler, working on the same database file that is opened by path below.
     */
    private val handler: DatabaseHandler = Injekt.get()

    @Test
    fun queryClassesRunThroughTheAppsHandler() = runBlocking {
        // A library manga with two chapters, one read, written as a device user would with SQL.
        handler.await { categoriesQueries.getCategories().executeAsList() } // opens the database
        // The handler's first call has created the database, so a second, raw connection can open
        // this file by path.
        val path = RuntimeEnvironment.getApplication().getDatabasePath("tachiyomi.db").path
        SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE).use {
            it.execSQL("INSERT INTO mangas(_id, source, url, title, favorite) VALUES (1, 10, '/m1', 'Berserk', 1)")
            it.execSQL("INSERT INTO chapters(_id, manga_id, url, name, read) VALUES (1, 1, '/c1', 'Ch 1', 1), (2, 1, '/c2', 'Ch 2', 0)")
            // Both chapters get the same fetch and upload date.
            it.execSQL("UPDATE chapters SET date_fetch = 5, date_upload = 5")
        }

        handler.await(inTransaction = true) {
            historyQueries.upsert(1, Date(1000), 30)
            handler.await { historyQueries.upsert(1, Date(2000), 45) } // nested: stays in the transaction
        }
        // 75 is 30 + 45, so the second upsert for chapter 1 added its duration to the first
        // instead of replacing it.
        assertEquals(75L, handler.awaitOne { historyQueries.getHistoryByMangaId(1) { _, _, _, t -> t } })
        assertEquals(1L, handler.awaitOne { historyViewQueries.getLatestHistory() }.chapterId)
        val library = handler.awaitOne {
            // Only the title, the chapter total and the read count are kept from the library row.
            libraryViewQueries.library { _, _, _, _, _, _, _, title, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, total, read, _, _, _, _, _, _ ->
                "$title $read/$total"
            }
        }
        // The read count comes back as the Double 1.0 and the total as 2: one of the two chapters
        // is read.
        assertEquals("Berserk 1.0/2", library)

        val categories = handler.subscribeToList { categoriesQueries.getCategories() }
        handler.await { categoriesQueries.insert("Later", 1, 0, 0) }
        // The flow is only collected at first(), after the insert, so the first list it gives
        // already holds the new category.
        assertEquals(listOf("Later"), categories.first().map { it.name })

        handler.await { saved_searchQueries.insert(10, "Top", "q", null) }
        val saved = handler.awaitOne { saved_searchQueries.selectAll() }
        assertEquals(listOf(10L, "Top"), listOf(saved.source, saved.name))
        // The unknown id 99 matches nothing, so only the saved row comes back, mapped through the
        // Saved_search constructor.
        assertEquals(listOf(saved), handler.awaitList { saved_searchQueries.selectByIds(listOf(saved._id, 99), ::Saved_search) })
        handler.await { feed_saved_searchQueries.insert(10, saved._id, false) }
        // The feed entry refers to the saved search by id, and the lookup by source returns that
        // saved search.
        assertEquals(saved, handler.awaitOne { feed_saved_searchQueries.selectSourceFeedSavedSearch(10) })

        val updates = handler.awaitList {
            updatesViewQueries.getRecentUpdatesWithFilters(0, false, null, null, 0) { _, _, id, _, _, _, _, _, _, _, _, _, _, _, _, _ -> id }
        }
        // Only chapter 2, the unread one, is returned.
        assertEquals(listOf(2L), updates)
        // The lowercase query matches the manga's capitalized title.
        assertEquals(1, handler.awaitList { historyViewQueries.history(null, null, null, "ber") }.size)
        handler.await { extension_reposQueries.insert("https://r", "Repo", null, "https://w", "FP") }
        assertEquals("Repo", handler.awaitOne { extension_reposQueries.findOneBySigningKeyFingerprint("FP") { _, n, _, _, _ -> n } })
        // No alternative titles or tags were stored for this manga, so both lists are empty.
        assertEquals(0, handler.awaitList { search_titlesQueries.selectByMangaId(1) }.size + handler.awaitList { search_tagsQueries.selectByMangaId(1) }.size)

        // insertAndGet returns the row it inserted, with its message.
        assertEquals("boom", handler.await { libraryUpdateErrorMessageQueries.insertAndGet("boom").executeAsOne() }.message)
    }
}
