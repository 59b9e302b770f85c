/*
 * Clamps around one of the owner's two transforms: index 0 clamps the input to min..max and then
 * decodes it, while any other index encodes first and clamps the output.
 */
package app.color

class IndexedTransformLambda(
    private val owner: ColorUnit,
    private val index: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (index) {
        0 -> {
            val value = input.let { (it as Number).toDouble() }
            owner.run {
                decode.transform(value.coerceIn(min, max))
            }
        }

        else -> owner.run {
            encode.transform((input as Number).toDouble())
                .coerceIn(min, max)
        }
    }
}
