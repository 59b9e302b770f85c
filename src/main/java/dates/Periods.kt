package dates

import app.time3.LocalDate2
import java.util.Calendar

object Periods{
    /**
     * Set once when the object initializes, so later reads never pick up a new year.
     */
    val currentYear: Int
    init{
        val currentCal = Calendar.getInstance()
        currentCal.set(Calendar.HOUR_OF_DAY, 0)
        currentCal.set(Calendar.MINUTE, 0)
        currentCal.set(Calendar.SECOND, 0)
        currentCal.set(Calendar.MILLISECOND, 0)
        currentYear = currentCal.get(Calendar.YEAR)
    }

    /**
     * Calendar at midnight of the last Friday of November of [currentYear].
     */
    private fun getSeasonCalendar():Calendar{
        val cal = Calendar.getInstance()
        cal[Calendar.YEAR] = currentYear
        cal[Calendar.MONTH] = Calendar.NOVEMBER
        cal[Calendar.DAY_OF_MONTH] = 1
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        // Friday of the last week can fall in December, so the loop steps back a week at a time
        // until the month is November again.
        val lastWeek: Int = cal.getActualMaximum(Calendar.WEEK_OF_MONTH)
        cal[Calendar.WEEK_OF_MONTH] = lastWeek
        cal[Calendar.DAY_OF_WEEK] = Calendar.FRIDAY
        while(cal[Calendar.MONTH] > Calendar.NOVEMBER || cal[Calendar.MONTH] < Calendar.NOVEMBER){
            cal.add(Calendar.WEEK_OF_MONTH, -1)
        }

        return cal;
    }

    /**
     * Period from four days before the last Friday of November of [currentYear] up to that Friday.
     */
    fun getSeasonPeriod() : Period2 {
        val cal: Calendar = getSeasonCalendar()

        // The last Friday is day 24 to 30, so minus four stays in November: Friday 29 gives 25 to
        // 29.
        val startDate = LocalDate2.of(cal.get(Calendar.YEAR), 11, cal.get(Calendar.DAY_OF_MONTH) - 4)

        val endDate = LocalDate2.of(cal.get(Calendar.YEAR), 11, cal.get(Calendar.DAY_OF_MONTH))
        return Period2(startDate, endDate)
    }

    /**
     * Period from the first to the third day after the last Friday of November of [currentYear].
     */
    fun getPromoPeriod() : Period2 {
        val endCal : Calendar = getSeasonCalendar()
        endCal.add(Calendar.DATE,3)

        val startCal : Calendar = getSeasonCalendar()
        startCal.add(Calendar.DATE,1)


        // Calendar months are zero-based, hence +1. Friday 29 gives Saturday 30 November to Monday
        // 2 December.
        val startDate = LocalDate2.of(startCal.get(Calendar.YEAR), startCal.get(Calendar.MONTH)+1, startCal.get(Calendar.DAY_OF_MONTH))

        val endDate = LocalDate2.of(endCal.get(Calendar.YEAR), endCal.get(Calendar.MONTH)+1, endCal.get(Calendar.DAY_OF_MONTH))
        return Period2(startDate, endDate)
    }
}
