/*
 * A predicate that is true for any element that is not a WeightElement.
 */
package compose.modifier

object NonWeightFilter : Function1<Modifier2.Element, Boolean> {
    override fun invoke(elem: Modifier2.Element): Boolean =
        elem !is WeightElement<*>
}
