package app.analytics

import actions.ShowRatingNow
import app.rating.RatingViewModel

/**
 * Small callbacks R8 merged into one class; kind picks the one that runs. Kind 13: the history list
 * has scrolled to its bottom in the rating flow, so the rating dialog is shown. Kind 3 (the debug
 * component gallery's input dialog) has nothing to dismiss: its dialog state is fixed.
 */
class ListAccessor(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            13 -> {
                val viewModel = target as RatingViewModel
                viewModel.emitEvent(ShowRatingNow(viewModel.ratingController.getRatingConfig()))
            }
            else -> Unit
        }
    }
}
