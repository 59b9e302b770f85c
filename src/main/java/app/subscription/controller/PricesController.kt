package app.subscription.controller

import android.content.Context
import android.view.View
import android.widget.TextView
import app.billing.format.PlanTextFormatter
import app.subscription.view.PlanUiState
import app.subscription.view.PlansView
import app.subscription3.Position
import com.zenrolio.foundation.android.components.ButtonRedist
import ui.carousel.UiState

/** The paywall's price panel: plan buttons, purchase button, price texts and the trial switch. */
class PricesController(
    private val contextProvider: () -> Context,
    val binding: Binding?,
    val plansController: Lazy<PlansController>,
    val buttonDataMapper: Lazy<PlanButtonDataMapper>,
    val trialToggle: Lazy<TrialToggle>,
) {
    fun context(): Context = contextProvider()

    class Binding(
        val divider: View,
        val purchaseButton: ButtonRedist,
        val priceDetails: TextView,
        val planDescription: TextView,
        val planDetails: TextView,
        val trialToggleContainer: View,
    )
}

/** Holds the plans view once it is shown. */
class PlansController {
    var plansView: PlansView? = null
}

/** A plan button's texts from the state (PlanTextFormatter); null for an empty slot. */
class PlanButtonDataMapper(private val formatter: PlanTextFormatter) {
    internal fun map(state: UiState, index: Position): PlanUiState? = formatter.createPlanUiState(state, index)
}

/** The trial switch. */
interface TrialToggle {
    var isTrialChecked: Boolean
}
