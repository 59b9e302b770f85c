/*
 * Turns an (index, item) action into a function of index alone over items, and an index out of
 * range throws.
 */
package app.presets.ui

private class IndexedItemMapper(
    private val action: (Int, Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return action(index, item)
    }
}
