// Stand-in for Compose's snapshot collections (androidx.compose.runtime.snapshots): lists and maps
// whose changes schedule a new pass like a state write does.
package androidx.compose.runtime.snapshots

import androidx.compose.runtime.Readers

class SnapshotStateList<T> : AbstractMutableList<T>(), RandomAccess {
    private val items = ArrayList<T>()
    private val readers = Readers()
    override val size: Int get() = items.size.also { readers.read() }
    override fun get(index: Int): T = items[index].also { readers.read() }
    override fun add(index: Int, element: T) {
        items.add(index, element)
        readers.changed()
    }

    override fun removeAt(index: Int): T = items.removeAt(index).also { readers.changed() }
    override fun set(index: Int, element: T): T = items.set(index, element).also { readers.changed() }
    fun toList(): List<T> = ArrayList(items).also { readers.read() }
}

class SnapshotStateMap<K, V> : AbstractMutableMap<K, V>() {
    private val map = LinkedHashMap<K, V>()
    private val readers = Readers()
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>> get() = map.entries.also { readers.read() }
    override fun put(key: K, value: V): V? = map.put(key, value).also { readers.changed() }
    override fun remove(key: K): V? = map.remove(key).also { readers.changed() }
    override fun clear() {
        map.clear()
        readers.changed()
    }
}

open class Snapshot(val snapshotId: Long)

class SnapshotIdSet(private val ids: Set<Long> = emptySet()) {
    fun set(id: Long): SnapshotIdSet = SnapshotIdSet(ids + id)
}

/** The global snapshot lock and open set that compiled snapshot code updates. */
val lock = Any()
var openSnapshots = SnapshotIdSet()
