package app.picker

import app.timeformat.YearMonthFormatter
import java.time.Month
import java.time.Year
import java.time.format.TextStyle
import java.util.Locale

// The month picker's labels (MonthPickerLambda): a month's name and a year, in the user's locale.

fun YearMonthFormatter.formatMonth(month: Month, style: TextStyle): String = month.getDisplayName(style, Locale.getDefault())

fun YearMonthFormatter.formatYear(year: Year): String = year.value.toString()

/** January to December, the month picker's rows. */
internal val months: List<Month> get() = Month.values().asList()
