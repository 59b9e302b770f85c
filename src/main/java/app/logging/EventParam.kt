package app.logging

/** One analytics event parameter: a name and a String, number or Boolean value. */
data class EventParam(val name: String, val value: Any) {
    val key: String get() = name
}
