/*
 * Turns a two-argument key function into a lookup by index over a list.
 */
package ui.preset

class IndexedItemMapper(
    private val key: (Int, Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(index, items[index])
    }
}
