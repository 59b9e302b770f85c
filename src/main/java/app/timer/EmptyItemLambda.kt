package app.timer

/**
 * Content type provider that returns null for every valid index.
 */
internal class EmptyItemLambda(
    private val items: List<Any?>
) : (Int) -> Any? {
    // The item is read only for its index check; every item has the same content type.
    override fun invoke(index: Int) = null.also { items[index] }
}
