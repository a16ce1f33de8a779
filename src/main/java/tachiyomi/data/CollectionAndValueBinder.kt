package tachiyomi.data

import com.velvivio.sqldelight.androidx.driver.AndroidxStatement

/**
 * Binds a single long value together with a collection of values.
 * Mode 0 binds the collection as longs followed by the value; mode 1 binds the value first,
 * followed by the collection as strings.
 */
public class CollectionAndValueBinder private constructor(
   private val classId: Int,
   private val items: Collection<*>,
   private val value: Long
) : (Any?) -> Unit {
   /**
    * Mode 0: with n items the items take indexes 0..n-1 and value takes n, so three items put
    * value at index 3.
    */
   public constructor(items: List<*>, value: Long) : this(0, items, value)

   public constructor(value: Long, items: Collection<*>) : this(1, items, value)

   public override fun invoke(receiver: Any?) {
      val statement = receiver as AndroidxStatement
      when (classId) {
         0 -> {
            var index = 0
            for (item in items) {
               statement.bindLong(index, (item as Number).toLong())
               index++
            }

            statement.bindLong(index, value)
         }
         else -> {
            // Mode 1 reserves index 0 for value, so items start at 1 and n items occupy 1..n.
            statement.bindLong(0, value)
            var index = 1
            for (item in items) {
               statement.bindString(index, item as String?)
               index++
            }
         }
      }
   }
}
