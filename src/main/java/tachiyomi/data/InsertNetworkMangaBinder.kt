/*
 * Fills the parameters of a prepared statement from an InsertNetworkMangaQuery, using one of two
 * fixed layouts chosen by classId. Mode 0 binds every column of a manga row. Any other classId
 * binds flag and value pairs followed by source, updateInfo and url. Both layouts convert genre,
 * update strategy and memo through their column adapters before binding.
 */
package tachiyomi.data

import com.velvivio.sqldelight.androidx.driver.AndroidxStatement

/**
 * Binds the parameters of a network manga query: mode 0 binds the insert statement,
 * any other mode binds the update statement.
 */
public class InsertNetworkMangaBinder(
   private val query: MangasQueries.InsertNetworkMangaQuery<*>,
   queries: MangasQueries,
   private val classId: Int
) : (Any?) -> Unit {
   /**
    * The receiver is cast inside each branch, so invoking with anything other than an
    * AndroidxStatement throws ClassCastException whatever the classId.
    */
   public override fun invoke(receiver: Any?) {
      when (this.classId) {
         0 -> {
            val statement = receiver as AndroidxStatement
            val source = query.source
            statement.bindLong(0, source)
            val url = query.url
            statement.bindString(1, url)
            statement.bindString(2, query.artist)
            statement.bindString(3, query.author)
            statement.bindString(4, query.description)
            val genre = query.genre
            // A null genre list is bound as SQL null, and only a present list goes through
            // StringListColumnAdapter.
            val encodedGenre = if (genre != null) {
               StringListColumnAdapter.encode(genre)
            } else {
               null
            }

            statement.bindString(5, encodedGenre)
            statement.bindString(6, query.title)
            statement.bindLong(7, query.status)
            statement.bindString(8, query.thumbnailUrl)
            statement.bindBoolean(9, query.favorite)
            statement.bindLong(10, query.lastUpdate)
            statement.bindLong(11, query.nextUpdate)
            statement.bindBoolean(12, query.initialized)
            statement.bindLong(13, query.viewerFlags)
            statement.bindLong(14, query.chapterFlags)
            statement.bindLong(15, query.coverLastModified)
            statement.bindLong(16, query.dateAdded)
            statement.bindLong(17, UpdateStrategyColumnAdapter.encode(query.updateStrategy))
            statement.bindLong(18, query.calculateInterval)
            statement.bindLong(19, query.version)
            statement.bindBytes(20, MemoColumnAdapter.encode(query.memo))
            // Source and url were read into locals and are bound again in the last two slots. The
            // statement therefore needs 23 placeholders, 0 to 22, with the final pair repeating
            // the values from slots 0 and 1.
            statement.bindLong(21, source)
            statement.bindString(22, url)
         }
         else -> {
            val statement = receiver as AndroidxStatement
            statement.bindBoolean(0, query.updateTitle)
            statement.bindString(1, query.title)
            statement.bindBoolean(2, query.updateCover)
            statement.bindString(3, query.thumbnailUrl)
            // updateDetails is read once and bound before each of author, artist, description,
            // genre, status, update strategy and memo. It fills the seven even slots 4 to 16, and
            // each value sits in the odd slot right after its flag.
            val updateDetails = query.updateDetails
            statement.bindBoolean(4, updateDetails)
            statement.bindString(5, query.author)
            statement.bindBoolean(6, updateDetails)
            statement.bindString(7, query.artist)
            statement.bindBoolean(8, updateDetails)
            statement.bindString(9, query.description)
            statement.bindBoolean(10, updateDetails)
            val genre = query.genre
            val encodedGenre = if (genre != null) {
               StringListColumnAdapter.encode(genre)
            } else {
               null
            }

            statement.bindString(11, encodedGenre)
            statement.bindBoolean(12, updateDetails)
            statement.bindLong(13, query.status)
            statement.bindBoolean(14, updateDetails)
            statement.bindLong(15, UpdateStrategyColumnAdapter.encode(query.updateStrategy))
            statement.bindBoolean(16, updateDetails)
            statement.bindBytes(17, MemoColumnAdapter.encode(query.memo))
            // The tail binds source, updateInfo and url at slots 18 to 20, and this order has to
            // match the placeholder order in the statement text.
            statement.bindLong(18, query.source)
            statement.bindBoolean(19, query.updateInfo)
            statement.bindString(20, query.url)
         }
      }
   }
}
