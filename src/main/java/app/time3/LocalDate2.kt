/*
 * Represents a calendar date backed by a mutable java.util.Calendar, built at local midnight by
 * today() or of(), or straight from an Instant's millis by fromInstant(). Ordering, equality and
 * hashing delegate to the wrapped Calendar, while toEpochDay() reads only its year, month and day
 * fields and counts days arithmetically.
 */
package app.time3

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class LocalDate2(val calendar: Calendar): Comparable<LocalDate2>{
    fun compareDate(other:LocalDate2):Int{
        return calendar.compareTo(other.calendar)
    }
    override fun compareTo(other:LocalDate2) = compareDate(other)
    override fun equals(other:Any?) = this === other || (
        other is LocalDate2 && calendar == other.calendar
    )
    override fun hashCode() = calendar.hashCode()
    // Days since 1970-01-01 in the proleptic Gregorian calendar
    fun toEpochDay():Long {
        var y = this.calendar[Calendar.YEAR]
        val m = this.calendar[Calendar.MONTH] + 1
        val d = this.calendar[Calendar.DAY_OF_MONTH]
        var total = 0L
        total += 365 * y
        if (y >= 0) total += ((y + 3) / 4 - (y + 99) / 100 + (y + 399) / 400)
        else total -= y / -4 - y / -100 + y / -400
        // Counts the days in the months before m as if February had 30 days, for example m=3 gives
        // (1101-362)/12 = 61.
        total += (367 * m - 362) / 12 + d - 1
        // Removes February's two surplus days, or only one in a leap year; for 1970-03-01 the
        // total of 719589 drops to 719587, giving 59 after the final subtraction.
        if (m > 2) {
            total--
            if (!(y.rem(4) == 0 && (y.rem(100) != 0 || y.rem(400) == 0)))
                total--
        }
        // For 1970-01-01 the sum is 365*1970 = 719050, plus 493-20+5 = 478 leap days, plus 0 for
        // month and day, which gives 719528 and a result of 0.
        return total - 719528
    }
    override fun toString() = SimpleDateFormat("yyyy-MM-dd",Locale.ROOT).format(Date(calendar.timeInMillis))
    companion object{
        fun today():LocalDate2{
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            return LocalDate2(calendar)
        }
        fun of(year:Int,month:Int,day:Int):LocalDate2{
            val calendar = Calendar.getInstance()
            calendar[Calendar.YEAR] = year
            // Calendar months are zero-based, so the 1-based month argument is shifted down by
            // one.
            calendar[Calendar.MONTH] = month-1
            calendar[Calendar.DAY_OF_MONTH] = day
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            return LocalDate2(calendar)
        }
        fun fromInstant(instant:Instant):LocalDate2{
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = instant.millis
            return LocalDate2(calendar)
        }
    }
}
