package app.subscription

import app.logging.AnalyticsEvent
import app.callbacks.DispatchLambda
import app.followup.FollowupPreferences
import app.logging.Logger
import app.subscription3.Position
import app.ui.utils.getProduct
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

    override fun invoke(argument: Any?): Any {
        return when (action) {
            0 -> {
                // [argument] must be the new trial toggle state. Any other type throws
                // ClassCastException.
                val enabled = argument as Boolean
                if (enabled) {
                    Logger.logEvent(AnalyticsEvent("SubscriptionScreenTrialActivate"))
                }
                fragment.vibrationHelper.vibrate()
                val model = fragment.viewModel
                val config = model.config
                // The toggle is applied first, then the plan is checked, because with the trial on
                // the selected index may point at an unavailable trial product.
                model.toggleTrial(enabled)
                if (enabled) {
                    val type = config.type
                    val selectedPlanIndex = model.state.flow.value.selectedPlanIndex
                    val trialProduct = type.getTrialProducts().getProduct(selectedPlanIndex)
                    if (!model.isProductAvailable(trialProduct)) {
                        with(config.type.getTrialProducts()) {
                            // Choose the first available product if the selected index is not available
                            val availableIndex = when {
                                model.isProductAvailable(first) -> Position.FIRST
                                model.isProductAvailable(second) -> Position.SECOND
                                model.isProductAvailable(third) -> Position.THIRD
                                else -> Position.FIRST // Default, will not be available
                            }
                            model.selectPlan(availableIndex)
                        }
                    }
                }
                Unit
            }
            1 -> {
                // Initializer used by the factory in SubscriptionScreenCallback action 0. It
                // builds the view model from the fragment config.
                SubscriptionViewModel(fragment.config)
            }
            2 -> {
                // This runs before the loading check, so it happens on every close.
                val callback = argument as OnBackPressedCallback
                callback.isEnabled = false
                val model = fragment.viewModel
                val config = model.config
                // While loading, no follow-up is offered and the screen closes at once.
                if (!model.state.flow.value.isLoading) {
                    val type = config.type
                    val followupOffer = if (type is SubscriptionType.Standard) {
                        type.followupOffer
                    } else {
                        null
                    }
                    if (followupOffer != null) {
                        // first throws NoSuchElementException if no loaded SKU matches the
                        // follow-up SKU.
                        val offering = model.skus.first {
                            it.sku == followupOffer.sku
                        }
                        // An extended trial is offered only for products that have a trial.
                        val shouldShownFollowup =
                            (followupOffer !is FollowupOffer.ExtendedTrial || offering.trialDays > 0) &&
                                !FollowupPreferences.getBoolean("subscription_followup_offer_shown", false)
                        if (shouldShownFollowup) {
                            model.postCommand(
                                ShowFollowupOffer(
                                    followupOffer,
                                    offering,
                                    model.initializationTime,
                                )
                            )
                            // Returning here skips both the dismiss command and the close event.
                            return Unit
                        }
                    }
                }

                // Reached when loading, when there is no follow-up, when it was already shown, or
                // when an extended trial has no trial days.
                model.postCommand(DismissAction)
                Logger.logEvent(
                    Logger.createEvent(
                        "SubscriptionClose",
                        DispatchLambda(6, config.placement, config.subscriptionType, config.type, config.upsellClickSource)
                    )
                )
                Unit
            }
            else -> {
                // [argument] must be a Position.
                val planIndex = argument as Position
                fragment.vibrationHelper.vibrate()
                fragment.viewModel.selectPlan(planIndex)
                Unit
            }
        }
    }
}
