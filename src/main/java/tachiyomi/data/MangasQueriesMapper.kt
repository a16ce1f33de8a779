/*
 * Turns one database row into whatever object the supplied mapper builds. It reads positional
 * columns from an AndroidxCursor and passes them, in column order, as the arguments of a single
 * variable-arity call. The integer fixed at construction picks one branch of a when expression.
 * Each branch casts the row, reads columns 0 through 26 with the same getters, decodes three of
 * them through column adapters, and then calls the mapper. Branch 1 also demands a value in column
 * 22, and branch 2 reads an extra column 27 and passes 28 arguments instead of 27. Every read
 * happens before the mapper call, so an exception while reading stops the row before mapper runs.
 */
package tachiyomi.data

import com.velvivio.sqldelight.androidx.driver.AndroidxCursor
import kotlin.jvm.functions.FunctionN

/**
 * Reads a mangas row from the cursor and hands its columns to [mapper].
 * [classId] selects the column layout of the query the row comes from.
 */
class MangasQueriesMapper(
    val mapper: FunctionN<Any?>,
    val queries: MangasQueries,
    val classId: Int,
) : (Any?) -> Any? {
    /**
     * The result is whatever mapper returns; invoke adds nothing of its own. classId is a val, so
     * every row passed to one instance goes through the same branch. The values 0, 3 through 9 and
     * anything outside 0..9 all reach branches that read the same 27 columns in the same way; only
     * 1 and 2 differ. For example, classId 12 falls to the else branch and is read exactly like
     * classId 0.
     */
    override fun invoke(row: Any?): Any? = when (classId) {
        // This is the base layout: 27 columns, indices 0 to 26. A !! marks a column that must hold
        // a value, and a plain read marks one that may be null. The required columns are id,
        // source, url, title, status, favorite, initialized, viewer, chapterFlags,
        // coverLastModified, dateAdded, updateStrategy, calculateInterval, lastModifiedAt,
        // version, isSyncing, notes and memo.
        0 -> {
            // The row must come from an AndroidxCursor. Any other object makes the cast throw
            // ClassCastException before a single column is read.
            val cursor = row as AndroidxCursor
            // Each getter is addressed by position, not by name, so the column order of the query
            // served here must match these indices exactly. If two columns of the same type
            // swapped places in the SELECT, each value would reach the wrong field without any
            // error. A null here makes !! throw NullPointerException and abandons the row.
            val id = cursor.getLong(0)!!
            val source = cursor.getLong(1)!!
            val url = cursor.getString(2)!!
            // artist, author and description are read without an assertion, so a missing value
            // reaches mapper as null instead of failing the row.
            val artist = cursor.getString(3)
            val author = cursor.getString(4)
            val description = cursor.getString(5)
            // The genre string is decoded only when present. With ?.let, a null column yields a
            // null genre and StringListColumnAdapter.decode is not called; a non-null string is
            // handed to decode.
            val genre = cursor.getString(6)?.let { StringListColumnAdapter.decode(it) }
            val title = cursor.getString(7)!!
            val status = cursor.getLong(8)!!
            val thumbnailUrl = cursor.getString(9)
            // favorite and initialized are read with getBoolean and asserted, so each reaches
            // mapper as a non-null value, and a null column fails the row.
            val favorite = cursor.getBoolean(10)!!
            // lastUpdate and nextUpdate are nullable reads, so a row with no value in columns 11
            // or 12 still maps, and the mapper must accept null in those two positions.
            val lastUpdate = cursor.getLong(11)
            val nextUpdate = cursor.getLong(12)
            val initialized = cursor.getBoolean(13)!!
            val viewer = cursor.getLong(14)!!
            val chapterFlags = cursor.getLong(15)!!
            val coverLastModified = cursor.getLong(16)!!
            val dateAdded = cursor.getLong(17)!!
            // filteredScanlators goes to mapper as the raw string, with no adapter, and may be
            // null.
            val filteredScanlators = cursor.getString(18)
            // Unlike genre, column 19 is asserted before decoding, so
            // UpdateStrategyColumnAdapter.decode only ever receives a Long. A null column throws
            // NullPointerException before decode runs.
            val updateStrategy = UpdateStrategyColumnAdapter.decode(cursor.getLong(19)!!)
            val calculateInterval = cursor.getLong(20)!!
            val lastModifiedAt = cursor.getLong(21)!!
            // In this layout column 22 may be null and is passed on as is; branch 1 is the only
            // one that asserts it.
            val favoriteModifiedAt = cursor.getLong(22)
            val version = cursor.getLong(23)!!
            val isSyncing = cursor.getLong(24)!!
            val notes = cursor.getString(25)!!
            // The memo column is read as bytes and must be non-null. The array goes to
            // MemoColumnAdapter.decode, and its result becomes the last argument.
            val memo = MemoColumnAdapter.decode(cursor.getBytes(26)!!)
            // FunctionN takes its arguments as a vararg, so nothing checks at compile time that
            // mapper expects these 27 values in this order. They are passed in read order, with
            // column 0 first and memo last.
            mapper(id, source, url, artist, author, description, genre, title, status, thumbnailUrl, favorite,
                    lastUpdate, nextUpdate, initialized, viewer, chapterFlags, coverLastModified, dateAdded,
                    filteredScanlators, updateStrategy, calculateInterval, lastModifiedAt, favoriteModifiedAt,
                    version, isSyncing, notes, memo)
        }
        // Branch 1 reads the same 27 columns as branch 0 with one difference. Column 22,
        // favoriteModifiedAt, is asserted non-null, so a row with no value there throws
        // NullPointerException instead of reaching mapper.
        1 -> {
            val cursor = row as AndroidxCursor
            val id = cursor.getLong(0)!!
            val source = cursor.getLong(1)!!
            val url = cursor.getString(2)!!
            val artist = cursor.getString(3)
            val author = cursor.getString(4)
            val description = cursor.getString(5)
            val genre = cursor.getString(6)?.let { StringListColumnAdapter.decode(it) }
            val title = cursor.getString(7)!!
            val status = cursor.getLong(8)!!
            val thumbnailUrl = cursor.getString(9)
            val favorite = cursor.getBoolean(10)!!
            val lastUpdate = cursor.getLong(11)
            val nextUpdate = cursor.getLong(12)
            val initialized = cursor.getBoolean(13)!!
            val viewer = cursor.getLong(14)!!
            val chapterFlags = cursor.getLong(15)!!
            val coverLastModified = cursor.getLong(16)!!
            val dateAdded = cursor.getLong(17)!!
            val filteredScanlators = cursor.getString(18)
            val updateStrategy = UpdateStrategyColumnAdapter.decode(cursor.getLong(19)!!)
            val calculateInterval = cursor.getLong(20)!!
            val lastModifiedAt = cursor.getLong(21)!!
            // This !! is the only change from branch 0; everything read before and after it
            // follows the base layout.
            val favoriteModifiedAt = cursor.getLong(22)!!
            val version = cursor.getLong(23)!!
            val isSyncing = cursor.getLong(24)!!
            val notes = cursor.getString(25)!!
            val memo = MemoColumnAdapter.decode(cursor.getBytes(26)!!)
            // The call matches branch 0 argument for argument, so the mapper used with this
            // classId takes the same 27 values; only favoriteModifiedAt can no longer be null.
            mapper(id, source, url, artist, author, description, genre, title, status, thumbnailUrl, favorite,
                    lastUpdate, nextUpdate, initialized, viewer, chapterFlags, coverLastModified, dateAdded,
                    filteredScanlators, updateStrategy, calculateInterval, lastModifiedAt, favoriteModifiedAt,
                    version, isSyncing, notes, memo)
        }
        // Branch 2 reads the base 27 columns and then one more, so the query it serves must supply
        // a column at index 27 in addition to the base layout.
        2 -> {
            val cursor = row as AndroidxCursor
            val id = cursor.getLong(0)!!
            val source = cursor.getLong(1)!!
            val url = cursor.getString(2)!!
            val artist = cursor.getString(3)
            val author = cursor.getString(4)
            val description = cursor.getString(5)
            val genre = cursor.getString(6)?.let { StringListColumnAdapter.decode(it) }
            val title = cursor.getString(7)!!
            val status = cursor.getLong(8)!!
            val thumbnailUrl = cursor.getString(9)
            val favorite = cursor.getBoolean(10)!!
            val lastUpdate = cursor.getLong(11)
            val nextUpdate = cursor.getLong(12)
            val initialized = cursor.getBoolean(13)!!
            val viewer = cursor.getLong(14)!!
            val chapterFlags = cursor.getLong(15)!!
            val coverLastModified = cursor.getLong(16)!!
            val dateAdded = cursor.getLong(17)!!
            val filteredScanlators = cursor.getString(18)
            val updateStrategy = UpdateStrategyColumnAdapter.decode(cursor.getLong(19)!!)
            val calculateInterval = cursor.getLong(20)!!
            val lastModifiedAt = cursor.getLong(21)!!
            val favoriteModifiedAt = cursor.getLong(22)
            val version = cursor.getLong(23)!!
            val isSyncing = cursor.getLong(24)!!
            val notes = cursor.getString(25)!!
            val memo = MemoColumnAdapter.decode(cursor.getBytes(26)!!)
            // chapterCount is required. A null here throws NullPointerException after all earlier
            // columns have been read and decoded, and mapper is not called.
            val chapterCount = cursor.getLong(27)!!
            // Here mapper receives 28 arguments: the 27 base values followed by chapterCount in
            // the last position. A mapper written for the 27-argument branches therefore does not
            // match this classId.
            mapper(id, source, url, artist, author, description, genre, title, status, thumbnailUrl, favorite,
                    lastUpdate, nextUpdate, initialized, viewer, chapterFlags, coverLastModified, dateAdded,
                    filteredScanlators, updateStrategy, calculateInterval, lastModifiedAt, favoriteModifiedAt,
                    version, isSyncing, notes, memo, chapterCount)
        }
        // Branch 3 has the same reads, null rules and 27-argument call as branch 0. A change to
        // the base layout has to be repeated in each of these identical branches to keep them in
        // step.
        3 -> {
            val cursor = row as AndroidxCursor
            val id = cursor.getLong(0)!!
            val source = cursor.getLong(1)!!
            val url = cursor.getString(2)!!
            val artist = cursor.getString(3)
            val author = cursor.getString(4)
            val description = cursor.getString(5)
            val genre = cursor.getString(6)?.let { StringListColumnAdapter.decode(it) }
            // title is asserted like url, so these two are the only string columns before notes
            // that must be present.
            val title = cursor.getString(7)!!
            val status = cursor.getLong(8)!!
            val thumbnailUrl = cursor.getString(9)
            val favorite = cursor.getBoolean(10)!!
            val lastUpdate = cursor.getLong(11)
            val nextUpdate = cursor.getLong(12)
            val initialized = cursor.getBoolean(13)!!
            val viewer = cursor.getLong(14)!!
            val chapterFlags = cursor.getLong(15)!!
            val coverLastModified = cursor.getLong(16)!!
            val dateAdded = cursor.getLong(17)!!
            val filteredScanlators = cursor.getString(18)
            val updateStrategy = UpdateStrategyColumnAdapter.decode(cursor.getLong(19)!!)
            val calculateInterval = cursor.getLong(20)!!
            val lastModifiedAt = cursor.getLong(21)!!
            val favoriteModifiedAt = cursor.getLong(22)
            val version = cursor.getLong(23)!!
            val isSyncing = cursor.getLong(24)!!
            val notes = cursor.getString(25)!!
            val memo = MemoColumnAdapter.decode(cursor.getBytes(26)!!)
            mapper(id, source, url, artist, author, description, genre, title, status, thumbnailUrl, favorite,
                    lastUpdate, nextUpdate, initialized, viewer, chapterFlags, coverLastModified, dateAdded,
                    filteredScanlators, updateStrategy, calculateInterval, lastModifiedAt, favoriteModifiedAt,
                    version, isSyncing, notes, memo)
        }
        // Branch 4 repeats branch 0 column for column, including the nullable column 22 and the
        // 27-argument call, so its query must return the base layout in the same order.
        4 -> {
            val cursor = row as AndroidxCursor
            val id = cursor.getLong(0)!!
            val source = cursor.getLong(1)!!
            val url = cursor.getString(2)!!
            val artist = cursor.getString(3)
            val author = cursor.getString(4)
            val description = cursor.getString(5)
            val genre = cursor.getString(6)?.let { StringListColumnAdapter.decode(it) }
            val title = cursor.getString(7)!!
            val status = cursor.getLong(8)!!
            val thumbnailUrl = cursor.getString(9)
            val favorite = cursor.getBoolean(10)!!
            val lastUpdate = cursor.getLong(11)
            val nextUpdate = cursor.getLong(12)
            val initialized = cursor.getBoolean(13)!!
            val viewer = cursor.getLong(14)!!
            val chapterFlags = cursor.getLong(15)!!
            val coverLastModified = cursor.getLong(16)!!
            val dateAdded = cursor.getLong(17)!!
            val filteredScanlators = cursor.getString(18)
            val updateStrategy = UpdateStrategyColumnAdapter.decode(cursor.getLong(19)!!)
            val calculateInterval = cursor.getLong(20)!!
            val lastModifiedAt = cursor.getLong(21)!!
            val favoriteModifiedAt = cursor.getLong(22)
            val version = cursor.getLong(23)!!
            val isSyncing = cursor.getLong(24)!!
            val notes = cursor.getString(25)!!
            val memo = MemoColumnAdapter.decode(cursor.getBytes(26)!!)
            mapper(id, source, url, artist, author, description, genre, title, status, thumbnailUrl, favorite,
                    lastUpdate, nextUpdate, initialized, viewer, chapterFlags, coverLastModified, dateAdded,
                    filteredScanlators, updateStrategy, calculateInterval, lastModifiedAt, favoriteModifiedAt,
                    version, isSyncing, notes, memo)
        }
        // Branch 5 reads the base layout again; for a given row it produces the same arguments
        // branch 0 would.
        5 -> {
            val cursor = row as AndroidxCursor
            val id = cursor.getLong(0)!!
            val source = cursor.getLong(1)!!
            val url = cursor.getString(2)!!
            val artist = cursor.getString(3)
            val author = cursor.getString(4)
            val description = cursor.getString(5)
            val genre = cursor.getString(6)?.let { StringListColumnAdapter.decode(it) }
            val title = cursor.getString(7)!!
            val status = cursor.getLong(8)!!
            val thumbnailUrl = cursor.getString(9)
            val favorite = cursor.getBoolean(10)!!
            val lastUpdate = cursor.getLong(11)
            val nextUpdate = cursor.getLong(12)
            val initialized = cursor.getBoolean(13)!!
            val viewer = cursor.getLong(14)!!
            val chapterFlags = cursor.getLong(15)!!
            val coverLastModified = cursor.getLong(16)!!
            val dateAdded = cursor.getLong(17)!!
            val filteredScanlators = cursor.getString(18)
            val updateStrategy = UpdateStrategyColumnAdapter.decode(cursor.getLong(19)!!)
            val calculateInterval = cursor.getLong(20)!!
            val lastModifiedAt = cursor.getLong(21)!!
            val favoriteModifiedAt = cursor.getLong(22)
            val version = cursor.getLong(23)!!
            val isSyncing = cursor.getLong(24)!!
            // notes is asserted non-null, unlike the other free-text columns artist, author and
            // description.
            val notes = cursor.getString(25)!!
            val memo = MemoColumnAdapter.decode(cursor.getBytes(26)!!)
            mapper(id, source, url, artist, author, description, genre, title, status, thumbnailUrl, favorite,
                    lastUpdate, nextUpdate, initialized, viewer, chapterFlags, coverLastModified, dateAdded,
                    filteredScanlators, updateStrategy, calculateInterval, lastModifiedAt, favoriteModifiedAt,
                    version, isSyncing, notes, memo)
        }
        // Branch 6, like branches 3, 4 and 5, keeps column 22 optional and reads nothing past
        // column 26.
        6 -> {
            val cursor = row as AndroidxCursor
            val id = cursor.getLong(0)!!
            val source = cursor.getLong(1)!!
            val url = cursor.getString(2)!!
            val artist = cursor.getString(3)
            val author = cursor.getString(4)
            val description = cursor.getString(5)
            val genre = cursor.getString(6)?.let { StringListColumnAdapter.decode(it) }
            val title = cursor.getString(7)!!
            val status = cursor.getLong(8)!!
            val thumbnailUrl = cursor.getString(9)
            val favorite = cursor.getBoolean(10)!!
            val lastUpdate = cursor.getLong(11)
            val nextUpdate = cursor.getLong(12)
            val initialized = cursor.getBoolean(13)!!
            val viewer = cursor.getLong(14)!!
            val chapterFlags = cursor.getLong(15)!!
            val coverLastModified = cursor.getLong(16)!!
            val dateAdded = cursor.getLong(17)!!
            val filteredScanlators = cursor.getString(18)
            val updateStrategy = UpdateStrategyColumnAdapter.decode(cursor.getLong(19)!!)
            val calculateInterval = cursor.getLong(20)!!
            val lastModifiedAt = cursor.getLong(21)!!
            val favoriteModifiedAt = cursor.getLong(22)
            val version = cursor.getLong(23)!!
            val isSyncing = cursor.getLong(24)!!
            val notes = cursor.getString(25)!!
            val memo = MemoColumnAdapter.decode(cursor.getBytes(26)!!)
            mapper(id, source, url, artist, author, description, genre, title, status, thumbnailUrl, favorite,
                    lastUpdate, nextUpdate, initialized, viewer, chapterFlags, coverLastModified, dateAdded,
                    filteredScanlators, updateStrategy, calculateInterval, lastModifiedAt, favoriteModifiedAt,
                    version, isSyncing, notes, memo)
        }
        // Branch 7 reads the base layout. Its cast and its !! reads throw on the same inputs as
        // branch 0, before mapper is called.
        7 -> {
            val cursor = row as AndroidxCursor
            val id = cursor.getLong(0)!!
            val source = cursor.getLong(1)!!
            val url = cursor.getString(2)!!
            val artist = cursor.getString(3)
            val author = cursor.getString(4)
            val description = cursor.getString(5)
            val genre = cursor.getString(6)?.let { StringListColumnAdapter.decode(it) }
            val title = cursor.getString(7)!!
            val status = cursor.getLong(8)!!
            val thumbnailUrl = cursor.getString(9)
            val favorite = cursor.getBoolean(10)!!
            val lastUpdate = cursor.getLong(11)
            val nextUpdate = cursor.getLong(12)
            val initialized = cursor.getBoolean(13)!!
            val viewer = cursor.getLong(14)!!
            val chapterFlags = cursor.getLong(15)!!
            val coverLastModified = cursor.getLong(16)!!
            val dateAdded = cursor.getLong(17)!!
            val filteredScanlators = cursor.getString(18)
            val updateStrategy = UpdateStrategyColumnAdapter.decode(cursor.getLong(19)!!)
            val calculateInterval = cursor.getLong(20)!!
            val lastModifiedAt = cursor.getLong(21)!!
            val favoriteModifiedAt = cursor.getLong(22)
            val version = cursor.getLong(23)!!
            val isSyncing = cursor.getLong(24)!!
            val notes = cursor.getString(25)!!
            val memo = MemoColumnAdapter.decode(cursor.getBytes(26)!!)
            mapper(id, source, url, artist, author, description, genre, title, status, thumbnailUrl, favorite,
                    lastUpdate, nextUpdate, initialized, viewer, chapterFlags, coverLastModified, dateAdded,
                    filteredScanlators, updateStrategy, calculateInterval, lastModifiedAt, favoriteModifiedAt,
                    version, isSyncing, notes, memo)
        }
        // Branch 8 reads the base layout unchanged.
        8 -> {
            val cursor = row as AndroidxCursor
            val id = cursor.getLong(0)!!
            val source = cursor.getLong(1)!!
            val url = cursor.getString(2)!!
            val artist = cursor.getString(3)
            val author = cursor.getString(4)
            val description = cursor.getString(5)
            val genre = cursor.getString(6)?.let { StringListColumnAdapter.decode(it) }
            val title = cursor.getString(7)!!
            val status = cursor.getLong(8)!!
            val thumbnailUrl = cursor.getString(9)
            val favorite = cursor.getBoolean(10)!!
            val lastUpdate = cursor.getLong(11)
            val nextUpdate = cursor.getLong(12)
            val initialized = cursor.getBoolean(13)!!
            val viewer = cursor.getLong(14)!!
            val chapterFlags = cursor.getLong(15)!!
            val coverLastModified = cursor.getLong(16)!!
            val dateAdded = cursor.getLong(17)!!
            val filteredScanlators = cursor.getString(18)
            val updateStrategy = UpdateStrategyColumnAdapter.decode(cursor.getLong(19)!!)
            val calculateInterval = cursor.getLong(20)!!
            val lastModifiedAt = cursor.getLong(21)!!
            val favoriteModifiedAt = cursor.getLong(22)
            val version = cursor.getLong(23)!!
            val isSyncing = cursor.getLong(24)!!
            val notes = cursor.getString(25)!!
            val memo = MemoColumnAdapter.decode(cursor.getBytes(26)!!)
            mapper(id, source, url, artist, author, description, genre, title, status, thumbnailUrl, favorite,
                    lastUpdate, nextUpdate, initialized, viewer, chapterFlags, coverLastModified, dateAdded,
                    filteredScanlators, updateStrategy, calculateInterval, lastModifiedAt, favoriteModifiedAt,
                    version, isSyncing, notes, memo)
        }
        // Branch 9 is the last explicit value and reads the base layout unchanged.
        9 -> {
            val cursor = row as AndroidxCursor
            val id = cursor.getLong(0)!!
            val source = cursor.getLong(1)!!
            val url = cursor.getString(2)!!
            val artist = cursor.getString(3)
            val author = cursor.getString(4)
            val description = cursor.getString(5)
            val genre = cursor.getString(6)?.let { StringListColumnAdapter.decode(it) }
            val title = cursor.getString(7)!!
            val status = cursor.getLong(8)!!
            val thumbnailUrl = cursor.getString(9)
            val favorite = cursor.getBoolean(10)!!
            val lastUpdate = cursor.getLong(11)
            val nextUpdate = cursor.getLong(12)
            val initialized = cursor.getBoolean(13)!!
            val viewer = cursor.getLong(14)!!
            val chapterFlags = cursor.getLong(15)!!
            val coverLastModified = cursor.getLong(16)!!
            val dateAdded = cursor.getLong(17)!!
            val filteredScanlators = cursor.getString(18)
            val updateStrategy = UpdateStrategyColumnAdapter.decode(cursor.getLong(19)!!)
            val calculateInterval = cursor.getLong(20)!!
            val lastModifiedAt = cursor.getLong(21)!!
            val favoriteModifiedAt = cursor.getLong(22)
            val version = cursor.getLong(23)!!
            val isSyncing = cursor.getLong(24)!!
            val notes = cursor.getString(25)!!
            val memo = MemoColumnAdapter.decode(cursor.getBytes(26)!!)
            mapper(id, source, url, artist, author, description, genre, title, status, thumbnailUrl, favorite,
                    lastUpdate, nextUpdate, initialized, viewer, chapterFlags, coverLastModified, dateAdded,
                    filteredScanlators, updateStrategy, calculateInterval, lastModifiedAt, favoriteModifiedAt,
                    version, isSyncing, notes, memo)
        }
        else -> {
            // The else branch takes every classId outside 0 to 9, including negative ones, and
            // reads the base layout. An unexpected classId is therefore never rejected by the when
            // itself; it fails only if the row does not fit the 27-column layout.
            val cursor = row as AndroidxCursor
            val id = cursor.getLong(0)!!
            val source = cursor.getLong(1)!!
            val url = cursor.getString(2)!!
            val artist = cursor.getString(3)
            val author = cursor.getString(4)
            val description = cursor.getString(5)
            val genre = cursor.getString(6)?.let { StringListColumnAdapter.decode(it) }
            val title = cursor.getString(7)!!
            val status = cursor.getLong(8)!!
            val thumbnailUrl = cursor.getString(9)
            val favorite = cursor.getBoolean(10)!!
            val lastUpdate = cursor.getLong(11)
            val nextUpdate = cursor.getLong(12)
            val initialized = cursor.getBoolean(13)!!
            val viewer = cursor.getLong(14)!!
            val chapterFlags = cursor.getLong(15)!!
            val coverLastModified = cursor.getLong(16)!!
            val dateAdded = cursor.getLong(17)!!
            val filteredScanlators = cursor.getString(18)
            val updateStrategy = UpdateStrategyColumnAdapter.decode(cursor.getLong(19)!!)
            val calculateInterval = cursor.getLong(20)!!
            val lastModifiedAt = cursor.getLong(21)!!
            val favoriteModifiedAt = cursor.getLong(22)
            val version = cursor.getLong(23)!!
            val isSyncing = cursor.getLong(24)!!
            val notes = cursor.getString(25)!!
            val memo = MemoColumnAdapter.decode(cursor.getBytes(26)!!)
            // The value mapper returns here becomes the result of invoke, just as in the numbered
            // branches.
            mapper(id, source, url, artist, author, description, genre, title, status, thumbnailUrl, favorite,
                    lastUpdate, nextUpdate, initialized, viewer, chapterFlags, coverLastModified, dateAdded,
                    filteredScanlators, updateStrategy, calculateInterval, lastModifiedAt, favoriteModifiedAt,
                    version, isSyncing, notes, memo)
        }
    }
}
