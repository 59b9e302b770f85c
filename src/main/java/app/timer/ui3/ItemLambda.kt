/*
 * Adapts a two-argument block to an index-only function by looking up the item at that index and
 * passing both on.
 */
package app.timer.ui3

class ItemLambda(
    private val block: (Int, Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return block(index, item)
    }
}
