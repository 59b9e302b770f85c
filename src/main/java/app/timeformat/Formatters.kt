package app.timeformat

import java.time.YearMonth
import java.time.temporal.Temporal
import kotlin.time.Duration

/** Formats numbers in the user's locale (LocalNumberFormatter). */
interface NumberFormatter {
    fun format(number: Number): String
}

/** Formats one clock component, two digits wide (PaddedTimeComponentFormatter). */
interface TimeComponentFormatter {
    fun formatComponent(timeComponent: Number): String
}

/** Formats durations as a clock ("1:02:03") or in words ("5 min 7 sec") (DurationFormatter). */
interface TimeSpanFormatter {
    fun formatClock(duration: Duration): String

    fun formatShortWords(duration: Duration): String

    fun formatLongWords(duration: Duration): String
}

/** Formats a time of day in the user's hour cycle (LocalTimeOfDayFormatter). */
interface TimeFormatter {
    fun formatTime(time: Temporal): String
}

/** Formats a month and year in the user's locale (LocalYearMonthFormatter). */
interface YearMonthFormatter {
    fun formatYearMonth(yearMonth: YearMonth): String
}
