/*
 * Builds the display model for one of three plan slots: createPlanUiState reads the slot's
 * PlanInfo and plan state from UiState and turns recurrence, best-value flag and price into
 * header, suffix and price strings from Android resources. getPrimaryRecurrence picks the
 * recurring slot with the smallest Period, and that primary recurrence drives both the per-period
 * price division and the installment suffix, so each slot is phrased against the same period.
 * Per-period prices go through PriceFormatter, and a formatting failure is logged via
 * AnalyticsHolder and leaves the price null.
 */
package app.billing.format

import android.content.Context
import app.analytics.AnalyticsHolder
import app.billing.NonRecurring
import app.billing.Period
import app.billing.Recurring
import app.billing.RecurrenceType
import app.subscription.view.PlanInfo
import app.subscription.view.PlanUiState
import app.subscription3.Position
import ui.carousel.UiState
import plans.selectPlan

class PlanTextFormatter(
    val context: Context
) {
    /**
     * Returns null when selectPlan yields PlanInfo.EMPTY; otherwise each text field comes from the
     * uiState slot matching planIndex, picked by the same when for the header, suffix, price and
     * installment text.
     */
    internal fun createPlanUiState(uiState: UiState, planIndex: Position): PlanUiState? {
        val selectedPlan = uiState.selectPlan(planIndex)

        if (selectedPlan == PlanInfo.EMPTY) {
            return null
        }

        val showForeverPrice = uiState.showForeverPrice
        val forceShowForeverPrice = uiState.periodDurationExplicit
        val isLoading = uiState.isLoading

        // The header depends only on the slot's recurrence. periodDurationExplicit switches WEEK,
        // MONTH and YEAR from fixed labels to count-bearing strings, while QUARTER and HALF_YEAR
        // always use the plural resource with period.count as both quantity and format argument.
        val headerText = when (val recurrence = when (planIndex) {
            Position.FIRST -> uiState.firstPlan
            Position.SECOND -> uiState.secondPlan
            Position.THIRD -> uiState.thirdPlan
        }.recurrence) {
            is Recurring -> {
                //header by the period of this plan
                when (val period = recurrence.period) {
                    Period.WEEK -> when {
                        // WEEK passes a literal 1 as quantity and argument rather than
                        // period.count.
                        forceShowForeverPrice -> context.resources.getQuantityString(2131820551, 1, 1)
                        else -> context.getString(2131952475)
                    }

                    Period.MONTH -> when {
                        forceShowForeverPrice -> context.resources.getQuantityString(
                            2131820548,
                            period.count,
                            period.count
                        )

                        else -> context.getString(2131952450)
                    }

                    Period.QUARTER,
                    Period.HALF_YEAR -> context.resources.getQuantityString(
                        2131820548,
                        period.count,
                        period.count
                    )

                    Period.YEAR -> when {
                        forceShowForeverPrice -> context.getString(2131952478, 1)
                        else -> context.getString(2131952408)
                    }
                }
            }

            is NonRecurring -> context.getString(2131952458)
        }

        val planId = selectedPlan.price
        val planName = selectedPlan.priceTitle
        val selectedPlanState = when (planIndex) {
            Position.FIRST -> uiState.firstPlan
            Position.SECOND -> uiState.secondPlan
            Position.THIRD -> uiState.thirdPlan
        }

        val priceSuffixDurationText: String?
        //price suffix text
        if (selectedPlanState.isBestValue) {
            // Best-value slots wrap a duration phrase in one format string; a NonRecurring slot
            // gives a null phrase that is still passed as the format argument.
            val durationText = when (val selectedRecurrence = selectedPlanState.recurrence) {
                is Recurring -> {
                    when (selectedRecurrence.period) {
                        Period.WEEK -> context.getString(2131952472)
                        Period.MONTH -> context.getString(2131952470)
                        Period.QUARTER,
                        Period.HALF_YEAR -> context.resources.getQuantityString(
                            2131820549,
                            selectedRecurrence.period.count,
                            selectedRecurrence.period.count
                        )

                        Period.YEAR -> context.getString(2131952473)
                    }
                }

                is NonRecurring -> {
                    null
                }
            }

            priceSuffixDurationText = context.getString(
                2131952454,
                durationText
            )
        } else {
            val recurrenceType = selectedPlanState.recurrence

            // Otherwise the generic recurrence text is used, except that it is null when
            // installment prices are shown and this slot's recurrence compares equal to the
            // primary one, e.g. the weekly slot when WEEK is the primary period.
            priceSuffixDurationText =
                if (uiState.showInstallmentPrice && recurrenceType == getPrimaryRecurrence(uiState)) {
                    null
                } else {
                    getRecurrenceText(recurrenceType)
                }
        }

        //price per period of the primary recurrence, when both are recurring
        val principalPriceText = when (planIndex) {
            Position.FIRST -> uiState.firstPlan
            Position.SECOND -> uiState.secondPlan
            Position.THIRD -> uiState.thirdPlan
        }.let { planState ->
            val recurrenceType = planState.recurrence
            var price: String? = planState.price
            val priceVal = planState.priceAmount

            // periodsPer counts primary periods in this slot's period: a fixed table when the
            // primary is WEEK (YEAR gives 52), otherwise Int division of the counts, so counts 6
            // and 4 give 1 and a count below the primary's gives 0; a non-recurring slot or no
            // primary also gives 0.
            val periodsPer =
                if (recurrenceType is Recurring) {
                    val primaryRecurrence = getPrimaryRecurrence(uiState)
                    if (primaryRecurrence is Recurring) {
                        val rawPeriod = primaryRecurrence.period
                        val thisPeriod = recurrenceType.period

                        when (rawPeriod) {
                            Period.WEEK -> when (thisPeriod) {
                                Period.WEEK -> 1
                                Period.MONTH -> 4
                                Period.QUARTER -> 13
                                Period.HALF_YEAR -> 26
                                Period.YEAR -> 52
                            }

                            else -> thisPeriod.count / rawPeriod.count
                        }
                    } else {
                        0
                    }
                } else {
                    0
                }
            // Zero skips division and keeps the store price string. Example: priceAmount 52.0 with
            // periodsPer 52 gives perPeriod 1.0 and micros 1_000_000, written into the shape of
            // planState.price.
            if (periodsPer != 0) {
                val perPeriod = priceVal / periodsPer
                val micros = (perPeriod * 1e6).toLong()
                val formattedPrice = PriceFormatter.formatPrice(perPeriod, micros, planState.price)

                // On failure the raw amount, price and sku are logged and a throwable recorded,
                // and the result becomes null rather than the unformatted price.
                if (formattedPrice == null) {
                    val logger = AnalyticsHolder.get().logger
                    logger.logMessage("Product raw price ${priceVal}, price ${price}, sku ${planState.sku}")
                    logger.logThrowable(IllegalArgumentException("Failed to format installment price: ${price}"))
                }
                price = formattedPrice
            }

            price
        }

        //suffix text of the primary recurrence
        val installmentPeriodSuffixText = when (planIndex) {
            Position.FIRST -> uiState.firstPlan
            Position.SECOND -> uiState.secondPlan
            Position.THIRD -> uiState.thirdPlan
        }.let { firstMonthsPlan ->
            if (firstMonthsPlan.recurrence is Recurring) {
                getPrimaryRecurrence(uiState)?.let { getRecurrenceText(it) }
            } else {
                null
            }
        }

        // isPriceFree and isBestValue come from the PlanInfo returned by selectPlan, whereas the
        // suffix logic above reads isBestValue from the slot state.
        return PlanUiState(
            isLoading = isLoading,
            headerText = headerText,
            planId = planId,
            planName = planName,
            priceSuffixDurationText = priceSuffixDurationText,
            principalPriceText = principalPriceText,
            installmentPeriodSuffixText = installmentPeriodSuffixText,
            isPriceFree = selectedPlan.recurrence is NonRecurring,
            priceSizeFixed = uiState.priceSizeFix,
            showForeverPrice = showForeverPrice,
            showInstallmentPrice = uiState.showInstallmentPrice,
            isBestValue = selectedPlan.isBestValue
        )
    }

    /**
     * WEEK and YEAR use fixed strings, MONTH, QUARTER and HALF_YEAR share one plural resource
     * keyed by period.count, and NonRecurring gives null; createPlanUiState also calls it with the
     * primary recurrence.
     */
    fun getRecurrenceText(recurrence: RecurrenceType): String? {
        return when (recurrence) {
            is Recurring -> when (recurrence.period) {
                Period.WEEK -> context.getString(2131952456)
                Period.MONTH,
                Period.QUARTER,
                Period.HALF_YEAR -> context.resources.getQuantityString(
                    2131820549,
                    recurrence.period.count,
                    recurrence.period.count
                )

                Period.YEAR -> context.getString(2131952457)
            }

            is NonRecurring -> null
        }
    }

    companion object {
        /**
         * Non-recurring slots are dropped and the result is null when none recur; ties keep the
         * earliest of first, second, third, since minByOrNull keeps the first minimum.
         */
        internal fun getPrimaryRecurrence(uiState: UiState): RecurrenceType? {
            //recurring plan with the smallest period
            return listOf(uiState.firstPlan, uiState.secondPlan, uiState.thirdPlan)
                .map { it.recurrence }
                .filterIsInstance<Recurring>()
                .minByOrNull { it.period }
        }
    }
}
