/*
 * Represents a date-time as a Calendar that is compared, hashed and formatted through that
 * Calendar. now() takes the current moment, and of() places a LocalTime2 onto a LocalDate2's
 * instant.
 */
package app.time3

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class LocalDateTime2(val calendar: Calendar): Comparable<LocalDateTime2>{
    fun toEpochMillis() = calendar.timeInMillis
    override fun compareTo(other:LocalDateTime2):Int{
        return calendar.compareTo(other.calendar)
    }
    override fun equals(other:Any?) = this === other || (
        other is LocalDateTime2 && calendar == other.calendar
    )
    override fun hashCode() = calendar.hashCode()
    override fun toString(): String {
        // The output uses the JVM default time zone.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS",Locale.ROOT).format(Date(calendar.timeInMillis))
    }
    companion object{
        fun now():LocalDateTime2{
            val calendar = Calendar.getInstance()
            return LocalDateTime2(calendar)
        }
        fun of(date:LocalDate2,time:LocalTime2):LocalDateTime2{
            val calendar = Calendar.getInstance()
            // Adds the time as a plain millisecond offset to the date's instant; for example,
            // 20:00 adds 72,000,000 ms.
            calendar.timeInMillis =
                date.calendar.timeInMillis +
                    time.hour*3600*1000L +
                    time.minute*60*1000L +
                    time.second*1000L +
                    time.millisecond
            return LocalDateTime2(calendar)
        }
    }
}
