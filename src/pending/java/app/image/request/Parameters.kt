package app.image.request

/**
 * A mapping from string keys to values with optional memory cache keys.
 *
 * @param entries The backing map of this instance.
 */
data class Parameters internal constructor(val entries: Map<String, Entry>) : Iterable<Pair<String, Entry>> {

    constructor() : this(emptyMap())

    /**
     * Builds a fresh list of pairs on each call; order follows the backing map.
     */
    override fun iterator() = entries.map { (key, value) -> key to value }.iterator()

    class Builder() {

        val entries = mutableMapOf<String, Entry>()

        internal constructor(parameters: Parameters) : this() {
            // Copies the entries, so later edits to the builder leave the source Parameters
            // unchanged.
            entries += parameters.entries
        }
    }

    data class Entry(
        val value: Any?,
        val memoryCacheKey: String?
    )

    companion object {
        @JvmField val EMPTY = Parameters()
    }
}
