/*
 * Formats a year and month for display. Within the current year it shows the full standalone month
 * name alone; otherwise it shows a short month name followed by the four-digit year. Month names
 * come from SimpleDateFormat standalone patterns applied to a calendar date, and their first
 * letter is then title-cased. Each formatter captures the default locale when it is first used.
 */
package app.timeformat

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Month
import java.time.Year
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.ChronoField
import java.util.GregorianCalendar
import java.util.Locale

class LocalYearMonthFormatter : app.timeformat.YearMonthFormatter {
  private val shortMonthFormatter = lazy { SimpleDateFormat("LLL", Locale.getDefault()) }
  private val fullMonthFormatter = lazy { SimpleDateFormat("LLLL", Locale.getDefault()) }
  private val yearFormatter = lazy { DateTimeFormatter.ofPattern("yyyy") }

  fun formatMonth(month: Month, style: TextStyle): String {
    // Year zero only carries the month, since the patterns print the month alone.
    val yearMonth = YearMonth.of(0, month)
    return when (style) {
      TextStyle.FULL,
      TextStyle.FULL_STANDALONE -> {
        val locale = Locale.getDefault()
        val formatter: DateFormat = fullMonthFormatter.value
        // Calendar months count from zero, so March (month 3) becomes calendar month 2.
        formatter
          .format(GregorianCalendar(yearMonth.get(ChronoField.YEAR),
            yearMonth.get(ChronoField.MONTH_OF_YEAR) - 1, 1).time)
          .capitalizeFirst(locale)
      }
      // The narrow styles share the short pattern, so they still give an abbreviated name.
      TextStyle.NARROW,
      TextStyle.NARROW_STANDALONE,
      TextStyle.SHORT,
      TextStyle.SHORT_STANDALONE -> {
        val locale = Locale.getDefault()
        val formatter: DateFormat = shortMonthFormatter.value
        formatter
          .format(GregorianCalendar(yearMonth.get(ChronoField.YEAR),
            yearMonth.get(ChronoField.MONTH_OF_YEAR) - 1, 1).time)
          .capitalizeFirst(locale)
      }
    }
  }

  override fun formatYearMonth(yearMonth: YearMonth): String {
    // Year.now reads the system clock, so the same input changes form when a year boundary passes.
    val currentYear = Year.now()
    val inputYear = Year.of(yearMonth.year)
    return buildString {
      if (currentYear == inputYear) {
        append(formatMonth(yearMonth.month, TextStyle.FULL_STANDALONE))
      } else {
        append(formatMonth(yearMonth.month, TextStyle.SHORT))
        append(" ")
        append(yearFormatter.value.format(inputYear))
      }
    }
  }

  companion object {
    private fun String.capitalizeFirst(locale: Locale): String {
      // Only a lowercase first character is title-cased; an empty string is returned unchanged.
      return if (length > 0) {
        buildString {
          val firstLetter = this@capitalizeFirst[0]

          append(if (firstLetter.isLowerCase()) firstLetter.titlecase(locale) else
            firstLetter.toString())
          append(this@capitalizeFirst.substring(1))
        }
      } else {
        this
      }
    }
  }
}
