// Stand-in for Compose's snapshot collections (androidx.compose.runtime.snapshots): lists and maps
// whose changes schedule a new pass like a state write does.
package androidx.compose.runtime.snapshots

import androidx.compose.runtime.Recomposer

class SnapshotStateList<T> : AbstractMutableList<T>(), RandomAccess {
    private val items = ArrayList<T>()
    override val size: Int get() = items.size
    override fun get(index: Int): T = items[index]
    override fun add(index: Int, element: T) {
        items.add(index, element)
        Recomposer.stateChanged()
    }

    override fun removeAt(index: Int): T = items.removeAt(index).also { Recomposer.stateChanged() }
    override fun set(index: Int, element: T): T = items.set(index, element).also { Recomposer.stateChanged() }
    fun toList(): List<T> = ArrayList(items)
}

class SnapshotStateMap<K, V> : AbstractMutableMap<K, V>() {
    private val map = LinkedHashMap<K, V>()
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>> get() = map.entries
    override fun put(key: K, value: V): V? = map.put(key, value).also { Recomposer.stateChanged() }
    override fun remove(key: K): V? = map.remove(key).also { Recomposer.stateChanged() }
    override fun clear() {
        map.clear()
        Recomposer.stateChanged()
    }
}

open class Snapshot(val snapshotId: Long)

class SnapshotIdSet(private val ids: Set<Long> = emptySet()) {
    fun set(id: Long): SnapshotIdSet = SnapshotIdSet(ids + id)
}

/** The global snapshot lock and open set that compiled snapshot code updates. */
val lock = Any()
var openSnapshots = SnapshotIdSet()
