/*
 * Adapts a two-argument click callback to an index-only function by looking up the clicked item
 * first.
 */
package app.session

class ExerciseItemClickHandler(
    val onItemClick: (Int, WorkoutExerciseItem) -> Any?,
    val items: List<WorkoutExerciseItem>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val clickedItem = items[index]
        return onItemClick.invoke(index, clickedItem)
    }
}
