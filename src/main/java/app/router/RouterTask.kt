package app.router

import app.rating.RatingPromptContext
import app.rating.RatingPromptCoroutine
import app.rating.RatingViewModel
import kotlinx.coroutines.CoroutineScope

/** Runs the rating prompt flow of the context with ordinal [kind] (2: the workouts list). */
class RouterTask(
    private val viewModel: RatingViewModel,
    private val continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RatingPromptCoroutine(RatingPromptContext.entries[kind], viewModel).run()
    }
}
