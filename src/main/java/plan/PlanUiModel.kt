package plan

import app.subscription.view.PlanUiState

/**
 * The texts of one plan button as the buttons read them: the state that PlanTextFormatter builds
 * (PlanUiState), under the names the buttons use.
 */
typealias PlanUiModel = PlanUiState

/** The plan's store price text. */
val PlanUiModel.price: String get() = planId

/** The crossed-out (or computed) title price, if any. */
val PlanUiModel.originalPrice: String? get() = planName

/** The price per period of the primary recurrence (e.g. a yearly plan's price per month). */
val PlanUiModel.installmentPrice: String? get() = principalPriceText

/** The suffix after the plan's price ("/ year"). */
val PlanUiModel.installmentInterval: String? get() = priceSuffixDurationText

/** The suffix after the per-period price ("/ month"). */
val PlanUiModel.installmentPeriod: String? get() = installmentPeriodSuffixText

val PlanUiModel.hasInstallment: Boolean get() = showInstallmentPrice && principalPriceText != null && principalPriceText != planId

/** The plan's price is not a recurring one (PlanTextFormatter's isPriceFree): it shows without a payment interval. */
val PlanUiModel.isFreeTrial: Boolean get() = isPriceFree

val PlanUiModel.isPriceHidden: Boolean get() = isLoading

val PlanUiModel.useStyledPrice: Boolean get() = priceSizeFixed

val PlanUiModel.showInstallmentContainer: Boolean get() = showForeverPrice
