/*
 * Holds one immutable snapshot of the subscription screen: a loading flag, three plan slots, the
 * selected position, the button texts, the trial toggle's state and several display flags. EMPTY
 * is the starting state. It is loading, it uses one placeholder plan in all three slots, it
 * selects the second position and it has no button texts, so the screen can be drawn before real
 * plans arrive.
 */
package ui.carousel

import app.plan.DefaultPlanDetails
import app.subscription.view.PlanItem
import app.subscription3.Position

internal data class UiState(
    val isLoading: Boolean,
    val periodDurationExplicit: Boolean,
    val firstPlan: PlanItem,
    val secondPlan: PlanItem,
    val thirdPlan: PlanItem,
    val selectedPlanIndex: Position,
    val subscriptionButtonText: CharSequence?,
    val subscriptionButtonTrialText: CharSequence?,
    val isTrialToggleVisible: Boolean,
    val isTrialToggleChecked: Boolean,
    val oldInfoText: Boolean,
    val priceSizeFix: Boolean,
    val showForeverPrice: Boolean,
    val showInstallmentPrice: Boolean
) {
    companion object {

        /**
         * One shared placeholder instance fills every plan slot of EMPTY.
         */
        private val emptyPlan = PlanItem("", 0.0, null, DefaultPlanDetails, 0, null, false, "")

        val EMPTY = UiState(
            isLoading = true,
            periodDurationExplicit = false,
            firstPlan = emptyPlan,
            secondPlan = emptyPlan,
            thirdPlan = emptyPlan,
            selectedPlanIndex = Position.SECOND,
            subscriptionButtonText = null,
            subscriptionButtonTrialText = null,
            isTrialToggleVisible = false,
            isTrialToggleChecked = false,
            oldInfoText = true,
            priceSizeFix = false,
            showForeverPrice = false,
            showInstallmentPrice = true
        )
    }
}
