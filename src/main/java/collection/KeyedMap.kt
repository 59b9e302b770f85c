package collection

/** Missing from the tree: the map of live entries by key that app.screens.SaveableStateHolder keeps. */
typealias KeyedMap = MutableMap<Any, Any?>

object KeyedMaps {
    fun create(): KeyedMap = LinkedHashMap()
}
