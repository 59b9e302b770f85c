/*
 * Pairs two dates; toString labels them as Period.
 */
package dates

import app.time3.LocalDate2

data class Period2(val startDate:LocalDate2, val endDate: LocalDate2) {
    override fun toString(): String {
        return "Period(startDate=$startDate, endDate=$endDate)"
    }
}
