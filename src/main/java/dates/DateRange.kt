/*
 * DatePeriod implementation holding start and end dates.
 */
package dates

import app.time3.LocalDate2

data class DateRange(
    override val start: LocalDate2,
    override val end: LocalDate2
): DatePeriod
