package app.subscription

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.logging.AnalyticsEvent
import app.analytics.DurationFormatter
import app.analytics.DurationRange
import app.billing.PeriodType
import app.dialog.DialogType
import app.logging.Logger
import app.params.SubscriptionInitiateArgs
import app.timer.coroutines.getProductPeriodName
import app.timer.coroutines.getSubscriptionText
import app.ui.utils.getSelectedProduct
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
            // Builds the view model factory from a single initializer for SubscriptionViewModel,
            // which runs SubscriptionFunctionHandler action 1.
            0 -> {
                // Factory that creates the screen's view model.
                val builder = InitializerViewModelFactoryBuilder()
                val initializer = SubscriptionFunctionHandler(fragment, 1)
                // Registering the same class twice throws, so each view model class keeps exactly
                // one initializer.
                builder.addInitializer(SubscriptionViewModel::class) { extras: CreationExtras ->
                    initializer(extras) as SubscriptionViewModel
                }
                builder.build()
            }
            1 -> {
                fragment.vibrationHelper.vibrate()
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                Unit
            }
            2 -> {
                fragment.vibrationHelper.vibrate()
                val model = fragment.viewModel
                val stateFlow = model.state.flow
                val uiState = stateFlow.value
                val config = model.config
                val discount = SubscriptionViewModel.getProductToPurchase(
                    config.type,
                    uiState.selectedPlanIndex,
                    uiState.isTrialToggleChecked,
                )
                // A discounted product, when present, is bought in place of the base product.
                val product = discount.discountedProduct ?: discount.product
                // Time since the view model was created, bucketed into a DurationRange for
                // analytics. The result is asserted non-null when the event is built.
                val durationRange = DurationFormatter.format(
                    System.currentTimeMillis() - model.initializationTime,
                    DurationRange::class.java,
                )
                val promotion = config.type.getPromotion(stateFlow.value.selectedPlanIndex)
                val productName = getProductPeriodName(product)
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
                // The product is stored on the model before the purchase command is posted, so it
                // is already set when that command is handled.
                model.initiatedProduct = product
                model.postCommand(StartPurchase(product, config.offering))
                Unit
            }
            else -> {
                fragment.vibrationHelper.vibrate()
                // The trial explanation click is logged only while the trial toggle is on.
                if (fragment.viewModel.state.flow.value.isTrialToggleChecked) {
                    Logger.logEvent(AnalyticsEvent("SubscriptionScreenHowTrialWorksClick"))
                }
                val activity = fragment.requireActivity()
                val uiState = fragment.viewModel.state.flow.value
                val builder = InteractionDialogConfig.Builder(getSubscriptionText(uiState, activity))
                // A positive trialDays count is formatted into the message. Zero or a negative
                // count falls through to the plain text.
                val message = if (getSelectedProduct(uiState).periodType == PeriodType) {
                    activity.getString(2131952452)
                } else if (getSelectedProduct(uiState).trialDays > 0) {
                    activity.getString(2131952453, getSelectedProduct(uiState).trialDays)
                } else {
                    activity.getString(2131952464)
                }
                builder.message = message
                builder.positiveButton = InteractionDialogButton(2131952031)
                builder.type = DialogType.SHEET
                builder.vibrationEnabled = fragment.config.vibrationEnabled
                builder.soundEnabled = fragment.config.soundEnabled
                val dialogConfig = builder.build()
                // Shown as a sheet, with vibration and sound following the screen's config.
                InteractionDialog.show(activity, dialogConfig)
                Unit
            }
        }
    }
}
