package app.cache2

import java.util.LinkedHashMap

/**
 * A map kept in access order, so iteration runs from the least to the most
 * recently used entry.
 *
 * @param initialCapacity The initial capacity of the internal data structure. It can grow if needed.
 * @param loadFactor The upper bound of whether or not the collection needs to grow. Must be > 0.
 */
class LruCache(
	initialCapacity: Int = 16,
	loadFactor: Float = 0.75f
) {
	/**
	 * true means access order, so both get and put move an entry to the end.
	 */
	val map = LinkedHashMap<Any, Any>(initialCapacity, loadFactor, true)

	fun put(key: Any, value: Any) = map.put(key, value)

	/**
	 * Uses the default capacity and load factor, and copies entries in the original's
	 * least-to-most-recent order.
	 */
	constructor(original: LruCache) : this() {
		for ((key, value) in original.map.entries) { put(key, value) }
	}
}
