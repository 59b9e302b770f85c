/*
 * Command carrying the picker's initial YearMonth and its minimum and maximum Year.
 */
package app.history

import java.time.Year
import java.time.YearMonth
import app.base.Command

data class ShowMonthPicker(
    val initialYearMonth: YearMonth,
    val minYear: Year,
    val maxYear: Year
) : Command
