/*
 * Routes callbacks from one object to many different receivers. Each instance holds a bound
 * receiver and an integer kind. invoke casts its first argument and the receiver to the types that
 * kind expects, then forwards the value into that receiver's state flow or methods. Three
 * convenience constructors fix the reference metadata and the kind for the wheel picker, the
 * calendar and onboarding. The general constructor accepts any metadata and kind, so the caller
 * must pair each kind with a matching receiver and argument type, or the casts throw
 * ClassCastException. The second argument is never read, and every branch that completes returns
 * Unit.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import app.alerts.Alerts
import app.analytics.AnalyticsEvent
import app.analytics.EventParam
import app.util3.Log2 as Analytics
import app.audio.VolumeState
import app.base.BaseActivity
import app.billing.NonRecurring as Lifetime
import app.billing.Recurring
import app.calendar2.CalendarViewModel
import app.calendar2.WorkoutItemsMapperImpl
import theme.ThemeColors as CommonUtils
import app.components.RedistButtonState
import app.components.setState
import app.dialog.DialogType
import app.timer.coroutines.NumberFormatCache as NumberFormats
import app.format.priceDetailsText
import app.finish.toSoundAlertType
import app.prefs.PurchaseStatusManager as PurchaseManager
import app.settings.AlertType as SoundAlert
import app.settings.Settings2 as TimerSettings
import app.settings.screen.TimerSettingsViewModel
import app.ui2.TimerPresenter as AlertSoundStateHolder
import app.sounds.RingtoneStateHolder as VolumeSettingsViewModel
import app.subscription.DismissAction
import app.subscription.action.PurchaseCompleted
import app.subscription.action.ShowInfo
import app.subscription.StartPurchase
import app.subscription.SubscriptionAction
import app.subscription.callback.SubscriptionCallback
import app.subscription.content.FeaturesView
import app.subscription.content.SubscriptionUiState
import app.subscription.controller.PricesController
import app.subscription.controller.SubscriptionContentController
import app.subscription.ext.selectedPlan
import app.subscription.ext.trialDays
import app.subscription.ext.type
import app.subscription.ext.badge
import app.subscription.ext.showPriceDetails
import app.subscription.ext.buttonText
import app.subscription.ext.trialButtonText
import app.subscription.ext.isTrialEnabled
import app.subscription.followup.FollowupOfferPreferences
import app.followup.FollowupDialogFactory as FollowupOfferViewProvider
import app.subscription.plan.PlanIndex
import app.subscription.plan.PlansSubscriptionType
import app.subscription.plan.content
import app.subscription.view.WinBackView
import androidx.transition.TransitionManager as Transitions
import app.wheel.WheelPosition
import app.wheel.WheelPickerViewModel
import app.wheel.WheelSuspendAction
import app.workout.finish.MoodNoteState
import app.workout.finish.MoodNoteStateHolder
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogConfig
import com.zenrolio.foundation.android.userinteraction.subscription.ShowFollowupOffer
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionFragment
import com.zenrolio.foundation.android.userinteraction.subscription.model.Features
import com.zenrolio.foundation.android.userinteraction.subscription.model.FollowupOffer
import app.base.Command
import app.base.Route
import com.zenrolio.interval.timer.domain.entity.workout.DomainWorkout
import com.zenrolio.interval.timer.feature.onboarding.OnboardingActivity
import java.text.NumberFormat
import java.util.Locale
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Bound function reference whose [invoke] dispatches to one of several receiver methods,
 * selected by [kind].
 */
class FunctionReferenceAdapter : AdaptedFunctionReference, Function2<Any?, Any?, Any?> {

    /**
     * Picks the branch that invoke runs. Values 0 to 12 have their own branches, and any other
     * value falls through to the volume-state branch. Each constructor sets it exactly once.
     */
    @JvmField
    val kind: Int

    /**
     * Passes the arity, receiver, owner class, name, signature and flags straight to
     * AdaptedFunctionReference. invoke never reads that metadata, so only kind decides which
     * branch runs, whatever name or signature is given.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Binds kind 0 to the wheel picker, so invoke must receive a WheelPosition as its first
     * argument.
     */
    constructor(viewModel: WheelPickerViewModel) : super(
        2, viewModel, WheelPickerViewModel::class.java, "onWheelScrollStopped", "onWheelScrollStopped-TH1AsA0(J)V", 4
    ) {
        kind = 0
    }

    /**
     * Binds kind 6, so invoke must receive a list of DomainWorkout, which is mapped into the
     * calendar state.
     */
    constructor(viewModel: CalendarViewModel) : super(
        2, viewModel, CalendarViewModel::class.java, "updateWorkouts", "updateWorkouts(Ljava/util/List;)V", 4
    ) {
        kind = 6
    }

    /**
     * Binds kind 10, so invoke must receive a Route, which goes to the onboarding activity's
     * onRoute.
     */
    constructor(activity: OnboardingActivity) : super(
        2, activity, OnboardingActivity::class.java, "onRoute",
        "onRoute(Lcom/zenrolio/interval/timer/commons/ui/base/events/Route;)V", 4
    ) {
        kind = 10
    }

    /**
     * Every branch except branch 0 does its work synchronously on the calling thread. Branch 0
     * only launches a coroutine and returns. p2 is ignored in all branches.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                // WheelPosition is unwrapped to its raw value before it is handed to the coroutine
                // block.
                val position = (p1 as WheelPosition).value
                val viewModel = receiver as WheelPickerViewModel
                // The block runs in the scope supplied by the view model's scopeProvider, so
                // invoke returns before that work finishes.
                viewModel.scopeProvider.scope().launch(
                    block = WheelSuspendAction(viewModel, position, null, 2) as suspend CoroutineScope.() -> Unit
                )
                Unit
            }
            1 -> {
                val workout = p1 as DomainWorkout
                val holder = receiver as MoodNoteStateHolder
                // A null note becomes an empty string, so the stored note is never null. The
                // lambda ignores the previous state and replaces it entirely with the workout's
                // mood and note.
                holder.state.update { MoodNoteState(workout.mood, workout.note ?: "") }
                Unit
            }
            2, 3 -> {
                // The command is accepted but not acted upon
                p1 as Command
                // The casts still run here, so a wrong argument or receiver type throws even
                // though nothing else happens.
                receiver as BaseActivity
                Unit
            }
            4 -> {
                // Kind 4 forwards the route to the BaseActivity receiver's onRoute. Kind 10 does
                // the same for an onboarding receiver.
                val route = p1 as Route
                (receiver as BaseActivity).onRoute(route)
                Unit
            }
            5 -> {
                // Kind 5 passes the alert setting unchanged to the receiver's updateSoundAlerts.
                val alert = p1 as SoundAlert
                val holder = receiver as AlertSoundStateHolder
                holder.updateSoundAlerts(alert)
                Unit
            }
            6 -> {
                val workouts = p1 as List<*>
                val viewModel = receiver as CalendarViewModel
                // The workout list is cast without checking its element type, and the mapper field
                // is cast to WorkoutItemsMapperImpl. Any other mapper implementation therefore
                // throws here. The copy changes only the workouts field of the calendar state.
                viewModel.state.update {
                    it.copy(workouts = (viewModel.workoutItemsMapper as WorkoutItemsMapperImpl).toWorkoutItems(workouts as List<DomainWorkout>))
                }
                Unit
            }
            7 -> {
                val action = p1 as SubscriptionAction
                val fragment = receiver as SubscriptionFragment
                // Dispatches on the action's runtime type. An action type not listed below throws
                // NoWhenBranchMatchedException instead of being ignored.
                when (action) {
                    is DismissAction -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                    is ShowInfo -> {
                        val context = fragment.requireContext()
                        // isInfoDialogShown is set before the dialog is shown, so repeated
                        // ShowInfo actions do nothing while the flag stays true.
                        // SubscriptionCallback(fragment, 1) is handed to the dialog as its
                        // callback.
                        if (!fragment.isInfoDialogShown) {
                            fragment.isInfoDialogShown = true
                            val theme = fragment.config.theme
                            val vibrationEnabled = fragment.config.vibrationEnabled
                            val soundEnabled = fragment.config.soundEnabled
                            Alerts.showInfoDialog(
                                context,
                                theme,
                                fragment.config.darkTheme,
                                vibrationEnabled,
                                soundEnabled,
                                SubscriptionCallback(fragment, 1)
                            )
                        }
                    }
                    is StartPurchase -> {
                        // The purchase goes through the client of the shared purchase-manager
                        // instance. The current activity is the host, and the product and offering
                        // come from the action.
                        val purchaseManager = PurchaseManager.getInstance()
                        val activity = fragment.requireActivity()
                        val product = action.product
                        val placement = action.offering
                        purchaseManager.client.purchase(activity, product, placement)
                    }
                    is PurchaseCompleted -> {
                        val activity: Activity = fragment.requireActivity()
                        // Returns RESULT_OK with the purchased extra set to true to whoever
                        // started this activity. setResult runs before finish so the result is
                        // attached when the activity closes.
                        val intent = Intent()
                        intent.putExtra(
                            "com.zenrolio.foundation.android.userinteraction.subscription.EXTRA_PURCHASED",
                            true
                        )
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                    is ShowFollowupOffer -> {
                        val activity = fragment.requireActivity()
                        val config = fragment.config
                        val offer = action.followupOffer
                        val productOffering = action.productOffering
                        val showTime = action.subscriptionActivityShowTime
                        // Builds a sheet dialog that cannot be cancelled and has no close button.
                        // Its theme, vibration and sound follow the subscription config, and its
                        // style comes from the offer.
                        val builder = InteractionDialogConfig.Builder("")
                        builder.style = offer.style
                        builder.cancelable = false
                        builder.cancelable = false
                        builder.darkTheme = config.darkTheme
                        builder.vibrationEnabled = config.vibrationEnabled
                        builder.soundEnabled = config.soundEnabled
                        builder.showCloseButton = false
                        builder.type = DialogType.SHEET
                        // The offer, product, config and show time travel in the builder's args
                        // bundle under fixed keys. Any code reading them back must use these same
                        // key strings.
                        val args = builder.args
                        args.putParcelable("offer", offer)
                        args.putParcelable("product", productOffering)
                        args.putParcelable("subscription_config", config)
                        args.putLong("subscription_show_time", showTime)
                        builder.content = FollowupOfferViewProvider()
                        val dialogConfig = builder.build()
                        InteractionDialog.launch(activity, dialogConfig)
                        // Marks the follow-up offer as shown in its preference storage, right
                        // after the launch call.
                        FollowupOfferPreferences.storage.putBoolean("subscription_followup_offer_shown", true)
                        val placementParam = EventParam("placement", config.placement)
                        // Discount maps to "discount" and ExtendedTrial to "trial". This when has
                        // no else branch, so it compiles only while these are the only
                        // FollowupOffer subtypes.
                        val feature = when (offer) {
                            is FollowupOffer.Discount -> "discount"
                            is FollowupOffer.ExtendedTrial -> "trial"
                        }
                        // Logs FollowUpOfferShow with the subscription placement and the feature
                        // name as parameters.
                        Analytics.logEvent(
                            AnalyticsEvent("FollowUpOfferShow", placementParam, EventParam("feature", feature))
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            8 -> {
                // Kind 8 refreshes two optional parts of the subscription screen: the win-back
                // trial block and the features list. Each part is skipped when the controller has
                // no view of the needed type, and the trial block also needs a non-null binding.
                val state = p1 as SubscriptionUiState
                val controller = receiver as SubscriptionContentController
                val config = controller.config
                val winBackView = controller.viewFor(config.type) as? WinBackView
                if (winBackView != null) {
                    val trialDays = state.selectedPlan().trialDays
                    val binding = winBackView.binding
                    if (binding != null) {
                        val container = binding.container
                        val trialInfo = binding.trialInfo
                        // Example: 0 trial days while the block is visible is a hide, and 7 days
                        // while it is gone is a show. 7 days while it is already visible starts no
                        // transition.
                        val hidingTrial = trialDays == 0 && trialInfo.visibility == View.VISIBLE
                        val showingTrial = trialDays > 0 && trialInfo.visibility == View.GONE
                        // Animate only when the trial block actually changes visibility
                        if (hidingTrial || showingTrial) {
                            Transitions.beginDelayedTransition(container, winBackView.transition)
                        }
                        // Visibility is set only after beginDelayedTransition, so the transition
                        // can capture the old state and animate to the new one.
                        trialInfo.visibility = if (trialDays > 0) View.VISIBLE else View.GONE
                        if (trialDays > 0) {
                            val trialText = binding.trialText
                            val context = container.context
                            val builder = SpannableStringBuilder()
                            // Reuse the cached number format unless the format locale has changed
                            val cachedLocale = NumberFormats.locale
                            val category = Locale.Category.FORMAT
                            val locale = Locale.getDefault(category)
                            if (cachedLocale != locale) {
                                NumberFormats.locale = Locale.getDefault(category)
                                NumberFormats.numberFormat = null
                            }
                            var numberFormat = NumberFormats.numberFormat
                            if (numberFormat == null) {
                                numberFormat = NumberFormat.getInstance(Locale.getDefault(category))
                                NumberFormats.numberFormat = numberFormat
                            }
                            // The locale-formatted count is the text searched for inside the
                            // plural string below.
                            val formattedDays = numberFormat!!.format(trialDays)
                            val quantityString = context.resources.getQuantityString(2131820552, trialDays, trialDays)
                            // start is the first occurrence of the count and end runs past the
                            // last, so the highlighted range covers every occurrence and anything
                            // between them. Example: for "7" in "Try 7 days free", start is 4 and
                            // end is 5, so only "7" is colored. The plural text must contain the
                            // formatted count; otherwise start is -1 and substring throws.
                            val start = quantityString.indexOf(formattedDays)
                            val end = quantityString.lastIndexOf(formattedDays) + formattedDays.length
                            builder.append(quantityString.substring(0, start))
                            val span = ForegroundColorSpan(CommonUtils.resolveColor(context, 2130968892))
                            // length records where the count begins in the builder, so the color
                            // span covers exactly the appended count.
                            val length = builder.length
                            builder.append(quantityString.substring(start, end))
                            builder.setSpan(span, length, builder.length, 17)
                            builder.append(quantityString.substring(end))
                            trialText.text = SpannedString(builder)
                        }
                    }
                }
                val subscriptionType = config.type
                val plansType = subscriptionType as? PlansSubscriptionType
                // Only plan-based subscription types carry features, so every other type skips
                // this step.
                if (plansType != null) {
                    val featuresView = controller.viewFor(subscriptionType) as? FeaturesView
                    if (featuresView != null) {
                        val features = plansType.content.features
                        // Dynamic features vary with the selected plan, while Static features are
                        // the same for every selection. Example: with Dynamic features and
                        // selectedPlanIndex SECOND, features.second is shown.
                        val featureList = when (features) {
                            is Features.Dynamic -> when (state.selectedPlanIndex) {
                                PlanIndex.FIRST -> features.first
                                PlanIndex.SECOND -> features.second
                                PlanIndex.THIRD -> features.third
                            }
                            is Features.Static -> features.features
                        }
                        featuresView.setFeatures(featureList)
                    }
                }
                Unit
            }
            9 -> {
                // Kind 9 renders the price area and does nothing when the controller has no
                // binding. Plan buttons and badges refresh even while loading. Selection,
                // descriptions, price details, button text and the trial toggle update only once
                // loading ends.
                val state = p1 as SubscriptionUiState
                val controller = receiver as PricesController
                val binding = controller.binding
                if (binding != null) {
                    val divider = binding.divider
                    val purchaseButton = binding.purchaseButton
                    val priceDetails = binding.priceDetails
                    val planDescription = binding.planDescription
                    purchaseButton.setState(if (state.isLoading) RedistButtonState.PROGRESS else RedistButtonState.TEXT)
                    val plansController = controller.plansController.value
                    // The mapper may return null for any plan. A null hides that plan's button,
                    // and a non-null value shows the button and fills it, each of the three
                    // buttons independently.
                    val firstPlanData = controller.buttonDataMapper.value.map(state, PlanIndex.FIRST)
                    val secondPlanData = controller.buttonDataMapper.value.map(state, PlanIndex.SECOND)
                    val thirdPlanData = controller.buttonDataMapper.value.map(state, PlanIndex.THIRD)
                    val plansView = plansController.plansView
                    if (plansView != null) {
                        plansView.planButton1.visibility = if (firstPlanData != null) View.VISIBLE else View.GONE
                        if (firstPlanData != null) {
                            plansView.planButton1.setData(firstPlanData)
                        }
                        plansView.planButton2.visibility = if (secondPlanData != null) View.VISIBLE else View.GONE
                        if (secondPlanData != null) {
                            plansView.planButton2.setData(secondPlanData)
                        }
                        plansView.planButton3.visibility = if (thirdPlanData != null) View.VISIBLE else View.GONE
                        if (thirdPlanData != null) {
                            plansView.planButton3.setData(thirdPlanData)
                        }
                    }
                    val badgesController = controller.plansController.value
                    val firstBadge = state.firstPlan.badge
                    val secondBadge = state.secondPlan.badge
                    val thirdBadge = state.thirdPlan.badge
                    // The safe call skips the badges when the plans view does not exist.
                    badgesController.plansView?.applyPromotions(firstBadge, secondBadge, thirdBadge)
                    if (!state.isLoading) {
                        val selectionController = controller.plansController.value
                        val selectedIndex = state.selectedPlanIndex
                        selectionController.plansView?.setSelectedPlanIndex(selectedIndex)
                        val context = controller.context()
                        // The plan description depends only on whether the selected plan has any
                        // trial days.
                        val description = if (state.selectedPlan().trialDays > 0) {
                            context.getString(2131952469)
                        } else {
                            context.getString(2131952455)
                        }
                        planDescription.text = description
                        // When price details are shown, the details and divider replace the plan
                        // description. Otherwise the description is shown and both are hidden.
                        if (state.showPriceDetails) {
                            priceDetails.visibility = View.VISIBLE
                            divider.visibility = View.VISIBLE
                            planDescription.visibility = View.GONE
                            priceDetails.text = state.priceDetailsText(controller.context())
                            val planDetails = binding.planDetails
                            val detailsContext = controller.context()
                            // Lifetime is checked first, so a lifetime plan gets its own text even
                            // if it reports trial days. The trial text receives the day count as
                            // its format argument.
                            val details = if (state.selectedPlan().type == Lifetime) {
                                detailsContext.getString(2131952452)
                            } else if (state.selectedPlan().trialDays > 0) {
                                detailsContext.getString(2131952451, state.selectedPlan().trialDays)
                            } else {
                                detailsContext.getString(2131952463)
                            }
                            planDetails.text = details
                        } else {
                            priceDetails.visibility = View.GONE
                            divider.visibility = View.GONE
                            planDescription.visibility = View.VISIBLE
                        }
                        // The default label is state.buttonText, or a fallback string when that is
                        // null. A recurring plan with non-zero trial days switches to
                        // trialButtonText or its own fallback, while lifetime plans keep the
                        // default. Example: a recurring plan with 3 trial days and a null
                        // trialButtonText shows the trial fallback string.
                        var buttonText: CharSequence = state.buttonText ?: controller.context().getString(2131952442)
                        when (state.selectedPlan().type) {
                            is Lifetime -> Unit
                            is Recurring -> {
                                if (state.selectedPlan().trialDays != 0) {
                                    buttonText = state.trialButtonText ?: controller.context().getString(2131952410)
                                }
                            }
                        }
                        purchaseButton.setText(buttonText)
                        val trialToggleContainer = binding.trialToggleContainer
                        // The toggle's visibility and checked state both come from the state, so
                        // they are rewritten on every call.
                        trialToggleContainer.visibility = if (state.isTrialToggleVisible) View.VISIBLE else View.GONE
                        val trialToggle = controller.trialToggle.value
                        trialToggle.isTrialChecked = state.isTrialEnabled
                    }
                }
                Unit
            }
            10 -> {
                val route = p1 as Route
                (receiver as OnboardingActivity).onRoute(route)
                Unit
            }
            11 -> {
                val settings = p1 as TimerSettings
                val viewModel = receiver as TimerSettingsViewModel
                // The new UI state is built entirely from the settings, and the previous state is
                // discarded.
                viewModel.uiState.update { viewModel.createUiState(settings) }
                Unit
            }
            12 -> {
                val settings = p1 as TimerSettings
                val viewModel = receiver as VolumeSettingsViewModel
                // Kind 12 hands the settings to the receiver's updateState.
                viewModel.updateState(settings)
                Unit
            }
            else -> {
                // Every kind not listed above lands here, including 13 and any out-of-range value.
                // Its casts alone decide whether the call fails.
                val volumeState = p1 as VolumeState
                val viewModel = receiver as VolumeSettingsViewModel
                // Only the four volume fields are replaced, and copy keeps the rest of the UI
                // state.
                viewModel.uiState.update {
                    it.copy(
                        volumeEnabled = volumeState.changesAllowed,
                        volumeLevel = volumeState.currentValue,
                        volumeMax = volumeState.maxValue,
                        volumeMin = volumeState.minValue
                    )
                }
                Unit
            }
        }
    }
}
