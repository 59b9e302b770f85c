/*
 * Maps an index to mapping applied to the element there.
 */
package app.actions

class IndexedItemTransform(
    @JvmField val mapping: (Any?) -> Any?,
    @JvmField val elements: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = mapping(elements[index])
}
