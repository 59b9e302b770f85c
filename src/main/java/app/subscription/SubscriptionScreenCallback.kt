/*
 * Runs the subscription screen's no-argument callbacks chosen by an integer code: building the
 * view model factory, the close button, the purchase button and the how-trial-works sheet. Every
 * branch except the factory first vibrates through the fragment's vibrationHelper, then reads the
 * view model's config and current uiState. The purchase branch resolves the product from the
 * selected plan and trial toggle, logs SubscriptionInitiate, stores the sku on the view model and
 * only then sends StartPurchase. The info branch picks its sheet message from the selected plan's
 * recurrence and trial.
 */
package app.subscription

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.logging.AnalyticsEvent
import app.analytics.DurationFormatter
import app.analytics.DurationRange
import app.billing.NonRecurring
import app.billing.getProductPeriodName
import app.dialog.DialogType
import app.logging.Logger
import app.params.SubscriptionInitiateArgs
import app.timer.coroutines.priceText as getSubscriptionText
import plans.selectPlan
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogButton
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogConfig
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionFragment
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionViewModel
import com.zenrolio.foundation.android.userinteraction.subscription.model.getPromotion

// Callbacks of the subscription screen; [action] selects which one this instance runs.
class SubscriptionScreenCallback(
    val fragment: SubscriptionFragment,
    val action: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (action) {
            0 -> {
                // Factory that creates the screen's view model.
                val builder = InitializerViewModelFactoryBuilder()
                // Construction is delegated to SubscriptionFunctionHandler action 1, whose Any
                // result is cast back to SubscriptionViewModel.
                val initializer = SubscriptionFunctionHandler(fragment, 1)
                builder.addInitializer(SubscriptionViewModel::class) {
                    initializer(this) as SubscriptionViewModel
                }
                builder.build()
            }
            1 -> {
                fragment.vibrationHelper.vibrate()
                // The close button goes through the activity's back dispatcher rather than
                // dismissing directly, so any registered back callbacks run first.
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                Unit
            }
            2 -> {
                fragment.vibrationHelper.vibrate()
                val model = fragment.viewModel
                val stateFlow = model.uiState
                val uiState = stateFlow.value
                val config = model.config
                // The discount is chosen from the current plan index together with whether the
                // trial toggle is checked.
                val discount = SubscriptionViewModel.findDiscount(
                    config.type,
                    uiState.selectedPlanIndex,
                    uiState.isTrialToggleChecked,
                )
                // The discount's product is preferred; its purchase value is the fallback when
                // product is null.
                val product = discount.product ?: discount.purchase
                // Elapsed milliseconds since the view model's openTime are bucketed into a
                // DurationRange; the !! below throws if the formatter returns null.
                val durationRange = DurationFormatter.format(
                    System.currentTimeMillis() - model.openTime,
                    DurationRange::class.java,
                )
                // stateFlow.value is read again here and below, so it reflects any update made
                // after uiState was captured.
                val promotion = config.type.getPromotion(stateFlow.value.selectedPlanIndex)
                val productName = product.getProductPeriodName()
                Logger.logEvent(
                    Logger.createEvent(
                        "SubscriptionInitiate",
                        SubscriptionInitiateArgs(
                            productName,
                            config.placement,
                            durationRange!!,
                            config.subscriptionType,
                            promotion,
                            config.type,
                            stateFlow.value.isTrialToggleChecked,
                            "base_subscription",
                            config.upsellClickSource,
                        )
                    )
                )
                // The chosen sku is kept on the view model, and StartPurchase also carries
                // config.offering, which may be null.
                model.selectedSku = product
                model.sendAction(StartPurchase(product, config.offering))
                Unit
            }
            else -> {
                fragment.vibrationHelper.vibrate()
                // The info click is logged only while the trial toggle is on.
                if (fragment.viewModel.uiState.value.isTrialToggleChecked) {
                    Logger.logEvent(AnalyticsEvent("SubscriptionScreenHowTrialWorksClick"))
                }
                val activity = fragment.requireActivity()
                val uiState = fragment.viewModel.uiState.value
                val builder = InteractionDialogConfig.Builder(getSubscriptionText(uiState, activity))
                // Non-recurring plans get one text, plans with a trial above zero get a text
                // formatted with that trial value, all others a third text.
                val message = if (uiState.selectPlan(uiState.selectedPlanIndex).recurrence == NonRecurring) {
                    activity.getString(2131952452)
                } else if (uiState.selectPlan(uiState.selectedPlanIndex).trial > 0) {
                    activity.getString(2131952453, uiState.selectPlan(uiState.selectedPlanIndex).trial)
                } else {
                    activity.getString(2131952464)
                }
                builder.message = message
                builder.primaryButton = InteractionDialogButton(2131952031)
                builder.type = DialogType.SHEET
                // The sheet's sound and vibration follow the fragment's config flags.
                builder.vibrationEnabled = fragment.config.vibrationEnabled
                builder.soundEnabled = fragment.config.soundEnabled
                val dialogConfig = builder.build()
                InteractionDialog.launch(activity, dialogConfig)
                Unit
            }
        }
    }
}
