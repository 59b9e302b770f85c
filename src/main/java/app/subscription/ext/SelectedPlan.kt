package app.subscription.ext

import app.billing.RecurrenceType
import app.subscription.view.PlanItem
import app.subscription.view.PromotionStyle
import plans.selectPlan
import ui.carousel.UiState

/** The plan in the selected slot. */
internal fun UiState.selectedPlan(): PlanItem = selectPlan(selectedPlanIndex)

/** The price details replace the plan description unless the type keeps the old info text. */
internal val UiState.showPriceDetails: Boolean
    get() = !oldInfoText

/** The purchase button's text from the paywall type, if it sets one. */
internal val UiState.buttonText: CharSequence?
    get() = subscriptionButtonText

/** The purchase button's text for a plan with a trial, if the type sets one. */
internal val UiState.trialButtonText: CharSequence?
    get() = subscriptionButtonTrialText

/** Whether the trial switch is on. */
internal val UiState.isTrialEnabled: Boolean
    get() = isTrialToggleChecked

/** The plan's free trial days. */
val PlanItem.trialDays: Int
    get() = trial

/** How the plan recurs (NonRecurring for a lifetime purchase). */
val PlanItem.type: RecurrenceType
    get() = recurrence

/** The plan's promotion badge, if any. */
val PlanItem.badge: PromotionStyle?
    get() = promotionStyle
