/*
 * A holder that several classes reuse: each constructor sets classId, an untyped sb field and a
 * count, and each method assumes one type for sb. With a LongArray in sb, add, contains and
 * removeAt keep a list of distinct longs in insertion order. With classId 7, sb is a lineCount by
 * lineCount BooleanArray holding a pair relation; setOrderedAfter and setOrderedBefore add pairs
 * and keep the relation transitive, and toString prints the matrix.
 */
package org.commonmark.internal

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.zzah
import java.util.Collections
import org.commonmark.node.Node

class BlockContent {
	/**
	 * Duplicates are ignored. When full, the array grows to max(count+1, 2*size), so size 4
	 * becomes 8 and size 0 becomes 1.
	 */
	fun add_0FcD4WY(l: Long) {
		if (!contains(l)) {
			val lineCount = lineCount
			val buf = sb as LongArray
			if (lineCount >= buf.size) {
				val newBuf = buf.copyOf(maxOf(lineCount + 1, buf.size * 2))
				sb = newBuf
			}

			val newBuf = sb as LongArray
			newBuf[lineCount] = l

			if (lineCount >= this.lineCount) {
				this.lineCount = lineCount + 1
			}
		}
	}

	/**
	 * Linear scan over only the used prefix, so stale slots past lineCount never match.
	 */
	fun contains(l: Long): Boolean {
		val length = lineCount
		for (i in 0 until length) {
			if ((sb as LongArray)[i] == l) {
				return true
			}
		}
		return false
	}

	/**
	 * Row-major lookup: with lineCount 3, i=1 and i2=2 read cell 7.
	 */
	fun get(zs: BooleanArray, i: Int, i2: Int): Boolean {
		return zs[(i2 * lineCount) + i]
	}

	/**
	 * Later elements shift one slot left. An index at or past lineCount does nothing, and the old
	 * last slot keeps its stale value.
	 */
	fun removeAt(index: Int) {
		var i = index
		var lineCount = lineCount
		if (i < lineCount) {
			lineCount--
			var i2: Int
			while (i < lineCount) {
				val buf = this.sb as LongArray
				i2 = i + 1
				buf[i] = buf[i2]
				i = i2
			}
			this.lineCount--
		}
	}

	/**
	 * Both indices must lie in [0, lineCount), otherwise IllegalArgumentException is thrown.
	 */
	fun setOrderedAfter(i: Int, i2: Int) {
		if (i < 0 || i >= lineCount) {
			throw IllegalArgumentException("Failed requirement.")
		} else {
			if (i2 < 0 || i2 >= lineCount) {
				throw IllegalArgumentException("Failed requirement.")
			} else {
				setOrderedAfterImpl(i, i2)
				return
			}
		}
	}

	/**
	 * Marks pair (i, i2). It then marks (i, k) for every k where (i2, k) holds, and (k, i2) for
	 * every k where (k, i) holds. Returning false on an already-marked pair stops the recursion,
	 * even on cycles. Example: with (0,1) marked, adding (1,2) also marks (0,2).
	 */
	fun setOrderedAfterImpl(i: Int, i2: Int): Boolean {
		val bitGraph = sb as BooleanArray
		if (this.get(bitGraph, i, i2)) {
			return false
		}

		val lineCount = lineCount
		bitGraph[(i2 * lineCount) + i] = true

		for (size in 0 until lineCount) {
			if (get(bitGraph, i2, size)) {
				setOrderedAfterImpl(i, size)
			}
		}

		for (size in 0 until lineCount) {
			if (get(bitGraph, size, i)) {
				setOrderedAfterImpl(size, i2)
			}
		}

		return true
	}

	/**
	 * The same checks, but with the arguments swapped, so this records (i2, i).
	 */
	fun setOrderedBefore(i: Int, i2: Int) {
		if (i < 0 || i >= lineCount) {
			throw IllegalArgumentException("Failed requirement.")
		} else {
			if (i2 < 0 || i2 >= lineCount) {
				throw IllegalArgumentException("Failed requirement.")
			} else {
				setOrderedAfterImpl(i2, i)
				return
			}
		}
	}

	/**
	 * Each cell is 2*length+1 wide, where length is the digit count of size-1. With size 12,
	 * length is 2, so a set cell (3,11) prints "3_>11" and an unset one prints five dots.
	 */
	override fun toString(): String = when (classId) {
		7 -> {
			val stringBuilder = StringBuilder()
			val size = lineCount
			val length = (size - 1).toString().length
			val dots = "".padEnd((length * 2) + 1, '.')
			(0 until size).joinTo(
				buffer = stringBuilder,
				separator = " ",
				prefix = "".padStart(length + 1),
				transform = { column -> column.toString().padStart((length * 2) + 1) },
			)
			for (i in 0 until size) {
				val rowLabel = i.toString().padEnd(length, '_')
				stringBuilder.append('\n')
				val index = i.toString()
				val padding = length - index.length
				// The range 0..padding is inclusive, so it adds padding+1 spaces, and the row
				// label fills length+1 characters like the header prefix.
				for (n in 0..padding) {
					stringBuilder.append(' ')
				}
				stringBuilder.append(index)
				stringBuilder.append(' ')
				(0 until size).joinTo(
					buffer = stringBuilder,
					separator = " ",
					transform = { column ->
						if (get(sb as BooleanArray, i, column)) {
							rowLabel + ">" + column.toString().padEnd(length, '_')
						} else {
							dots
						}
					},
				)
			}

			stringBuilder.toString()
		}
		else -> super.toString()
	}

	/**
	 * The next sibling is saved before accept, so the walk continues even if the visited child is
	 * unlinked.
	 */
	fun visitChildren(node: Node) {
		var next = node.firstChild
		while (next != null) {
			val n = next.next
			next.accept(this)
			next = n
		}
	}

	/**
	 * Depending on the constructor, this holds a LongArray, BooleanArray, StringBuilder, List,
	 * ConnectionResult, TrieNode or null. The cast in each method must match.
	 */
	var sb: Any? = null

	val classId: Int
	var lineCount = 0

	/**
	 * Leaves sb null and lineCount 0.
	 */
	constructor(classId: Int, c: Char) {
		this.classId = classId
	}

	constructor(`object`: Any?, classId: Int) {
		this.classId = classId
		lineCount = 0
		sb = `object`
	}

	/**
	 * The null check runs before the ConnectionResult is stored.
	 */
	constructor(sb: ConnectionResult, lineCount: Int) {
		classId = 6
		zzah.checkNotNull(sb)
		this.sb = sb
		this.lineCount = lineCount
	}

	/**
	 * classId 4 starts as a one-element list holding null, with count 1. Any other id gets an
	 * empty StringBuilder.
	 */
	constructor(i: Int, b: Byte) {
		classId = i
		when (i) {
			4 -> {
				lineCount = 1
				sb = Collections.singletonList(null)
			}
			else -> {
				lineCount = 0
				sb = StringBuilder()
			}
		}
	}

	constructor(lineCount: Int, sb: List<*>?) {
		classId = 1
		this.lineCount = lineCount
		this.sb = sb
	}

	/**
	 * Allocates lineCount squared cells, so 4 gives 16, all false.
	 */
	constructor(lineCount: Int) {
		classId = 7
		this.lineCount = lineCount
		sb = BooleanArray(lineCount * lineCount)
	}

	constructor(sb: TrieNode<*, *>?, lineCount: Int) {
		classId = 2
		this.sb = sb
		this.lineCount = lineCount
	}
}
