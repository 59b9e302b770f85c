package dates

import app.time3.LocalDateTime2
import app.time3.LocalTime2

object DateUtils {
    /**
     * Returns this source's date at LocalTime2.MAX, the end of that day.
     */
    fun DateSource.toRange(): LocalDateTime2 {
        val date = date()
        return LocalDateTime2.of(date, LocalTime2.MAX)
    }
}
