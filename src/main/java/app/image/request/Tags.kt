package app.image.request

/**
 * A mapping from string keys to arbitrary values.
 */
data class Tags internal constructor(val tags: Map<String, Any>) {

    companion object {
        /**
         * Shared instance backed by an empty map.
         */
        @JvmField val EMPTY: Tags = Tags(emptyMap())
    }
}
