/*
 * Picks the discount offer from today's date and the two ranges in SalePeriods. The context is
 * passed on so the chosen config can resolve its strings.
 */
package app.subscription4

import android.content.Context
import app.time3.LocalDate2

class DiscountConfigProvider(private val context: Context) {
    fun getDiscountConfig(): DiscountConfig = with(context) {
        val today = LocalDate2.today()
        // Both range checks are inclusive, so a day equal to a range's start or end counts as
        // inside it.
        val thirtyDayRange = SalePeriods.thirtyDayRange

        // Outside both campaign periods the 30% offer is shown
        if (today.compareTo(thirtyDayRange.start) < 0 ||
            today.compareTo(thirtyDayRange.end) > 0) {
            val twentyFiveDayRange = SalePeriods.twentyFiveDayRange
            if (today.compareTo(twentyFiveDayRange.start) < 0 ||
                today.compareTo(twentyFiveDayRange.end) > 0) {
                return DiscountConfig.ThirtyDayConfig(this)
            }
        }

        // This is reached for any day inside either range, including thirtyDayRange. Only a day
        // outside both returns ThirtyDayConfig above.
        DiscountConfig.TwentyFiveDayConfig(this)
    }
}
