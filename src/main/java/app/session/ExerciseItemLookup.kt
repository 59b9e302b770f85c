package app.session

class ExerciseItemLookup(val items: List<WorkoutExerciseItem>) : Function1<Int, Any?> {

    /**
     * An out-of-range index still throws here rather than quietly returning null.
     */
    override fun invoke(index: Int): Any? {
        // Every item has the same (null) content type; the lookup only checks the index.
        items[index]
        return null
    }
}
