/*
 * Joins element strings with ", ", with no separator before the first.
 */
package compose.modifier

object ElementConcatenator : (String, Modifier2.Element) -> String {
    override fun invoke(acc: String, elem: Modifier2.Element) =
        if (acc.isEmpty()) "$elem" else "$acc, $elem"
}
