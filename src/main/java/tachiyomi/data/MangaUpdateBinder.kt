/*
 * Binds 24 values into an AndroidxStatement in constructor order, with slots 0 to 22 for the row
 * columns and slot 23 for the id. Unlike InsertNetworkMangaBinder it applies no column adapters,
 * so genre, updateStrategy and memo must already be in their stored String, Long and ByteArray
 * forms. Every column value is nullable and passed through as given, while id is non-null.
 */
package tachiyomi.data

import com.velvivio.sqldelight.androidx.driver.AndroidxStatement

/**
 * Binds the columns of a manga row followed by the id of the row to update.
 */
public class MangaUpdateBinder(
   private val source: Long?,
   private val url: String?,
   private val artist: String?,
   private val author: String?,
   private val description: String?,
   private val genre: String?,
   private val title: String?,
   private val status: Long?,
   private val thumbnailUrl: String?,
   private val favorite: Boolean?,
   private val lastUpdate: Long?,
   private val nextUpdate: Long?,
   private val initialized: Boolean?,
   private val viewerFlags: Long?,
   private val chapterFlags: Long?,
   private val coverLastModified: Long?,
   private val dateAdded: Long?,
   private val updateStrategy: Long?,
   private val calculateInterval: Long?,
   private val version: Long?,
   private val longValue: Long?,
   private val stringValue: String?,
   private val memo: ByteArray?,
   private val id: Long
) : (Any?) -> Unit {
   public override fun invoke(receiver: Any?) {
      val statement = receiver as AndroidxStatement
      // Slot numbers follow the constructor parameter order exactly. Reordering a binding without
      // changing the statement text would put values into the wrong columns.
      statement.bindLong(0, this.source)
      statement.bindString(1, this.url)
      statement.bindString(2, this.artist)
      statement.bindString(3, this.author)
      statement.bindString(4, this.description)
      statement.bindString(5, this.genre)
      statement.bindString(6, this.title)
      statement.bindLong(7, this.status)
      statement.bindString(8, this.thumbnailUrl)
      statement.bindBoolean(9, this.favorite)
      statement.bindLong(10, this.lastUpdate)
      statement.bindLong(11, this.nextUpdate)
      statement.bindBoolean(12, this.initialized)
      statement.bindLong(13, this.viewerFlags)
      statement.bindLong(14, this.chapterFlags)
      statement.bindLong(15, this.coverLastModified)
      statement.bindLong(16, this.dateAdded)
      statement.bindLong(17, this.updateStrategy)
      statement.bindLong(18, this.calculateInterval)
      statement.bindLong(19, this.version)
      // longValue and stringValue sit between version and memo at slots 20 and 21, which pushes
      // memo to 22 here, whereas the insert layout binds memo at 20.
      statement.bindLong(20, this.longValue)
      statement.bindString(21, this.stringValue)
      statement.bindBytes(22, this.memo)
      // The id goes last, at slot 23, after all 23 column values.
      statement.bindLong(23, this.id)
   }
}
