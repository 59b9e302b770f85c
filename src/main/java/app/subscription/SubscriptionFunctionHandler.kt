/*
 * Dispatches the subscription screen's one-argument callbacks on an integer code: trial-toggle
 * changes, view model creation, back-press handling and plan selection. Most branches read the
 * fragment's viewModel, its config and the current uiState snapshot, then change the screen
 * through updatePlans, selectPlan or sendAction. The back-press branch first disables its own
 * callback, then either shows a follow-up offer and returns early, or dismisses the screen and
 * logs the close.
 */
package app.subscription

import app.logging.AnalyticsEvent
import app.callbacks.DispatchLambda
import app.followup.FollowupPreferences
import app.logging.Logger
import app.subscription3.Position
import com.zenrolio.foundation.android.userinteraction.subscription.ShowFollowupOffer
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionFragment
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionViewModel
import com.zenrolio.foundation.android.userinteraction.subscription.model.FollowupOffer
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType
import com.zenrolio.foundation.android.userinteraction.subscription.model.getTrialProducts
import androidx.activity.OnBackPressedCallback

// One-argument callbacks of the subscription screen; [action] selects which one this instance runs.
class SubscriptionFunctionHandler(
    val fragment: SubscriptionFragment,
    val action: Int,
) : (Any?) -> Any {

    /**
     * Every branch returns Unit except action 1, which returns the new SubscriptionViewModel, so
     * callers cast the result. An argument of the wrong type for the chosen action throws
     * ClassCastException at the cast.
     */
    override fun invoke(argument: Any?): Any {
        return when (action) {
            0 -> {
                // Action 0 receives the trial toggle's new state; only switching it on is logged
                // as an activation.
                val enabled = argument as Boolean
                if (enabled) {
                    Logger.logEvent(AnalyticsEvent("SubscriptionScreenTrialActivate"))
                }
                fragment.vibrationHelper.vibrate()
                val model = fragment.viewModel
                val config = model.config
                model.updatePlans(enabled)
                if (enabled) {
                    val type = config.type
                    // The index is read after updatePlans has run, so it is the selection the
                    // model holds at that point.
                    val selectedPlanIndex = model.uiState.value.selectedPlanIndex
                    val trialProduct = type.getTrialProducts().getProduct(selectedPlanIndex)
                    // When the selected plan's trial product has no available trial, the selection
                    // is moved to another plan.
                    if (!model.isTrialAvailable(trialProduct)) {
                        with(config.type.getTrialProducts()) {
                            // Choose the first available product if the selected index is not available
                            val availableIndex = when {
                                // Positions are tried in order FIRST, SECOND, THIRD; e.g. with
                                // only the third available, THIRD is selected.
                                model.isTrialAvailable(first) -> Position.FIRST
                                model.isTrialAvailable(second) -> Position.SECOND
                                model.isTrialAvailable(third) -> Position.THIRD
                                else -> Position.FIRST // Default, will not be available
                            }
                            model.selectPlan(availableIndex)
                        }
                    }
                }
                Unit
            }
            1 -> {
                // Action 1 builds the view model from the fragment's config;
                // SubscriptionScreenCallback action 0 uses this as its factory initializer.
                SubscriptionViewModel(fragment.config)
            }
            2 -> {
                val callback = argument as OnBackPressedCallback
                // Disabling the callback here means later back presses are no longer delivered to
                // it by the dispatcher.
                callback.isEnabled = false
                val model = fragment.viewModel
                val config = model.config
                // While the model is loading, no follow-up offer is considered and the screen is
                // dismissed directly.
                if (!model.uiState.value.isLoading) {
                    val type = config.type
                    // Only Standard subscription types carry a follow-up offer; any other type
                    // goes straight to dismissal.
                    val followupOffer = if (type is SubscriptionType.Standard) {
                        type.followupOffer
                    } else {
                        null
                    }
                    if (followupOffer != null) {
                        // first throws NoSuchElementException if no loaded offering has the same
                        // sku as the offer's product.
                        val offering = model.offerings.first {
                            it.product.sku == followupOffer.product.sku
                        }
                        // An extended trial is offered only for products that have a trial.
                        val shouldShownFollowup =
                            (followupOffer !is FollowupOffer.ExtendedTrial || offering.trial > 0) &&
                                !FollowupPreferences.getBoolean("subscription_followup_offer_shown", false)
                        // E.g. an ExtendedTrial offer whose offering has trial 0 is skipped even
                        // if never shown; any other offer only needs the preference flag to be
                        // false or absent.
                        if (shouldShownFollowup) {
                            model.sendAction(
                                ShowFollowupOffer(
                                    followupOffer,
                                    offering,
                                    model.openTime,
                                )
                            )
                            // Returning here keeps the screen open for the offer, and
                            // SubscriptionClose is not logged on this path.
                            return Unit
                        }
                    }
                }

                // Reached while loading, when no offer applies, or when the offer flag is already
                // set.
                model.sendAction(DismissAction)
                Logger.logEvent(
                    Logger.createEvent(
                        "SubscriptionClose",
                        { DispatchLambda(6, config.placement, config.subscriptionType, config.type, config.upsellClickSource).invoke(this) }
                    )
                )
                Unit
            }
            else -> {
                // Any action code other than 0, 1 or 2 is treated as plan selection, with the
                // tapped Position as argument.
                val planIndex = argument as Position
                fragment.vibrationHelper.vibrate()
                fragment.viewModel.selectPlan(planIndex)
                Unit
            }
        }
    }
}
