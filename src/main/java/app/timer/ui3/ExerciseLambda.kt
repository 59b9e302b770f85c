/*
 * Returns ItemKind.Exercise for each index within the items list; an out-of-range index throws.
 */
package app.timer.ui3

class ExerciseLambda(
    private val items: List<ExerciseItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val i = items[index]
        return ItemKind.Exercise
    }
}
