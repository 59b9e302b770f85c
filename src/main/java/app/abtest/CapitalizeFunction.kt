/*
 * Implements Function1 so it fits wherever a (String) -> String is expected; CAPITALIZE is a
 * single shared, stateless instance.
 */
package app.abtest

import java.util.Locale

// Upper-cases the first character of a string.
class CapitalizeFunction : Function1<String, String> {
    override fun invoke(original: String): String {
        return if (original.isNotEmpty()) {
            // Only a lowercase first character changes, and titlecase can yield two characters,
            // e.g. "ß" becomes "Ss".
            val head = original[0].let { c ->
                if (c.isLowerCase()) c.titlecase(Locale.ROOT) else c.toString()
            }
            val tail = original.substring(1)
            head + tail
        } else {
            original
        }
    }

    companion object {
        val CAPITALIZE = CapitalizeFunction()
    }
}
