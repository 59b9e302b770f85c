/*
 * Adapts a key function of index and item into the per-index key lambda a lazy list expects.
 */
package app.timer

internal class IndexedItemLambda(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(index, items[index])
}
