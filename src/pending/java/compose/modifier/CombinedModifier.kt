/*
 * Chains two modifiers so that left's elements come before right's in every fold, check, equality
 * and string. For example, toString on elements a then b yields "[a, b]".
 */
package compose.modifier

class CombinedModifier(
	val left: Modifier2,
	val right: Modifier2
): Modifier2 {

	override fun <R> foldIn(initial: R, operation: (R, Modifier2.Element) -> R): R {
		val me = left.foldIn(initial, operation)

		return right.foldIn(me, operation)
	}

	override fun all(predicate: (Modifier2.Element) -> Boolean) =
		(left.all(predicate) && right.all(predicate))

	override fun equals(other: Any?): Boolean {
		return when {
			other !is CombinedModifier -> false

			left != other.left -> false

			else -> right == other.right
		}
	}

	/**
	 * Order matters: swapping left and right changes the hash.
	 */
	override fun hashCode() = left.hashCode() + 31 * right.hashCode()

	override fun toString() = "[" + foldIn("") { acc, it -> ElementConcatenator(acc, it) } + "]"
}
