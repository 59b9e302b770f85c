/*
 * Rewrites a store price string with a new amount while keeping its currency text and separator
 * style: the numeric run is found by regex, its grouping and decimal characters are inferred, and
 * a DecimalFormat built from them replaces that run.
 */
package app.billing.format

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object PriceFormatter {

    fun formatPrice(amount: Double, micros: Long, price: String): String? {
        val units = micros / 1000000.0
        // Truncates to cents, e.g. 4.999 becomes 4.99.
        val amountVal = (amount * 100).toLong() / 100.0
        val wholePattern = Regex("([0-9]{1,3}[,. ]?)+[0-9]{1,3}")
        val wholeMatch = wholePattern.find(price) ?: return null
        val wholePart = wholeMatch.value

        val groupingSeparator = if (units >= 1000.0) {
            Regex("^[0-9]{1,3}([,. ])").find(wholePart)?.groupValues?.get(1)
        } else {
            null
        }

        // A last separator equal to the grouping one, as in 1,299 at 1000 or more units, counts as
        // grouping, giving pattern #,###.
        val decimalSeparator = Regex("([,. ])[0-9]+$").find(wholePart)?.groupValues?.get(1)
            .takeIf { it != groupingSeparator }

        val decimalPattern = when {
            decimalSeparator == null -> "#,###"
            groupingSeparator == null -> "0.00"
            else -> "#,###.00"
        }

        val symbols = DecimalFormatSymbols(Locale.ROOT).apply {
            groupingSeparator?.let { this.groupingSeparator = it.single() }
            decimalSeparator?.let { this.decimalSeparator = it.single() }
        }

        val decimalFormat = DecimalFormat(decimalPattern, symbols)
        return price.replace(wholePart, decimalFormat.format(amountVal))
    }

    fun formatDiscountedPrice(discountPercent: Int, price: String, micros: Long): String? {
        // Scales back to the undiscounted amount, e.g. 6_000_000 micros at 40 percent gives 10.0.
        val fullAmount = micros / 1e6 / ((100 - discountPercent) / 100.0)
        return formatPrice(fullAmount, micros, price)
    }
}
