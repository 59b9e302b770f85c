package adapter

object DiagnosticsLog {
    var abTestsFlag = false
    /**
     * Outer keys name a test; inner entries with null or empty values are left out of reports.
     */
    val abTests: MutableMap<String, LinkedHashMap<String, String?>> = LinkedHashMap()

    // Splits the key before capitals, spaces and underscores, trims the parts and joins them capitalized.
    fun normalize(key: String): String {
        // For example, "ab_test" splits into "ab" and "_test" and becomes "AbTest".
        val parts = key.split("(?=[\\p{Lu} _])".toRegex()).filter { it.isNotBlank() }
        return parts.map { it.trim(' ', '_') }.joinToString("") { it.replaceFirstChar { c -> c.uppercaseChar() } }
    }
}
