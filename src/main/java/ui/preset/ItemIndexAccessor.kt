package ui.preset

/**
 * Content type lookup that always returns null.
 */
class ItemIndexAccessor(private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Every item has the same (null) content type; the lookup still checks the index
        items[index]
        return null
    }
}
