/*
 * Maps an index to transform applied to that list element.
 */
package app.actions

class IndexedItemMapper(
    @JvmField val transform: (Any?) -> Any?,
    @JvmField val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = transform(items[index])
}
