/*
 * Runs one of three prompt flows chosen by RatingPromptContext, all driven through
 * RatingViewModel's controllers and its emitEvent stream. After a finished workout it either shows
 * the rating dialog or asks the promo controller whether to show a promo; the history and workouts
 * flows emit a navigation command, pause, then emit a scroll-to-bottom command. The coroutine
 * keeps no state; the seen flag lives in settings and the user's choice in the rating repository.
 */
package app.rating

import actions.HistoryCommand
import actions.ScrollHistoryToBottom
import actions.ScrollWorkoutsToBottom
import actions.ShowPromoDialog
import actions.ShowRatingNow
import actions.WorkoutsCommand
import app.analytics.ListAccessor
import events.registerDefault
import app.premium.gate.Durations
import app.premium.gate.PromoResult.Show as PromoShow
import app.rating2.RatingChoice
import app.rating2.RatingRepositoryImpl

/**
 * Selects which of the rating prompt flows is run.
 */
enum class RatingPromptContext {
    WORKOUT_FINISHED,
    HISTORY,
    WORKOUTS
}

/**
 * Coroutine for handling rating prompt logic.
 */
class RatingPromptCoroutine(
    private val context: RatingPromptContext,
    private val viewModel: RatingViewModel
) {
    suspend fun run() {
        when(context) {
            RatingPromptContext.WORKOUT_FINISHED -> {
                val settings = viewModel.settingsController.getFirst()
                // The value read is userHaveSeenRatingAfterWorkout, so the rating branch runs only
                // while that flag is unset.
                val isLifetimePurchase = settings.appState.userHaveSeenRatingAfterWorkout
                
                if (!isLifetimePurchase) {
                    // The flag is set before the dialog checks, so later runs take the promo
                    // branch even when no dialog is shown here.
                    viewModel.settingsController.edit { it.copy(appState = it.appState.copy(userHaveSeenRatingAfterWorkout = true)) }
                    
                    // Check if rating dialog should be shown
                    val ratingRepo = RatingRepositoryImpl(viewModel.ratingController.getRatingConfig().storageName)
                    
                    // Both must hold, no recorded choice and the rating screen never displayed;
                    // otherwise this run emits nothing and the promo check is also skipped.
                    if (ratingRepo.userChoice == RatingChoice.NONE && 
                        !ratingRepo.isRatingScreenDisplayed) {
                        
                        // Show rating dialog
                        viewModel.emitEvent(ShowRatingNow(viewModel.ratingController.getRatingConfig()))
                        // The analytics event and the promo reset happen only when the rating
                        // dialog was actually emitted.
                        viewModel.analytics.registerDefault("RatingDialogShowAfterFirstWorkout")
                        viewModel.promoController.resetPromoRequest()
                    }
                } else {
                    // Check if promo should be shown
                    val result = viewModel.promoController.checkFeature(Durations.WORKOUT_FINISHED)
                    // Only a Show result emits a dialog carrying its feature; any other result
                    // does nothing.
                    if (result is PromoShow) {
                        viewModel.emitEvent(ShowPromoDialog(result.feature))
                    }
                }
            }
            RatingPromptContext.HISTORY -> {
                viewModel.emitEvent(HistoryCommand)
                // delay suspends only this coroutine, so the scroll command goes out at least 100
                // ms after the navigation command.
                kotlinx.coroutines.delay(100)
                viewModel.emitEvent(ScrollHistoryToBottom(ListAccessor(viewModel, 13)))
            }
            RatingPromptContext.WORKOUTS -> {
                viewModel.emitEvent(WorkoutsCommand)
                kotlinx.coroutines.delay(100)
                // Same pattern as the history flow, but the scroll command carries no list
                // accessor.
                viewModel.emitEvent(ScrollWorkoutsToBottom)
            }
        }
    }
}
