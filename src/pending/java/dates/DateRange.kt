package dates

import app.time3.LocalDate2

/**
 * No check here that start comes before or equals end.
 */
data class DateRange(
    val start: LocalDate2,
    val end: LocalDate2
): DateSource
