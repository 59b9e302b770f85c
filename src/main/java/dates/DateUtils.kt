package dates

import app.time3.LocalDateTime2
import app.time3.LocalTime2

object DateUtils {
    /**
     * Returns the period's end date at LocalTime2.MAX, the end of that day.
     */
    fun endDateTime(period: DatePeriod): LocalDateTime2 {
        val date = period.end
        return LocalDateTime2.of(date, LocalTime2.MAX)
    }
}
